/*
 * Holds one name/value configuration entry as a descriptor bean with two string properties: Name
 * at index 0 and Value at index 1, with Name serving as the bean's key. Setters trim their input
 * and report each change to _postSet by index, and _initializeProperty resets fields to null for
 * both construction and _unSet. The nested Helper uses the capitalised property names Name and
 * Value for hashing, diffing, copying and applying updates. SchemaHelper and SchemaHelper2 map the
 * lowercase XML element names name and value to the same indexes and mark name as the only key
 * element.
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

public class PersistenceConfigurationPropertyBeanImpl extends AbstractDescriptorBean
        implements PersistenceConfigurationPropertyBean, Serializable {

    public PersistenceConfigurationPropertyBeanImpl() {
        // Clears both properties, so a new bean starts with Name and Value null.
        _initializeProperty(-1);
    }

    public PersistenceConfigurationPropertyBeanImpl(DescriptorBean parent, int propIndex) {
        super(parent, propIndex);
        _initializeProperty(-1);
    }

    /**
     * Index 0 in every switch of this file; isNameSet asks the base class about that index rather
     * than testing the field for null.
     */
    private String _Name;

    public String getName() {
        return _Name;
    }

    public boolean isNameSet() {
        return _isSet(0);
    }

    public void setName(String value) throws IllegalArgumentException {
        String oldVal = null;
        // Input is trimmed, so "  db  " is stored as "db"; null stays null instead of throwing.
        value = value == null ? null : value.trim();
        oldVal = _Name;
        _Name = value;
        // The old value is captured first, so _postSet receives both the prior and the new value
        // for index 0.
        _postSet(0, oldVal, value);
    }

    /**
     * Index 1 in every switch; stored trimmed, the same way as Name.
     */
    private String _Value;

    public String getValue() {
        return _Value;
    }

    public boolean isValueSet() {
        return _isSet(1);
    }

    public void setValue(String value) throws IllegalArgumentException {
        String oldVal = null;
        value = value == null ? null : value.trim();
        oldVal = _Value;
        _Value = value;
        _postSet(1, oldVal, value);
    }

    /**
     * The key is the trimmed Name, so two entries with the same name share a key; a null Name
     * gives a null key.
     */
    public Object _getKey() {
        return getName();
    }

    public void _validate() throws IllegalArgumentException {
        super._validate();
    }

    public boolean _hasKey() {
        return true;
    }

    public boolean _isPropertyAKey(Munger.ReaderEventInfo info) {
        String name = info.getElementName();
        // Switching on length first rules out most element names with one int comparison. A
        // four-letter name other than name falls through to the base class, as does every other
        // length.
        switch(name.length()) {
            case 4:
                // For the name element, the answer depends on whether the event's xpath matches
                // this property's xpath, not only on the element name.
                if(name.equals("name"))
                    return info.compareXpaths(_getPropertyXpath("name"));
                //fall through
            default:
                return super._isPropertyAKey(info);
        }
    }

    protected void _unSet(int idx) {
        // Indexes 0 and 1 are reset to null here and then marked unset; any other index goes to
        // the base class.
        if(!_initializeProperty(idx))
            super._unSet(idx);
        else
            _markSet(idx, false);
    }

    protected AbstractDescriptorBeanHelper _createHelper() {
        return new Helper(this);
    }

    public boolean _isAnythingSet() {
        return super._isAnythingSet();
    }

    /**
     * Resets the property at idx, or all properties when idx is negative, to its default.
     * Called from the constructors and from _unSet.
     */
    private boolean _initializeProperty(int idx) {
        // single is true for one non-negative index; a negative idx becomes 0, so the switch falls
        // through every case.
        boolean single = idx > -1;
        if(!single)
            idx = 0;
        try {
            // Trace: idx -1 nulls _Name, falls through to null _Value, and returns true; idx 0
            // nulls only _Name and returns true; idx 1 nulls only _Value; idx 2 matches no case
            // and returns false.
            switch(idx) {
                case 0:
                    _Name = null;
                    if(single)
                        return true;
                    //fall through
                case 1:
                    _Value = null;
                    if(single)
                        return true;
                    //fall through
            }
            if(!single)
                return true;
            return false;
        } catch(RuntimeException runtimeexception) {
            throw runtimeexception;
        } catch(Exception exception) {
            throw (Error)(new AssertionError("Impossible Exception")).initCause(exception);
        }
    }

    protected static class Helper extends AbstractDescriptorBeanHelper {

        //reference to Bean
        private PersistenceConfigurationPropertyBeanImpl bean;

        protected Helper(PersistenceConfigurationPropertyBeanImpl bean) {
            super(bean);
            this.bean = bean;
        }

        /**
         * Property names here are capitalised, unlike the lowercase element names used by
         * _getElementName and the schema helpers.
         */
        public String getPropertyName(int i) {
            switch(i) {
                case 0:
                    return "Name";
                case 1:
                    return "Value";
                default:
                    return super.getPropertyName(i);
            }
        }

        public int getPropertyIndex(String propertyName) {
            // The match is exact and case-sensitive, so "name" is not found here and goes to the
            // base class.
            if(propertyName.equals("Name"))
                return 0;
            if(propertyName.equals("Value"))
                return 1;
            return super.getPropertyIndex(propertyName);
        }

        public Iterator getChildren() {
            // Both properties are plain strings, so there are no child beans to iterate.
            ArrayList listChildren = new ArrayList();
            return new CombinedIterator(listChildren);
        }

        protected long computeHashValue(CRC32 crc32) {
            try {
                StringBuffer computeBuffer = new StringBuffer();
                // The base hash, when nonzero, leads the buffer, followed by each set property as
                // its name and then its value.
                long superValue = super.computeHashValue(crc32);
                if(superValue != 0L)
                    computeBuffer.append(String.valueOf(superValue));
                // Example: with only Name set to "db" and a zero base hash, the buffer is
                // "Namedb". A Name set to null adds "Namenull" through String.valueOf, while an
                // unset Name adds nothing.
                if(bean.isNameSet()) {
                    computeBuffer.append("Name");
                    computeBuffer.append(String.valueOf(bean.getName()));
                }
                if(bean.isValueSet()) {
                    computeBuffer.append("Value");
                    computeBuffer.append(String.valueOf(bean.getValue()));
                }
                // The combined text is fed to crc32 in one update, and its running value is
                // returned.
                crc32.update(computeBuffer.toString().getBytes());
                return crc32.getValue();
            } catch(Exception exception) {
                throw (Error)(new AssertionError("Impossible Exception")).initCause(exception);
            }
        }

        protected void computeDiff(AbstractDescriptorBean proposedBean) {
            try {
                super.computeDiff(proposedBean);
                PersistenceConfigurationPropertyBeanImpl proposed = (PersistenceConfigurationPropertyBeanImpl)proposedBean;
                // Each property is compared by its capitalised name between this bean and proposed,
                // after the base class has compared what it knows.
                computeDiff("Name", bean.getName(), proposed.getName(), false);
                computeDiff("Value", bean.getValue(), proposed.getValue(), true);
            } catch(Exception exception) {
                throw (Error)(new AssertionError("Impossible Exception")).initCause(exception);
            }
        }

        protected void applyPropertyUpdate(BeanUpdateEvent updateEvent, BeanUpdateEvent.PropertyUpdate propertyUpdate) {
            try {
                // Values flow from getProposedBean into getSourceBean: proposed is the donor and
                // source the receiver.
                PersistenceConfigurationPropertyBeanImpl source = (PersistenceConfigurationPropertyBeanImpl)updateEvent.getSourceBean();
                PersistenceConfigurationPropertyBeanImpl proposed = (PersistenceConfigurationPropertyBeanImpl)updateEvent.getProposedBean();
                String propertyName = propertyUpdate.getPropertyName();
                if(propertyUpdate.isDerivedUpdate())
                    return;
                if(propertyName.equals("Name")) {
                    // The value is set first and _conditionalUnset is called second, so for an
                    // unset update the unset comes after the copy; the update's isUnsetUpdate flag
                    // decides whether it happens.
                    source.setName(proposed.getName());
                    source._conditionalUnset(propertyUpdate.isUnsetUpdate(), 0);
                } else

                    if(propertyName.equals("Value")) {
                        source.setValue(proposed.getValue());
                        source._conditionalUnset(propertyUpdate.isUnsetUpdate(), 1);
                    } else

                        super.applyPropertyUpdate(updateEvent, propertyUpdate);
            } catch(RuntimeException runtimeexception) {
                throw runtimeexception;
            } catch(Exception exception) {
                throw (Error)(new AssertionError("Impossible Exception")).initCause(exception);
            }
        }

        protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean flag, List excludeProperties) {
            try {
                PersistenceConfigurationPropertyBeanImpl finishCopyBean = (PersistenceConfigurationPropertyBeanImpl)initialCopy;
                super.finishCopy(finishCopyBean, flag, excludeProperties);
                // A property is copied only when this bean has it set and excludeProperties,
                // matched by capitalised name, does not list it; a null list excludes nothing.
                // Unset properties are left as the destination has them.
                if((excludeProperties == null || !excludeProperties.contains("Name")) && bean.isNameSet())
                    finishCopyBean.setName(bean.getName());
                if((excludeProperties == null || !excludeProperties.contains("Value")) && bean.isValueSet())
                    finishCopyBean.setValue(bean.getValue());
                return finishCopyBean;
            } catch(RuntimeException runtimeexception) {
                throw runtimeexception;
            } catch(Exception exception) {
                throw (Error)(new AssertionError("Impossible Exception")).initCause(exception);
            }
        }

        protected void inferSubTree(Class clazz, Object annotation) {
            super.inferSubTree(clazz, annotation);
        }
    }

    public Munger.SchemaHelper _getSchemaHelper() {
        return (new SchemaHelper());
    }

    /**
     * Lowercase XML element names for indexes 0 and 1; other indexes go to the base class.
     */
    public String _getElementName(int i) {
        switch(i) {
            case 0:
                return "name";
            case 1:
                return "value";
            default:
                return super._getElementName(i);
        }
    }

    public static class SchemaHelper extends AbstractSchemaHelper implements Munger.SchemaHelper {
        public int getPropertyIndex(String propertyName) {
            // The length picks the only candidate name, then equals confirms it. "value" has
            // length 5 and maps to 1, while "Value" also has length 5 but fails equals and goes to
            // the base class.
            switch(propertyName.length()) {
                case 4:
                    if(propertyName.equals("name"))
                        return 0;
                    break;
                case 5:
                    if(propertyName.equals("value"))
                        return 1;
                    break;
                default:
                    break;
            }
            return super.getPropertyIndex(propertyName);
        }

        public boolean isArray(int i) {
            // Both properties hold a single string and never a list.
            switch(i) {
                case 0:
                    return false;
                case 1:
                    return false;
                default:
                    return super.isArray(i);
            }
        }

        public boolean isBean(int i) {
            switch(i) {
                default:
                    return super.isBean(i);
            }
        }

        public Munger.SchemaHelper getSchemaHelper(int i) {
            switch(i) {
                default:
                    return super.getSchemaHelper(i);
            }
        }
    }

    private static SchemaHelper2 _schemaHelper;

    static {
        _schemaHelper = new SchemaHelper2();
    }
    public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
        return _schemaHelper;
    }

    public static class SchemaHelper2 extends AbstractSchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {
        public int getPropertyIndex(String propertyName) {
            switch(propertyName.length()) {
                case 4:
                    if(propertyName.equals("name"))
                        return 0;
                    break;
                case 5:
                    if(propertyName.equals("value"))
                        return 1;
                    break;
                default:
                    break;
            }
            return super.getPropertyIndex(propertyName);
        }

        public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int i) {
            switch(i) {
                default:
                    return super.getSchemaHelper(i);
            }
        }

        public String getElementName(int i) {
            switch(i) {
                case 0:
                    return "name";
                case 1:
                    return "value";
                default:
                    return super.getElementName(i);
            }
        }

        /**
         * Both name and value can be configured; other indexes are passed to the base class.
         */
        public boolean isConfigurable(int i) {
            switch(i) {
                case 0:
                    return true;
                case 1:
                    return true;
                default:
                    return super.isConfigurable(i);
            }
        }

        public boolean isKey(int i) {
            // Only name (index 0) is a key element, matching _getKey and getKeyElementNames.
            switch(i) {
                case 0:
                    return true;
                default:
                    return super.isKey(i);
            }
        }

        public boolean hasKey() {
            return true;
        }

        public String[] getKeyElementNames() {
            // Builds a one-element array holding "name"; a new array is returned on every call, so
            // callers may change it freely.
            List keyList = new ArrayList();
            keyList.add("name");
            String[] result = (String[])keyList.toArray(new String[0]);
            return result;
        }
    }

}
