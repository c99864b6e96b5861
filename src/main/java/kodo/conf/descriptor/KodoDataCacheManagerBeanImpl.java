/*
 * Describes a data cache manager bean that defines no properties of its own on top of
 * DataCacheManagerBeanImpl, so every lookup, copy, diff, hash and update ends up in the parent
 * class. The nested Helper, SchemaHelper and SchemaHelper2 classes each switch on a property index
 * or name, but the only branch is the default one, which hands the call to the matching superclass
 * helper. Both constructors and _unSet go through _initializeProperty, which claims no index of
 * its own and so leaves every real property to the parent.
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

/**
 * An implementation of the {@link KodoDataCacheManagerBean} interface.
 */
public class KodoDataCacheManagerBeanImpl extends DataCacheManagerBeanImpl
    implements KodoDataCacheManagerBean, Serializable
{
    /**
     * After super() runs, _initializeProperty(-1) takes the default path and returns true without
     * touching any property, so nothing is added to the parent's initial state.
     */
    public KodoDataCacheManagerBeanImpl() {
        super();
        _initializeProperty(-1);
    }

    public KodoDataCacheManagerBeanImpl(DescriptorBean parent, int
        propIndex) {
        super(parent, propIndex);
        _initializeProperty(-1);
    }

    
	public Object _getKey() {
        return super._getKey();
    }

	public void _validate()
        throws IllegalArgumentException
    {
        super._validate();
    }

    /**
     * _initializeProperty returns false for any index of 0 or more, so every real property is
     * reset by the parent; only a negative index takes the _markSet branch.
     */
    protected void _unSet(int idx) {
        if( ! _initializeProperty(idx) ) {
            super._unSet(idx);
        } else {
            _markSet(idx, false);
        }
    }

    protected AbstractDescriptorBeanHelper _createHelper() {
        return new Helper(this);
    }
    
    public boolean _isAnythingSet() {
        return super._isAnythingSet();
    }

    /**
     * Traced by value: idx 3 gives setDefault false, falls to the default case and returns false;
     * idx -1 or -2 gives setDefault true, skips the return and reaches the final true.
     */
    private boolean _initializeProperty(int idx) {
        boolean setDefault = idx > -1 ? false : true;
        idx = setDefault ? -1 : idx;
        try {
            switch (idx) {
                default:
                    if( ! setDefault ) {
                        return false;
                    }
            } // end of switch
        } // end of try
        catch( RuntimeException re ) {
            // Runtime exceptions pass through unchanged; only checked exceptions are wrapped below
            // as the cause of an AssertionError, so callers see an Error.
            throw re;
        } // end of catch
        catch( Exception e ) {
            throw (Error) (new AssertionError("Impossible Exception")).initCause(e);
        } // end of catch
        return true;
    }

    
    protected static class Helper
        extends DataCacheManagerBeanImpl.Helper
    {
        /**
         * Typed reference to the owning bean, kept next to the one passed to the superclass
         * helper.
         */
        private KodoDataCacheManagerBeanImpl bean;
    
        protected Helper(KodoDataCacheManagerBeanImpl bean) {
            super(bean);
            this.bean = bean;
        }
    
        public String getPropertyName(int propIndex) {
            switch (propIndex) {
                default:
                    return super.getPropertyName(propIndex);
            } // end of switch
        }
    
        public int getPropertyIndex(String propName) {
            return super.getPropertyIndex(propName);
        }
    
        /**
         * The list is always empty, so this helper adds no child beans to the iteration.
         */
        public Iterator getChildren() {
            List result = new ArrayList();
            return new CombinedIterator(result);
        }
    
        /**
         * The same crc given to the parent is updated again with the decimal text of the parent's
         * value. For example, 12345 feeds the bytes of "12345". A parent value of 0 feeds an empty
         * byte array instead, and the current crc value is returned.
         */
        protected long computeHashValue(CRC32 crc) {
            try {
                StringBuffer buf = new StringBuffer();
                long superValue = super.computeHashValue(crc);
                if( superValue != 0L ) {
                    buf.append(String.valueOf(superValue));
                } // end of if
    
                crc.update(buf.toString().getBytes());
                return crc.getValue();
            } // end of try
            catch( Exception e ) {
                throw (Error) (new AssertionError("Impossible Exception")).initCause(e);
            } // end of catch
        }
    
        protected void computeDiff(AbstractDescriptorBean other) {
            try {
                super.computeDiff(other);
                // If other is not this type, the ClassCastException is caught as an Exception here
                // and rethrown as an AssertionError, unlike the methods below that rethrow runtime
                // exceptions as they are.
                KodoDataCacheManagerBeanImpl otherTyped = (KodoDataCacheManagerBeanImpl) other;
    
            } // end of try
            catch( Exception e ) {
                throw (Error) (new AssertionError("Impossible Exception")).initCause(e);
            } // end of catch
        }
    
        protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
            try {
                KodoDataCacheManagerBeanImpl source = (KodoDataCacheManagerBeanImpl) event.getSourceBean();
                KodoDataCacheManagerBeanImpl proposed = (KodoDataCacheManagerBeanImpl) event.getProposedBean();
                String propName = update.getPropertyName();
                int updateType = update.getUpdateType();
                // Derived updates are dropped here; every other property update is applied by the
                // parent.
                if( update.isDerivedUpdate() ) {
                    return;
                } // end of if
                else {
                    super.applyPropertyUpdate(event, update);
                } // end of else
            } // end of try
            catch( RuntimeException re ) {
                throw re;
            } // end of catch
            catch( Exception e ) {
                throw (Error) (new AssertionError("Impossible Exception")).initCause(e);
            } // end of catch
        }
    
        /**
         * The parent fills in the copy in place, and the same instance is returned. A wrong type
         * fails at the cast with a ClassCastException that is rethrown unchanged.
         */
        protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean flag, List excludeProps) {
            try {
                KodoDataCacheManagerBeanImpl copy = (KodoDataCacheManagerBeanImpl) initialCopy;
                super.finishCopy(copy, flag, excludeProps);
                return copy;
            } // end of try
            catch( RuntimeException re ) {
                throw re;
            } // end of catch
            catch( Exception e ) {
                throw (Error) (new AssertionError("Impossible Exception")).initCause(e);
            } // end of catch
        }
    
        protected void inferSubTree(Class clazz, Object annotation) {
            super.inferSubTree(clazz, annotation);
        }
    }

    
	/**
	 * Builds a new SchemaHelper on each call, whereas _getSchemaHelper2 returns one shared static
	 * instance.
	 */
	public Munger.SchemaHelper _getSchemaHelper() {
        return new SchemaHelper();
    }

	public String _getElementName(int propIndex) {
        switch (propIndex) {
            default:
                return super._getElementName(propIndex);
        } // end of switch
    }

    public static class SchemaHelper
        extends DataCacheManagerBeanImpl.SchemaHelper
        implements Munger.SchemaHelper {
        public int getPropertyIndex(String name) {
            // Calling length() means a null name throws a NullPointerException before the parent
            // lookup; any other name is resolved by the parent.
            switch (name.length()) {
                default:
                    return super.getPropertyIndex(name);
            } // end of switch
        }

        public boolean isArray(int propIndex) {
            switch (propIndex) {
                default:
                    return super.isArray(propIndex);
            } // end of switch
        }

        public boolean isBean(int propIndex) {
            switch (propIndex) {
                default:
                    return super.isBean(propIndex);
            } // end of switch
        }

        

		public Munger.SchemaHelper getSchemaHelper(int propIndex) {
            switch (propIndex) {
                default:
                    return super.getSchemaHelper(propIndex);
            } // end of switch
        }
    }

    
	/**
	 * One instance is shared by every bean of this class, so SchemaHelper2 must hold no per-bean
	 * state.
	 */
	private static SchemaHelper2 _schemaHelper = new SchemaHelper2();

	public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
        return _schemaHelper;
    }

    public static class SchemaHelper2
        extends DataCacheManagerBeanImpl.SchemaHelper2
        implements weblogic.descriptor.internal.SchemaHelper {
        public int getPropertyIndex(String name) {
            // As in SchemaHelper, a null name fails at length(); every other name is resolved by
            // the parent's index table.
            switch (name.length()) {
                default:
                    return super.getPropertyIndex(name);
            } // end of switch
        }

        public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex) {
            switch (propIndex) {
                default:
                    return super.getSchemaHelper(propIndex);
            } // end of switch
        }

        public String getElementName(int propIndex) {
            switch (propIndex) {
                default:
                    return super.getElementName(propIndex);
            } // end of switch
        }

    }

}
