/*
 * Holds a query-cache configuration bean that extends the base query-cache bean with two integer
 * properties, a cache size at index 1 and a soft-reference size at index 2, and tracks for each
 * whether it was explicitly set. Setters store the value and report the change through _postSet,
 * while _unSet and the constructors restore defaults through _initializeProperty. The nested
 * Helper uses those values and set flags to hash, diff, apply updates to and copy the bean, always
 * delegating to the superclass first or for unknown names. The two schema helpers map the XML
 * element names to the same indexes.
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

public class LRUQueryCacheBeanImpl extends QueryCacheBeanImpl implements LRUQueryCacheBean, Serializable
{
    /**
     * Defaults to 1000 via _initializeProperty; property index 1 throughout this class.
     */
    private int  _CacheSize;
    /**
     * Defaults to -1 via _initializeProperty; property index 2 throughout this class.
     */
    private int  _SoftReferenceSize;

    public LRUQueryCacheBeanImpl() {
        // A negative index makes _initializeProperty reset both properties, so a new bean starts
        // at 1000 and -1.
        _initializeProperty(-1);
    }

    public LRUQueryCacheBeanImpl(DescriptorBean parent, int propIndex) {
        super(parent, propIndex);
        _initializeProperty(-1);
    }

    public int getCacheSize() {
        return _CacheSize;
    }

    public boolean isCacheSizeSet() {
        // Reports the set flag, not whether the value differs from the default, so setting 1000
        // explicitly still counts as set.
        return _isSet(1);
    }

    public void setCacheSize(int value) {
        int _oldVal = _CacheSize;
        _CacheSize = value;
        // Passing the old and new values lets the base class mark index 1 as set and react to the
        // change.
        _postSet(1, _oldVal, value);
    }

    public int getSoftReferenceSize() {
        return _SoftReferenceSize;
    }

    public boolean isSoftReferenceSizeSet() {
        return _isSet(2);
    }

    public void setSoftReferenceSize(int value) {
        int _oldVal = _SoftReferenceSize;
        _SoftReferenceSize = value;
        _postSet(2, _oldVal, value);
    }

    public Object _getKey() {
        return super._getKey();
    }

    public void _validate() throws IllegalArgumentException {
        super._validate();

    }

    protected void _unSet(int propIndex) {
        // A false result means the index is not one of this class's properties, so the superclass
        // handles it; otherwise the default is restored here and only the set flag is cleared.
        if (!_initializeProperty(propIndex))
            super._unSet(propIndex);
        else
            _markSet(propIndex, false);
    }

    protected AbstractDescriptorBeanHelper _createHelper() {
        return new Helper(this);
    }

    public boolean _isAnythingSet() {
        return super._isAnythingSet();
    }

    // Restores the default of one property, or of all properties when propIndex is negative.
    private boolean _initializeProperty(int propIndex) {
        // The switch relies on fall-through: with -1, propIndex becomes 1, case 1 sets 1000, falls
        // into case 2, sets -1, breaks and returns true. With 2 only the soft-reference size is
        // reset and true is returned; with 0 or 3 nothing changes and false is returned.
        boolean resetAll = propIndex <= -1;
        if (resetAll) propIndex = 1;
        try {
            switch (propIndex) {
                case 1:
                    _CacheSize = 1000;
                    if (!resetAll) return true;
                case 2:
                    _SoftReferenceSize = -1;
                    if (!resetAll) return true;
                    break;
                default:
            }
            return resetAll;
        }
        catch (RuntimeException re) {
            // Unchecked exceptions pass through unchanged, and any checked exception is wrapped in
            // an AssertionError.
            throw re;
        } catch (Exception e) {
            throw (Error) new AssertionError("Impossible Exception").initCause(e);
        }
    }

    protected static class Helper extends QueryCacheBeanImpl.Helper
    {
        private LRUQueryCacheBeanImpl bean;

        protected Helper(LRUQueryCacheBeanImpl bean) {
            super(bean);
            this.bean = bean;
        }

        public String getPropertyName(int propIndex) {
            switch (propIndex) {
                case 1:
                    return "CacheSize";
                case 2:
                    return "SoftReferenceSize";
                default:
                    return super.getPropertyName(propIndex);
            }
        }

        public int getPropertyIndex(String prop) {
            if (prop.equals("CacheSize"))
                return 1;
            else if (prop.equals("SoftReferenceSize"))
                return 2;
            else
                return super.getPropertyIndex(prop);
        }


        public Iterator getChildren() {
            // This bean has no child beans, so the iterator is always empty.
            ArrayList childList = new ArrayList();
            return new CombinedIterator(childList);
        }


        protected long computeHashValue(CRC32 c) {

            try {
                StringBuffer buff = new StringBuffer();
                // The superclass value is included only when nonzero, then only properties whose
                // set flag is on add their name and value. For example, a superclass result of 0
                // with only the cache size set to 500 hashes the text "CacheSize500".
                long superValue = super.computeHashValue(c);
                if (superValue != 0) buff.append(String.valueOf(superValue));
                if (bean.isCacheSizeSet()) {
                    buff.append("CacheSize");
                    buff.append(String.valueOf(bean.getCacheSize()));
                }
                if (bean.isSoftReferenceSizeSet()) {
                    buff.append("SoftReferenceSize");
                    buff.append(String.valueOf(bean.getSoftReferenceSize()));
                }
                // The assembled text is fed into the same CRC32 the superclass received, and its
                // running value becomes the result.
                c.update(buff.toString().getBytes());
                return c.getValue();
            }
            catch (Exception ex) {
                throw (Error) new AssertionError("Impossible Exception").initCause(ex);
            }
        }

        protected void computeDiff(AbstractDescriptorBean proposedBean) {
            try {
                super.computeDiff(proposedBean);
                LRUQueryCacheBeanImpl proposed = (LRUQueryCacheBeanImpl) proposedBean;
                // Unlike hashing and copying, the diff compares current values whether or not they
                // were explicitly set.
                computeDiff("CacheSize", bean.getCacheSize(), proposed.getCacheSize(), false);
                computeDiff("SoftReferenceSize", bean.getSoftReferenceSize(), proposed.getSoftReferenceSize(), false);
            }
            catch (Exception ex) {
                throw (Error) new AssertionError("Impossible Exception").initCause(ex);
            }
        }

        protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
            try {
                LRUQueryCacheBeanImpl source = (LRUQueryCacheBeanImpl) event.getSourceBean();
                LRUQueryCacheBeanImpl proposed = (LRUQueryCacheBeanImpl) event.getProposedBean();
                String propName = update.getPropertyName();
                // Derived updates are ignored, so only direct changes to these properties are
                // applied.
                if (update.isDerivedUpdate()) return;
                if (propName.equals("CacheSize")) {
                    source.setCacheSize(proposed.getCacheSize());
                    // The proposed value is copied first, and the update's unset flag is then
                    // passed with index 1 so the source bean can be returned to an unset state.
                    source._conditionalUnset(update.isUnsetUpdate(), 1);
                } else if (propName.equals("SoftReferenceSize")) {
                    source.setSoftReferenceSize(proposed.getSoftReferenceSize());
                    source._conditionalUnset(update.isUnsetUpdate(), 2);

                } else {
                    // Names not owned by this class, including the base query-cache properties,
                    // are left to the superclass.
                    super.applyPropertyUpdate(event, update);
                }
            }
            catch (RuntimeException re) {
                throw re;
            } catch (Exception ex) {
                throw (Error) new AssertionError("Impossible Exception").initCause(ex);
            }
        }

        protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete, List excludeProps) {
            try {
                LRUQueryCacheBeanImpl copy = (LRUQueryCacheBeanImpl) initialCopy;
                super.finishCopy(copy, includeObsolete, excludeProps);
                // A property is copied only when it was explicitly set and its name is not
                // excluded; otherwise the copy keeps the value from its own initialisation.
                if ((excludeProps == null || !excludeProps.contains("CacheSize")) && bean.isCacheSizeSet())
                    copy.setCacheSize(bean.getCacheSize());
                if ((excludeProps == null || !excludeProps.contains("SoftReferenceSize")) && bean.isSoftReferenceSizeSet())
                    copy.setSoftReferenceSize(bean.getSoftReferenceSize());
                return copy;
            }
            catch (RuntimeException re) {
                throw re;
            } catch (Exception ex) {
                throw (Error) new AssertionError("Impossible Exception").initCause(ex);
            }
        }

        protected void inferSubTree(Class parentType, Object annotation) {
            super.inferSubTree(parentType, annotation);
            // Nothing beyond the superclass's inference happens, because this bean has no child
            // types.

        }
    }

    public Munger.SchemaHelper _getSchemaHelper() {
        // A new helper is created on every call, unlike _getSchemaHelper2, which returns one
        // shared static instance.
        return new SchemaHelper();
    }

    public String _getElementName(int propIndex) {
        switch (propIndex) {
            case 1:
                // These hyphenated names are the XML element forms of CacheSize and
                // SoftReferenceSize.
                return "cache-size";
            case 2:
                return "soft-reference-size";
            default:
                return super._getElementName(propIndex);
        }
    }

    public static class SchemaHelper extends QueryCacheBeanImpl.SchemaHelper
            implements Munger.SchemaHelper
    {
        public int getPropertyIndex(String prop) {
            // The switch on length skips string comparison for most names: "cache-size" has 10
            // characters and "soft-reference-size" has 19. A name of any other length, or a
            // same-length mismatch, goes to the superclass.
            switch (prop.length()) {
                case 10:
                    if (prop.equals("cache-size")) return 1;
                    break;
                case 19:
                    if (prop.equals("soft-reference-size")) return 2;
                    break;
            }
            return super.getPropertyIndex(prop);
        }

        public boolean isArray(int propIndex) {
            switch (propIndex) {
                // Indexes 0 to 2 are single values, not arrays, here.
                case 0:
                    return false;
                case 1:
                    return false;
                case 2:
                    return false;
                default:
                    return super.isArray(propIndex);
            }
        }

        public boolean isBean(int propIndex) {
            // This class adds no bean-valued properties, so every index goes to the superclass.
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
     * One stateless instance is shared by every bean of this class.
     */
    private static SchemaHelper2 _schemaHelper = new SchemaHelper2();

    public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
        return _schemaHelper;
    }

    public static class SchemaHelper2 extends QueryCacheBeanImpl.SchemaHelper2
            implements weblogic.descriptor.internal.SchemaHelper
    {
        public int getPropertyIndex(String prop) {
            // Uses the same length-then-equals lookup as SchemaHelper, so both helpers return the
            // same indexes for the two element names.
            switch (prop.length()) {
                case 10:
                    if (prop.equals("cache-size")) return 1;
                    break;
                case 19:
                    if (prop.equals("soft-reference-size")) return 2;
                    break;
            }
            return super.getPropertyIndex(prop);
        }

        public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex) {
            switch (propIndex) {
                default:
                    return super.getSchemaHelper(propIndex);
            }
        }


        public String getElementName(int propIndex) {
            switch (propIndex) {
                case 1:
                    return "cache-size";
                case 2:
                    return "soft-reference-size";
                default:
                    return super.getElementName(propIndex);
            }
        }

        public boolean isConfigurable(int propIndex) {
            // Indexes 0 to 2 are reported as configurable, and any other index is left to the
            // superclass.
            switch (propIndex) {
                case 0:
                    return true;
                case 1:
                    return true;
                case 2:
                    return true;
                default:
                    return super.isConfigurable(propIndex);
            }
        }


    }
}
