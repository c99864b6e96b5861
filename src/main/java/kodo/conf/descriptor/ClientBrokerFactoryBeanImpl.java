/*
 * Describes a descriptor bean that adds nothing to BrokerFactoryBeanImpl, so its key, validation,
 * helpers and schema lookups end in the BrokerFactoryBeanImpl versions. The constructors and
 * _unSet share a private _initializeProperty that only separates the unchecked -1 call from real
 * indexes. Its Helper extends BrokerFactoryBeanImpl.Helper, is made per bean by _createHelper, and
 * casts beans to this class before passing hashing, diffing, updates and copies upward.
 * SchemaHelper is created on every _getSchemaHelper call; one static SchemaHelper2, made at class
 * load, is shared by all instances.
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
import weblogic.descriptor.internal.Munger;
import weblogic.utils.collections.CombinedIterator;

public class ClientBrokerFactoryBeanImpl
    extends BrokerFactoryBeanImpl
    implements ClientBrokerFactoryBean, Serializable
{
    public ClientBrokerFactoryBeanImpl() {
        // With -1 the private _initializeProperty returns true and changes no state; the result is
        // discarded.
        _initializeProperty(-1);
    }

    public ClientBrokerFactoryBeanImpl(DescriptorBean parent, int propIndex) {
        // Parent and property index go to BrokerFactoryBeanImpl before the same local initialization
        // runs.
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
        // Index 0 or more returns false and BrokerFactoryBeanImpl unsets it; a negative index
        // returns true and is only marked unset, passed to _markSet as given, e.g. -3.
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
        // Any negative index becomes -1, so the switch always hits default and single alone
        // picks the result.
        boolean single = propIndex > -1;
        if(!single)
            propIndex = -1;
        // Checked exceptions are wrapped in an AssertionError with the original as cause; runtime
        // exceptions are rethrown as they are.
        try {
        switch(propIndex) {
            default:
                // Example: index 4 breaks and yields false; -1 yields true.
                if(single) break;
                return true;
        }

        return false;
        } catch(RuntimeException re) { throw re;
        } catch(Exception e) { throw (Error) new AssertionError("Impossible Exception").initCause(e); }
    }

    protected static class Helper
        extends BrokerFactoryBeanImpl.Helper
    {
        /**
         * Holds the same bean given to BrokerFactoryBeanImpl.Helper, set once in the constructor.
         */
        private ClientBrokerFactoryBeanImpl bean;

        protected Helper(ClientBrokerFactoryBeanImpl bean) {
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
            // The list stays empty, so no children are reported and
            // BrokerFactoryBeanImpl.Helper.getChildren is not called.
            ArrayList childrenList = new ArrayList();
            return new CombinedIterator(childrenList);
        }

        protected long computeHashValue(CRC32 c) {
            StringBuffer buf = new StringBuffer();
            long computedHash = 0;
            try {
                // Example: if BrokerFactoryBeanImpl.Helper returns 987, the text "987" is added to
                // the CRC and its new value returned; a result of 0 adds no bytes. Every
                // exception, runtime included, is turned into an AssertionError.
                computedHash = super.computeHashValue(c);
                if(computedHash != 0) buf.append(String.valueOf(computedHash));
                c.update(buf.toString().getBytes());
                return c.getValue();
            }
            catch(Exception e) { throw (Error) new AssertionError("Impossible Exception").initCause(e); }
        }

        protected void computeDiff(AbstractDescriptorBean proposedBean) {
            try {
                // Diffing happens in the parent helper; a proposed bean of another class fails the
                // cast and surfaces as an AssertionError.
                super.computeDiff(proposedBean);
                ClientBrokerFactoryBeanImpl proposed = (ClientBrokerFactoryBeanImpl) proposedBean;
            }
            catch(Exception e) { throw (Error) new AssertionError("Impossible Exception").initCause(e); }
        }

        protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
            try {
                // If either event bean is not of this class, the ClassCastException is rethrown
                // unchanged.
                ClientBrokerFactoryBeanImpl source = (ClientBrokerFactoryBeanImpl) event.getSourceBean();
                ClientBrokerFactoryBeanImpl proposed = (ClientBrokerFactoryBeanImpl) event.getProposedBean();
                String propName = update.getPropertyName();
                int updateType = update.getUpdateType();
                // Derived updates stop here, so BrokerFactoryBeanImpl.Helper applies only direct
                // ones.
                if(update.isDerivedUpdate()) return;
                super.applyPropertyUpdate(event, update);
            }
            catch(RuntimeException re) { throw re; }
            catch(Exception e) { throw (Error) new AssertionError("Impossible Exception").initCause(e); }
        }

        protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean flag, List excludeProps) {
            try {
                ClientBrokerFactoryBeanImpl copy = (ClientBrokerFactoryBeanImpl) initialCopy;
                // The cast above rejects other bean classes; the argument itself is returned after
                // the parent helper fills it.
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
        // Each call makes a new SchemaHelper, whereas _getSchemaHelper2 reuses the static one.
        return new SchemaHelper();
    }

    public String _getElementName(int propIndex) {
        switch(propIndex) {
            default: return super._getElementName(propIndex);
        }
    }

    public static class SchemaHelper
        extends BrokerFactoryBeanImpl.SchemaHelper
        implements Munger.SchemaHelper
    {
        public int getPropertyIndex(String name) {
        // With only a default branch, every name length goes to
        // BrokerFactoryBeanImpl.SchemaHelper; null fails at length().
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
     * Made once at class load and returned to every caller of _getSchemaHelper2.
     */
    private static SchemaHelper2 _schemaHelper;
    static {
        _schemaHelper = new SchemaHelper2();
    }

    public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
        return _schemaHelper;
    }

    public static class SchemaHelper2
        extends BrokerFactoryBeanImpl.SchemaHelper2
        implements weblogic.descriptor.internal.SchemaHelper
    {
        public int getPropertyIndex(String name) {
            // Every name reaches BrokerFactoryBeanImpl.SchemaHelper2; a null name throws
            // NullPointerException.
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
