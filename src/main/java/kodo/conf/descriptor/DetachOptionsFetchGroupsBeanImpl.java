/*
 * Holds four boolean detach options as a descriptor bean that extends the detach-state bean, and
 * gives each option a fixed property index (0 to 3) and an XML element name. Setters store the
 * value and report the change through _postSet. _initializeProperty supplies the defaults at
 * construction and again when a property is unset. The nested Helper uses the same indices and
 * names to hash, diff, apply updates to and copy the bean. The two schema helpers map element
 * names to indices and back, and pass any unknown name or index to the parent's helper.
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

public class DetachOptionsFetchGroupsBeanImpl extends
    DetachStateBeanImpl implements DetachOptionsFetchGroupsBean, Serializable {

    /**
     * Set from _initializeProperty before any setter runs, so the defaults are true, true, true
     * and false in declaration order rather than Java's false.
     */
    private boolean _AccessUnloaded;
    private boolean _DetachedStateField;
    private boolean _DetachedStateManager;
    private boolean _DetachedStateTransient;

    /**
     * Applies all four defaults; the parent sets up its own properties first.
     */
    public DetachOptionsFetchGroupsBeanImpl() {
        _initializeProperty(-1);
    }

    public DetachOptionsFetchGroupsBeanImpl(DescriptorBean parent, int
        propIndex) {
        // The parent records where this bean sits under its parent descriptor, then the four local
        // defaults are applied on top.
        super(parent, propIndex);
        _initializeProperty(-1);
    }


    public boolean getDetachedStateManager() {
         return _DetachedStateManager;
    }


    public boolean isDetachedStateManagerSet() {
        return _isSet(0);
    }


    /**
     * Stores first and then calls _postSet with index 0 and both old and new values, so the set
     * flag and any change notice see the value already in place.
     */
    public void setDetachedStateManager(boolean value) {
         boolean _oldVal = _DetachedStateManager;
         _DetachedStateManager = value;
        _postSet(0, _oldVal, value);

    }


    public boolean getDetachedStateTransient() {
         return _DetachedStateTransient;
    }


    public boolean isDetachedStateTransientSet() {
        return _isSet(1);
    }


    public void setDetachedStateTransient(boolean value) {
         boolean _oldVal = _DetachedStateTransient;
         _DetachedStateTransient = value;
        _postSet(1, _oldVal, value);

    }


    public boolean getAccessUnloaded() {
         return _AccessUnloaded;
    }


    public boolean isAccessUnloadedSet() {
        return _isSet(2);
    }


    /**
     * Index 2 here must match case 2 in _initializeProperty, getPropertyName, getPropertyIndex and
     * both schema helpers; changing one and not the rest would mislabel the property.
     */
    public void setAccessUnloaded(boolean value) {
         boolean _oldVal = _AccessUnloaded;
         _AccessUnloaded = value;
        _postSet(2, _oldVal, value);

    }


    public boolean getDetachedStateField() {
         return _DetachedStateField;
    }


    public boolean isDetachedStateFieldSet() {
        return _isSet(3);
    }


    public void setDetachedStateField(boolean value) {
         boolean _oldVal = _DetachedStateField;
         _DetachedStateField = value;
        _postSet(3, _oldVal, value);

    }


    public Object _getKey() {
        return super._getKey();
    }


    public void _validate() throws IllegalArgumentException {
        super._validate();
    }


    /**
     * Resets the property to its default and clears its set flag. An index not owned by this class
     * makes _initializeProperty return false, and the call passes to the parent instead.
     */
    protected void _unSet(int propIndex) {
        if (!_initializeProperty(propIndex)) {
            super._unSet(propIndex);
        } else {
            _markSet(propIndex, false);
        }
    }


    protected AbstractDescriptorBeanHelper _createHelper() {
        return new Helper(this);
    }


    public boolean _isAnythingSet() {
        return super._isAnythingSet();
    }


    /* _isSet method provided by the parent class */

    private boolean _initializeProperty(int propIndex) {
        boolean single = propIndex > -1;
        if (!single) {
            // Starting at case 2, the first case in the switch, lets control fall through all four
            // cases and apply every default when no single index is given.
            propIndex = 2;
        }
        try {
            switch (propIndex) {
            case 2:
                _AccessUnloaded = true;
                // With a single index, each case stops after its own field. For example,
                // _initializeProperty(3) sets _DetachedStateField to true, breaks and returns
                // true, while _initializeProperty(7) lands in default and returns false.
                if (single) {
                    break;
                }
            case 3:
                _DetachedStateField = true;
                if (single) {
                    break;
                }
            case 0:
                _DetachedStateManager = true;
                if (single) {
                    break;
                }
            case 1:
                _DetachedStateTransient = false;
                if (single) {
                    break;
                }
            // Reached with a single index only when that index isn't one of 0 to 3. It is also
            // where the full fall-through from -1 ends, and that path returns true.
            default:
                if (single) {
                    return false;
                } else {
                    return true;
                }
            }
            return true;
        } catch (RuntimeException re) {
            throw re;
        } catch (Exception e) {
            // Checked exceptions are wrapped in an AssertionError; runtime exceptions are rethrown
            // unchanged by the clause above.
            throw (AssertionError)
                (new AssertionError("Impossible Exception")).initCause(e);
        }
    }


    /**
     * Wraps one bean and routes its hashing, diffing, update and copy calls to the four local
     * properties before falling back to the parent helper.
     */
    protected static class Helper extends
        DetachStateBeanImpl.Helper {

        private DetachOptionsFetchGroupsBeanImpl bean;

        protected Helper(DetachOptionsFetchGroupsBeanImpl bean) {
            super(bean);
            this.bean = bean;
        }


        public String getPropertyName(int propIndex) {
            switch (propIndex) {
            case 0:
                return "DetachedStateManager";
            case 1:
                return "DetachedStateTransient";
            case 2:
                return "AccessUnloaded";
            case 3:
                return "DetachedStateField";
            default:
                return super.getPropertyName(propIndex);
            }
        }


        public int getPropertyIndex(String propName) {
            if (propName.equals("AccessUnloaded")) {
                return 2;
            } else if (propName.equals("DetachedStateField")) {
                return 3;
            } else if (propName.equals("DetachedStateManager")) {
                return 0;
            } else if (propName.equals("DetachedStateTransient")) {
                return 1;
            } else {
                return super.getPropertyIndex(propName);
            }
        }


        /**
         * No property here holds a child bean, so the combined iterator is built over an empty
         * list and yields nothing.
         */
        public Iterator getChildren() {
            List iterators = new ArrayList();
            return new CombinedIterator(iterators);
        }


        /**
         * Builds a string from the parent's hash, when that hash is non-zero, and then the name
         * and value of each property that is set, in a fixed alphabetical order. The CRC of the
         * string's bytes is the result. For example, with a parent hash of 0 and only
         * AccessUnloaded set to false, the CRC is taken over "AccessUnloadedfalse".
         */
        protected long computeHashValue(CRC32 crc) {
            try {
            StringBuffer buf = new StringBuffer();
            long superValue = super.computeHashValue(crc);
            if (superValue != 0) {
                buf.append(String.valueOf(superValue));
            }
            // Only properties that were set count toward the hash, so a bean holding nothing but
            // defaults hashes the same whether or not the defaults came from construction.
            if (bean.isAccessUnloadedSet()) {
                buf.append("AccessUnloaded");
                buf.append(String.valueOf(bean.getAccessUnloaded()));
            }
            if (bean.isDetachedStateFieldSet()) {
                buf.append("DetachedStateField");
                buf.append(String.valueOf(bean.getDetachedStateField()));
            }
            if (bean.isDetachedStateManagerSet()) {
                buf.append("DetachedStateManager");
                buf.append(String.valueOf(bean.getDetachedStateManager()));
            }
            if (bean.isDetachedStateTransientSet()) {
                buf.append("DetachedStateTransient");
                buf.append(String.valueOf(bean.getDetachedStateTransient()));
            }
            // The bytes come from the platform's default charset. The same crc object passed to
            // the parent is updated again here, so the result covers both stages.
            crc.update(buf.toString().getBytes());

            return crc.getValue();
            } catch (Exception e) {
                throw (AssertionError)
                    (new AssertionError("Impossible Exception")).initCause(e);
            }
        }


        /**
         * Compares all four values, whether or not they are set, after the parent compares its
         * own. The name string passed with each comparison must match the names that
         * applyPropertyUpdate checks.
         */
        protected void computeDiff(AbstractDescriptorBean proposedBean) {
            try {
            super.computeDiff(proposedBean);
            DetachOptionsFetchGroupsBeanImpl proposed =
                (DetachOptionsFetchGroupsBeanImpl) proposedBean;

            computeDiff("AccessUnloaded",
                bean.getAccessUnloaded(), proposed.getAccessUnloaded(), false);
            computeDiff("DetachedStateField",
                bean.getDetachedStateField(),
                proposed.getDetachedStateField(), false);
            computeDiff("DetachedStateManager",
                bean.getDetachedStateManager(),
                proposed.getDetachedStateManager(), false);
            computeDiff("DetachedStateTransient",
                bean.getDetachedStateTransient(),
                proposed.getDetachedStateTransient(), false);
            } catch (Exception e) {
                throw (AssertionError)
                    (new AssertionError("Impossible Exception")).initCause(e);
            }            
        }


        /**
         * Copies one changed property from the proposed bean into the source bean. Derived updates
         * are skipped entirely, and any name not matched here goes to the parent helper.
         */
        protected void applyPropertyUpdate(BeanUpdateEvent event,
            BeanUpdateEvent.PropertyUpdate update) {
            try {
                DetachOptionsFetchGroupsBeanImpl source =
                    (DetachOptionsFetchGroupsBeanImpl) event.getSourceBean();
                DetachOptionsFetchGroupsBeanImpl proposed =
                    (DetachOptionsFetchGroupsBeanImpl) event.getProposedBean();
                String propName = update.getPropertyName();
                if (update.isDerivedUpdate()) {
                    return;
                }


                if (propName.equals("AccessUnloaded")) {
                    // Setting the value first and unsetting second means an unset update ends with
                    // the field back at its default and its flag cleared, assuming
                    // _conditionalUnset unsets only when its first argument is true.
                    source.setAccessUnloaded(
                        proposed.getAccessUnloaded());
                    source._conditionalUnset(update.isUnsetUpdate(), 2);
                } else if (propName.equals("DetachedStateField")) {
                    source.setDetachedStateField(
                        proposed.getDetachedStateField());
                    source._conditionalUnset(update.isUnsetUpdate(), 3);
                } else if (propName.equals("DetachedStateManager")) {
                    source.setDetachedStateManager(
                        proposed.getDetachedStateManager());
                    source._conditionalUnset(update.isUnsetUpdate(), 0);
                } else if (propName.equals("DetachedStateTransient")) {
                    source.setDetachedStateTransient(
                        proposed.getDetachedStateTransient());
                    source._conditionalUnset(update.isUnsetUpdate(), 1);
                } else {
                    super.applyPropertyUpdate(event, update);
                }
            } catch (RuntimeException re) {
                throw re;
            } catch (Exception e) {
                throw (AssertionError)
                    (new AssertionError("Impossible Exception")).initCause(e);
            }
        }


        /**
         * Completes a copy begun by the parent helper. A property is copied only if it is not in
         * excludeProps and is set on the source; a null list excludes nothing.
         */
        protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean
            initialCopy, boolean flag, List excludeProps) {
            try {
            DetachOptionsFetchGroupsBeanImpl copy =
                (DetachOptionsFetchGroupsBeanImpl) initialCopy;
            super.finishCopy(copy, flag, excludeProps);

            if ((excludeProps == null) || (!excludeProps.contains(
                "AccessUnloaded"))) {
                // An unset property is skipped, so the copy keeps whatever value and flag it
                // already has and does not mark a default as explicitly set.
                if (bean.isAccessUnloadedSet()) {
                    copy.setAccessUnloaded(bean.getAccessUnloaded());
                }
            }
            if ((excludeProps == null) || (!excludeProps.contains(
                "DetachedStateField"))) {
                if (bean.isDetachedStateFieldSet()) {
                    copy.setDetachedStateField(bean.getDetachedStateField());
                }
            }
            if ((excludeProps == null) || (!excludeProps.contains(
                "DetachedStateManager"))) {
                if (bean.isDetachedStateManagerSet()) {
                    copy.setDetachedStateManager(bean.getDetachedStateManager());
                }
            }
            if ((excludeProps == null) || (!excludeProps.contains(
                "DetachedStateTransient"))) {
                if (bean.isDetachedStateTransientSet()) {
                    copy.setDetachedStateTransient(bean.getDetachedStateTransient());
                }
            }
            return copy;
            } catch (RuntimeException re) {
                throw re;
            } catch (Exception e) {
                throw (AssertionError)
                    (new AssertionError("Impossible Exception")).initCause(e);
            }
        } 


        protected void inferSubTree(Class clazz, Object annotation) {
            super.inferSubTree(clazz, annotation);
        }
    }


    /**
     * A new SchemaHelper is created on every call, unlike _getSchemaHelper2, which returns one
     * shared static instance.
     */
    public Munger.SchemaHelper _getSchemaHelper() {
        return (new SchemaHelper());
    }


    /**
     * Gives each index the hyphenated XML element name; the names must match those in both schema
     * helpers.
     */
    public String _getElementName(int propIndex) {
        switch (propIndex) {
        case 0:
            return "detached-state-manager";
        case 1:
            return "detached-state-transient";
        case 2:
            return "access-unloaded";
        case 3:
            return "detached-state-field";
        default:
            return super._getElementName(propIndex);
        }
    }


    public static class SchemaHelper extends DetachStateBeanImpl.SchemaHelper implements Munger.SchemaHelper {

        /**
         * Switches on the name's length first and then confirms with equals, since another element
         * may share a length. For example, "access-unloaded" has 15 characters and gives 2; any
         * 15-character name that fails the check falls through to the parent.
         */
        public int getPropertyIndex(String elementName) {
            int len = elementName.length();
            switch (len) {
            case 15:
                if (elementName.equals("access-unloaded")) {
                    return 2;
                }
                break;
            case 20:
                if (elementName.equals("detached-state-field")) {
                    return 3;
                }
                break;
            case 22:
                if (elementName.equals("detached-state-manager")) {
                    return 0;
                }
                break;
            case 24:
                if (elementName.equals("detached-state-transient")) {
                    return 1;
                }
                break;
            }
            return super.getPropertyIndex(elementName);
        }


        /**
         * None of the four properties repeats, so each is read as a single element; other indices
         * belong to the parent.
         */
        public boolean isArray(int propIndex) {
            switch (propIndex) {
            case 0:
                return false;
            case 1:
                return false;
            case 2:
                return false;
            case 3:
                return false;
            default:
                return super.isArray(propIndex);
            }
        }


        /**
         * No local property is a nested bean, so every index goes to the parent.
         */
        public boolean isBean(int propIndex) {
            switch (propIndex) {
            default:
                return super.isBean(propIndex);
            }
        }


        public Munger.SchemaHelper getSchemaHelper(int propIndex) {
            switch (propIndex) {
            default:
                return super.getSchemaHelper(propIndex);
            }
        }

    }

    /**
     * Static and stateless, so every instance of the bean returns this same helper.
     */
    private static SchemaHelper2 _schemaHelper = new SchemaHelper2();

    public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
        return _schemaHelper;
    }

    public static class SchemaHelper2 extends DetachStateBeanImpl.SchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {


        /* Schema Helper Methods */

        public int getPropertyIndex(String elementName) {
            int len = elementName.length();
            switch (len) {
            case 15:
                if (elementName.equals("access-unloaded")) {
                    return 2;
                }
                break;
            case 20:
                if (elementName.equals("detached-state-field")) {
                    return 3;
                }
                break;
            case 22:
                if (elementName.equals("detached-state-manager")) {
                    return 0;
                }
                break;
            case 24:
                if (elementName.equals("detached-state-transient")) {
                    return 1;
                }
                break;
            }
            return super.getPropertyIndex(elementName);
        }


        public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex) {
            switch (propIndex) {
            default:
                return super.getSchemaHelper(propIndex);
            }
        }


        /**
         * Returns the same element names as _getElementName on the bean itself, by index.
         */
        public String getElementName(int propIndex) {
            switch (propIndex) {
            case 0:
                return "detached-state-manager";
            case 1:
                return "detached-state-transient";
            case 2:
                return "access-unloaded";
            case 3:
                return "detached-state-field";
            default:
                return super.getElementName(propIndex);
            }
        }
    }
}
