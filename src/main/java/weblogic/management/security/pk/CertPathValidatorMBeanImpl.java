/*
 * Holds a certificate-path validator's configuration as a descriptor bean with no properties of
 * its own. Property lookup, unsetting, validation, hashing, diffing, copying and update
 * application all pass to CertPathProviderMBeanImpl. Each bean gets its own Helper through
 * _createHelper, and that Helper runs the copy, diff and update steps. SchemaHelper and
 * SchemaHelper2 map XML element names to property indexes and send every index they do not handle
 * to the parent helpers. Every instance shares one static SchemaHelper2.
 */
package weblogic.management.security.pk;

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

public class CertPathValidatorMBeanImpl extends CertPathProviderMBeanImpl implements CertPathValidatorMBean, Serializable {
    public CertPathValidatorMBeanImpl() {
        super();
        // With -1, _initializeProperty returns true without setting anything, because no property
        // case exists in this class.
        this._initializeProperty(-1);
    }

    public CertPathValidatorMBeanImpl(final DescriptorBean parent, final int propIndex) {
        super(parent, propIndex);
        // The parent bean and property index are handed to the superclass first, so any
        // initialization runs on a fully wired bean.
        this._initializeProperty(-1);
    }

    public Object _getKey() {
        return super._getKey();
    }

    public void _validate() throws IllegalArgumentException {
        super._validate();
    }

    protected void _unSet(final int propIndex) {
        // For any index of zero or more, _initializeProperty returns false because its switch has
        // no cases. Unsetting index 3, for example, always reaches super._unSet. The _markSet
        // branch is reached only for negative indexes.
        if (!this._initializeProperty(propIndex)) {
            super._unSet(propIndex);
        } else {
            this._markSet(propIndex, false);
        }
    }

    protected AbstractDescriptorBeanHelper _createHelper() {
        // Binds a new Helper to this bean, so helper state is never shared between beans.
        return new Helper(this);
    }

    public boolean _isAnythingSet() {
        return super._isAnythingSet();
    }

    private boolean _initializeProperty(int propIndex) {
        // Negative indexes are folded into -1, which the switch below reads as a request covering
        // all properties rather than one.
        final boolean single = propIndex > -1;
        if (!single) {
            propIndex = -1;
        }
        try {
            // The switch has only a default branch. It returns true for -1 and false for every
            // real index, and _unSet reads false as "not handled here".
            switch (propIndex) {
                default: {
                    if (!single) {
                        return true;
                    }
                    break;
                }
            }
        }
        catch (RuntimeException re) {
            throw re;
        }
        catch (Exception e) {
            // Runtime exceptions were already rethrown unchanged above, so only checked exceptions
            // end up wrapped in an Error.
            throw (Error)new AssertionError("Impossible Exception").initCause(e);
        }
        return false;
    }

    protected static class Helper extends CertPathProviderMBeanImpl.Helper
    {
        /**
         * The bean this helper was created for, kept under the subclass type.
         */
        private CertPathValidatorMBeanImpl bean;
        
        protected Helper(final CertPathValidatorMBeanImpl bean) {
            super(bean);
            this.bean = bean;
        }
        
        public String getPropertyName(final int idx) {
            switch (idx) {
                default: {
                    return super.getPropertyName(idx);
                }
            }
        }
        
        public int getPropertyIndex(final String propName) {
            return super.getPropertyIndex(propName);
        }
        
        public Iterator getChildren() {
            // Nothing is ever added to this list, so the combined iterator yields no children from
            // this level.
            final ArrayList iterators = new ArrayList();
            return new CombinedIterator(iterators);
        }
        
        protected long computeHashValue(final CRC32 crc) {
            try {
                final StringBuffer buf = new StringBuffer();
                // The parent's hash covers all inherited properties. A zero result is not
                // appended, so no bytes are added for it.
                long superValue = super.computeHashValue(crc);
                if (superValue != 0L) {
                    buf.append(String.valueOf(superValue));
                }
                // If super returned 12345, the bytes of "12345" go into the same CRC, and the
                // CRC's new running value is returned. getBytes uses the platform default charset.
                final byte[] bytes = buf.toString().getBytes();
                crc.update(bytes);
                return crc.getValue();
            }
            catch (Exception e) {
                throw (Error)new AssertionError("Impossible Exception").initCause(e);
            }
        }
        
        protected void computeDiff(final AbstractDescriptorBean proposedBean) {
            try {
                // All property comparison happens in the parent, since this type declares no
                // properties of its own.
                super.computeDiff(proposedBean);
                final CertPathValidatorMBeanImpl otherTyped = (CertPathValidatorMBeanImpl)proposedBean;
            }
            catch (Exception e) {
                throw (Error)new AssertionError("Impossible Exception").initCause(e);
            }
        }
        
        protected void applyPropertyUpdate(final BeanUpdateEvent event, final BeanUpdateEvent.PropertyUpdate update) {
            try {
                final CertPathValidatorMBeanImpl source = (CertPathValidatorMBeanImpl)event.getSourceBean();
                final CertPathValidatorMBeanImpl proposed = (CertPathValidatorMBeanImpl)event.getProposedBean();
                final String propName = update.getPropertyName();
                final boolean derived = update.isDerivedUpdate();
                // Derived updates stop here and never reach the parent. Only direct updates go on
                // to super.applyPropertyUpdate.
                if (derived) {
                    return;
                }
                super.applyPropertyUpdate(event, update);
            }
            catch (RuntimeException re) {
                throw re;
            }
            catch (Exception e) {
                throw (Error)new AssertionError("Impossible Exception").initCause(e);
            }
        }
        
        protected AbstractDescriptorBean finishCopy(final AbstractDescriptorBean initialCopy, final boolean flag, final List excludeProps) {
            try {
                // A ClassCastException from this cast is a runtime exception, so it is rethrown
                // unchanged rather than wrapped.
                final CertPathValidatorMBeanImpl copy = (CertPathValidatorMBeanImpl)initialCopy;
                // The parent copies the inherited properties, honoring the flag and the
                // excluded property list. The same object passed in is returned.
                super.finishCopy(copy, flag, excludeProps);
                return copy;
            }
            catch (RuntimeException re) {
                throw re;
            }
            catch (Exception e) {
                throw (Error)new AssertionError("Impossible Exception").initCause(e);
            }
        }
        
        protected void inferSubTree(final Class clazz, final Object annotation) {
            // Type inference for annotated subtrees comes entirely from the parent.
            super.inferSubTree(clazz, annotation);
        }
    }
    
    public Munger.SchemaHelper _getSchemaHelper() {
        // A new SchemaHelper is made on every call, unlike _getSchemaHelper2, which returns the
        // shared static one.
        return new SchemaHelper();
    }
    
    public String _getElementName(final int propIndex) {
        // No element names are defined here, so every index resolves through the parent.
        switch (propIndex) {
            default: {
                return super._getElementName(propIndex);
            }
        }
    }
    
    protected String getSchemaLocation() {
        // The schema location and the target namespace below are used when this bean is read or
        // written as XML.
        return "http://www.bea.com/ns/weblogic/90/security.xsd";
    }
    
    protected String getTargetNamespace() {
        return "http://www.bea.com/ns/weblogic/90/security";
    }
    
    public static class SchemaHelper extends CertPathProviderMBeanImpl.SchemaHelper implements Munger.SchemaHelper
    {
        public int getPropertyIndex(final String elementName) {
            // Switching on the name's length with only a default branch means every element name
            // goes to the parent.
            switch (elementName.length()) {
                default: {
                    return super.getPropertyIndex(elementName);
                }
            }
        }
        
        public boolean isArray(final int propIndex) {
            // Indexes 0 through 7 are always reported as not being arrays. Any other index, such
            // as 8, is decided by the parent's isArray.
            switch (propIndex) {
                case 0: {
                    return false;
                }
                case 1: {
                    return false;
                }
                case 2: {
                    return false;
                }
                case 3: {
                    return false;
                }
                case 4: {
                    return false;
                }
                case 5: {
                    return false;
                }
                case 6: {
                    return false;
                }
                case 7: {
                    return false;
                }
                default: {
                    return super.isArray(propIndex);
                }
            }
        }
        
        public boolean isBean(final int propIndex) {
            switch (propIndex) {
                default: {
                    return super.isBean(propIndex);
                }
            }
        }
        
        public Munger.SchemaHelper getSchemaHelper(final int propIndex) {
            switch (propIndex) {
                default: {
                    return super.getSchemaHelper(propIndex);
                }
            }
        }
    }
    
    /**
     * Created once when the class loads and returned to every bean by _getSchemaHelper2.
     */
    private static SchemaHelper2 _schemaHelper = new SchemaHelper2();
    
    public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
        return CertPathValidatorMBeanImpl._schemaHelper;
    }
    
    public static class SchemaHelper2 extends CertPathProviderMBeanImpl.SchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper
    {
        public int getPropertyIndex(final String elementName) {
            // No element names are handled here, so every lookup goes to the parent's
            // SchemaHelper2.
            switch (elementName.length()) {
                default: {
                    return super.getPropertyIndex(elementName);
                }
            }
        }
        
        public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(final int propIndex) {
            switch (propIndex) {
                default: {
                    return super.getSchemaHelper(propIndex);
                }
            }
        }
        
        public String getElementName(final int propIndex) {
            switch (propIndex) {
                default: {
                    return super.getElementName(propIndex);
                }
            }
        }
        
        public boolean isBean(final int propIndex) {
            switch (propIndex) {
                default: {
                    return super.isBean(propIndex);
                }
            }
        }
    }
    
    public String wls_getInterfaceClassName() {
        // Returns the fully qualified name of the management interface this bean implements.
        return "weblogic.management.security.pk.CertPathValidatorMBean";
    }
}
