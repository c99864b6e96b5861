/*
 * Describes a descriptor bean with no properties of its own, so validation, keys, hashing,
 * diffing, copying and schema lookups all end in the AbstractDescriptorBean classes. The
 * constructors and _unSet share _initializeProperty, which only tells the unchecked -1 call apart
 * from a real index. A Helper built per bean through _createHelper casts its beans to this class
 * and hands the work to its superclass. SchemaHelper is made new on each _getSchemaHelper call,
 * while one static SchemaHelper2 serves every instance.
 */
package kodo.conf.descriptor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.CRC32;

import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper2;
import weblogic.descriptor.internal.Munger;
import weblogic.utils.collections.CombinedIterator;

public class ClassResolverBeanImpl
    extends AbstractDescriptorBean
    implements ClassResolverBean, Serializable
{
    public ClassResolverBeanImpl() {
        // Called with -1, so single is false and the call returns true; the result is ignored
        // and nothing is set.
        _initializeProperty(-1);
    }

    public ClassResolverBeanImpl(DescriptorBean parent, int propIndex) {
        super(parent, propIndex);
_initializeProperty(-1);
    }

    public Object _getKey() {
        return super._getKey();
    }

    public void _validate() throws IllegalArgumentException {
        super._validate();
    }

    protected void _unSet(int propIndex) {
        // An index of 0 or more makes _initializeProperty return false, so the superclass unsets
        // it; a negative index returns true and is only marked as not set, e.g. -5 reaches
        // _markSet as -5.
        if(!_initializeProperty(propIndex))
            super._unSet(propIndex);
        else {
            _markSet(propIndex, false);
            return;
        }
    }

    protected AbstractDescriptorBeanHelper _createHelper() {
        return new Helper(this);
    }

    public boolean _isAnythingSet() {
        return super._isAnythingSet();
    }

    private boolean _initializeProperty(int propIndex) {
        // Negative indexes are folded to -1, so every call reaches the default branch with
        // single deciding the result.
        boolean single = propIndex > -1;
        if(!single)
            propIndex = -1;
        // Runtime exceptions pass through unchanged; a checked exception is wrapped in an
        // AssertionError that keeps it as the cause.
        try {
        switch(propIndex) {
            default:
                // Example: index 2 breaks out and returns false, while -1 returns true here.
                if(single) break;
                return true;
        }

        return false;
        } catch(RuntimeException re) { throw re;
        } catch(Exception e) { throw (Error) new AssertionError("Impossible Exception").initCause(e); }
    }

    protected static class Helper
        extends AbstractDescriptorBeanHelper
    {
        /**
         * Set once in the constructor to the same bean handed to the superclass helper.
         */
        private ClassResolverBeanImpl bean;

        protected Helper(ClassResolverBeanImpl bean) {
            super(bean);
            this.bean = bean;
        }

        public String getPropertyName(int propIndex) {
            switch(propIndex) {
                default: return super.getPropertyName(propIndex);
            }
        }

        public int getPropertyIndex(String propName) {
            return super.getPropertyIndex(propName);
        }

        public Iterator getChildren() {
            // The list is never filled, so the iterator yields no children and the superclass
            // children are not consulted.
            ArrayList childrenList = new ArrayList();
            return new CombinedIterator(childrenList);
        }

        protected long computeHashValue(CRC32 c) {
            StringBuffer buf = new StringBuffer();
            long computedHash = 0;
            try {
                // Example: a superclass result of 12345 feeds the text "12345" into the CRC and
                // returns its new value; a result of 0 appends nothing, so the CRC gets no new
                // bytes. Any exception here, runtime ones included, becomes an AssertionError.
                computedHash = super.computeHashValue(c);
                if(computedHash != 0) buf.append(String.valueOf(computedHash));
                c.update(buf.toString().getBytes());
                return c.getValue();
            }
            catch(Exception e) { throw (Error) new AssertionError("Impossible Exception").initCause(e); }
        }

        protected void computeDiff(AbstractDescriptorBean proposedBean) {
            try {
                // The superclass does all comparing; a proposed bean of another class fails the
                // cast and ends as an AssertionError.
                super.computeDiff(proposedBean);
                ClassResolverBeanImpl proposed = (ClassResolverBeanImpl) proposedBean;
            }
            catch(Exception e) { throw (Error) new AssertionError("Impossible Exception").initCause(e); }
        }

        protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
            try {
                // A source or proposed bean of another class throws ClassCastException, which
                // passes through unchanged.
                ClassResolverBeanImpl source = (ClassResolverBeanImpl) event.getSourceBean();
                ClassResolverBeanImpl proposed = (ClassResolverBeanImpl) event.getProposedBean();
                String propName = update.getPropertyName();
                int updateType = update.getUpdateType();
                // Derived updates return before the superclass sees them, so only direct changes
                // are applied.
                if(update.isDerivedUpdate()) return;
                super.applyPropertyUpdate(event, update);
            }
            catch(RuntimeException re) { throw re; }
            catch(Exception e) { throw (Error) new AssertionError("Impossible Exception").initCause(e); }
        }

        protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean flag, List excludeProps) {
            try {
                ClassResolverBeanImpl copy = (ClassResolverBeanImpl) initialCopy;
                // The same object passed in comes back, after the cast has rejected other bean
                // classes.
                super.finishCopy(copy, flag, excludeProps);
                // Not actually finishing a copy; just pass thru to super
                return copy;
            }
            catch(RuntimeException re) { throw re; }
            catch(Exception e) { throw (Error) new AssertionError("Impossible Exception").initCause(e); }
        }

        protected void inferSubTree(Class clazz, Object annotation) {
            super.inferSubTree(clazz, annotation);
        }
    }

    public Munger.SchemaHelper _getSchemaHelper() {
        // A fresh SchemaHelper is built on every call, unlike _getSchemaHelper2, which returns one
        // shared instance.
        return new SchemaHelper();
    }

    public String _getElementName(int propIndex) {
        switch(propIndex) {
            default: return super._getElementName(propIndex);
        }
    }

    public static class SchemaHelper
        extends AbstractSchemaHelper
        implements Munger.SchemaHelper
    {
        public int getPropertyIndex(String name) {
        // Only the default branch exists, so every name goes to AbstractSchemaHelper; a null name
        // throws NullPointerException at length().
        switch(name.length()) {
            default: return super.getPropertyIndex(name);
        }
        }

        public boolean isArray(int propIndex) {
            switch(propIndex) {
                default: return super.isArray(propIndex);
            }
        }

        public boolean isBean(int propIndex) {
            switch(propIndex) {
                default: return super.isBean(propIndex);
            }
        }

        public Munger.SchemaHelper getSchemaHelper(int propIndex) {
            switch(propIndex) {
                default: return super.getSchemaHelper(propIndex);
            }
        }
    }

    /**
     * Built once when the class loads and shared by all instances through _getSchemaHelper2.
     */
    private static SchemaHelper2 _schemaHelper;
    static {
        _schemaHelper = new SchemaHelper2();
    }

    public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
        return _schemaHelper;
    }

    public static class SchemaHelper2
        extends AbstractSchemaHelper2
        implements weblogic.descriptor.internal.SchemaHelper
    {
        public int getPropertyIndex(String name) {
            // As in SchemaHelper, every length reaches the superclass, and a null name fails at
            // length().
            switch(name.length()) {
                default: return super.getPropertyIndex(name);
            }
        }

        public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex) {
            switch(propIndex) {
                default: return super.getSchemaHelper(propIndex);
            }
        }

        public String getElementName(int propIndex) {
            switch(propIndex) {
                default: return super.getElementName(propIndex);
            }
        }
    }
}
