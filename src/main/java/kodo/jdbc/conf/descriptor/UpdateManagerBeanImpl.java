/*
 * A descriptor bean with no properties of its own: every property lookup, hash, diff, update, copy
 * and schema query falls through to AbstractDescriptorBean, AbstractDescriptorBeanHelper or the
 * two schema helper bases. Both constructors call _initializeProperty(-1), and _unSet uses that
 * method's return value to decide whether to delegate. The Helper built by _createHelper supplies
 * this bean's children, CRC32 hash, diff, update and copy steps. SchemaHelper is created fresh on
 * each _getSchemaHelper call, while SchemaHelper2 is one shared static instance. Inside the helper
 * methods, checked exceptions are rethrown as AssertionError with the original as cause.
 */
package kodo.jdbc.conf.descriptor;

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

/**
 * This is basic representation of descriptor.
 *
 */
public class UpdateManagerBeanImpl extends AbstractDescriptorBean
        implements UpdateManagerBean, java.io.Serializable {

    /**
     * Passing -1 takes the whole-bean path of _initializeProperty, which returns true and touches
     * no property.
     */
    public UpdateManagerBeanImpl() {
        super();
        _initializeProperty(-1);
    }

    /**
     * parent and propIndex go straight to the base constructor.
     */
    public UpdateManagerBeanImpl(DescriptorBean parent, int propIndex) {
        super(parent, propIndex);
        _initializeProperty(-1);
    }

    public Object _getKey() {
        return super._getKey();
    }

    public void _validate() throws IllegalArgumentException {
        super._validate();
    }

    /**
     * For any index of 0 or more, _initializeProperty returns false, so the base _unSet handles
     * it. Only a negative index reaches _markSet; for example _unSet(-1) marks -1 as not set
     * without calling the base.
     */
    protected void _unSet(int propIndex) {
        if (!_initializeProperty(propIndex)) super._unSet(propIndex);
        else {
            _markSet(propIndex, false);
        }
    }

    protected AbstractDescriptorBeanHelper _createHelper() {
        return new Helper(this);
    }

    public boolean _isAnythingSet() {
        return super._isAnythingSet();
    }

    /**
     * Returns true only when called for no particular property (negative index);
     * this bean has no properties of its own to initialize.
     */
    private boolean _initializeProperty(int propIndex) {
        // A negative index such as -5 is normalized to -1, so it takes the same path as the
        // constructors' call.
        boolean single = propIndex > -1;
        if (!single) propIndex = -1;
        try {
            switch (propIndex) {
                default: {
                    if (single) return false;
                    else return true;
                }
            }
        } catch (RuntimeException e) {
            // RuntimeExceptions pass through unchanged; any other exception becomes the
            // AssertionError below.
            throw e;
        } catch (Exception e) {
            throw (Error) new AssertionError("Impossible Exception").initCause(e);
        }
    }

    /**
     * Holds the concrete bean alongside the reference kept by the base helper.
     */
    protected static class Helper extends AbstractDescriptorBeanHelper {
        private UpdateManagerBeanImpl bean;

        protected Helper(UpdateManagerBeanImpl bean) {
            super(bean);
            this.bean = bean;
        }

        public String getPropertyName(int propIndex) {
            switch (propIndex) {
                default: {
                    return super.getPropertyName(propIndex);
                }
            }
        }

        public int getPropertyIndex(String propName) {
            return super.getPropertyIndex(propName);
        }

        /**
         * The list of iterators stays empty, so the combined iterator yields no children.
         */
        public Iterator getChildren() {
            List iterators = new ArrayList();
            return new CombinedIterator(iterators);
        }

        /**
         * The base helper's CRC result is folded back in as decimal text. If super returns 1234,
         * the bytes of "1234" are added to crc. If it returns 0, an empty buffer is added, which
         * leaves crc unchanged. Either way crc.getValue() is returned.
         */
        protected long computeHashValue(final CRC32 crc) {
            try {
                final StringBuffer buf = new StringBuffer();
                {
                    long superValue = super.computeHashValue(crc);
                    if (superValue != 0) buf.append(String.valueOf(superValue));
                }
                crc.update(buf.toString().getBytes());
                return crc.getValue();
            } catch (Exception e) {
                throw (Error) new AssertionError("Impossible Exception").initCause(e);
            }
        }

        /**
         * Diffing is done entirely by the base helper. The cast throws ClassCastException when
         * proposedBean is another bean type, and because there is no RuntimeException clause here, the
         * catch turns it into an AssertionError.
         */
        protected void computeDiff(final AbstractDescriptorBean proposedBean) {
            try {
                super.computeDiff(proposedBean);
                final UpdateManagerBeanImpl proposed = (UpdateManagerBeanImpl) proposedBean;
            } catch (Exception e) {
                throw (Error) new AssertionError("Impossible Exception").initCause(e);
            }
        }

        protected void applyPropertyUpdate(final BeanUpdateEvent event, final BeanUpdateEvent.PropertyUpdate update) {
            try {
                // Both casts run before the derived-update check, so an event carrying another
                // bean type fails with ClassCastException, rethrown as-is, even for a derived
                // update.
                final UpdateManagerBeanImpl original = (UpdateManagerBeanImpl) event.getSourceBean();
                final UpdateManagerBeanImpl proposed = (UpdateManagerBeanImpl) event.getProposedBean();
                final String prop = update.getPropertyName();
                final int updateType = update.getUpdateType();
                {
                    // Derived updates return here and never reach the base applyPropertyUpdate;
                    // only direct updates are applied.
                    if (update.isDerivedUpdate()) return;
                }
                super.applyPropertyUpdate(event, update);
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw (Error) new AssertionError("Impossible Exception").initCause(e);
            }
        }

        /**
         * The base helper copies onto the caller-supplied target, and the same object is returned.
         * The flag and excludeProps are passed through unchanged.
         */
        protected AbstractDescriptorBean finishCopy(final AbstractDescriptorBean initialCopy, final boolean flag, final List excludeProps) {
            try {
                final UpdateManagerBeanImpl copy = (UpdateManagerBeanImpl) initialCopy;
                super.finishCopy(copy, flag, excludeProps);
                return copy;
            } catch (RuntimeException e) {
                throw e;
            } catch (Exception e) {
                throw (Error) new AssertionError("Impossible Exception").initCause(e);
            }
        }

        protected void inferSubTree(Class clazz, Object annotation) {
            super.inferSubTree(clazz, annotation);
        }
    }

    /**
     * A new SchemaHelper is allocated on every call, unlike _getSchemaHelper2, which returns the
     * shared static instance.
     */
    public Munger.SchemaHelper _getSchemaHelper() {
        return new SchemaHelper();
    }

    public String _getElementName(int propIndex) {
        switch (propIndex) {
            default: {
                return super._getElementName(propIndex);
            }
        }
    }

    public static class SchemaHelper extends AbstractSchemaHelper implements Munger.SchemaHelper {
        public int getPropertyIndex(String elementName) {
            // The switch on name length has only a default branch, so every element name resolves
            // through the base. A null elementName throws NullPointerException here before the
            // base is reached.
            switch (elementName.length()) {
                default: {
                    return super.getPropertyIndex(elementName);
                }
            }
        }

        public boolean isArray(int propIndex) {
            switch (propIndex) {
                default: {
                    return super.isArray(propIndex);
                }
            }
        }

        public boolean isBean(int propIndex) {
            switch (propIndex) {
                default: {
                    return super.isBean(propIndex);
                }
            }
        }

        public Munger.SchemaHelper getSchemaHelper(int propIndex) {
            switch (propIndex) {
                default: {
                    return super.getSchemaHelper(propIndex);
                }
            }
        }
    }


    /**
     * One instance is shared by all beans; SchemaHelper2 holds no per-bean state.
     */
    private static SchemaHelper2 _schemaHelper = new SchemaHelper2();

    public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
        return _schemaHelper;
    }

    public static class SchemaHelper2 extends AbstractSchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {
        public int getPropertyIndex(String elementName) {
            // As in SchemaHelper, any length goes to the base, and a null name fails at length().
            switch (elementName.length()) {
                default: {
                    return super.getPropertyIndex(elementName);
                }
            }
        }

        public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex) {
            switch (propIndex) {
                default: {
                    return super.getSchemaHelper(propIndex);
                }
            }
        }

        public String getElementName(int propIndex) {
            switch (propIndex) {
                default: {
                    return super.getElementName(propIndex);
                }
            }
        }

    }

}
