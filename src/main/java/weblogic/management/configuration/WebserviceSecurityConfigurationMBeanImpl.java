/*
 * Holds a trimmed name that serves as the key and an array of ConfigurationPropertyMBeanImpl
 * children, with each change reported through _postSet. Children enter through create or add,
 * which build a new array and hand it to setConfigurationProperties to attach parent and
 * registration. Destroy refuses a removal while any reference resolves to the child. The Helper
 * turns the two properties into hash input, diffs, applied updates and deep copies, and the schema
 * helpers map the XML elements "name" and "configuration-property" to their indexes. The putValue
 * map takes no part in hashing, diffing, updating or copying.
 */
package weblogic.management.configuration;

import java.io.Serializable;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.CRC32;

import weblogic.descriptor.BeanRemoveRejectedException;
import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper2;
import weblogic.descriptor.internal.Munger;
import weblogic.utils.collections.ArrayIterator;
import weblogic.utils.collections.CombinedIterator;

/**
 * The parent of WebserviceSecurityTokenMBeanImpl: Name at index 2, the key, and the
 * ConfigurationProperties children at index 9, plus values put under a name.
 */
public class WebserviceSecurityConfigurationMBeanImpl extends AbstractDescriptorBean implements WebserviceSecurityConfigurationMBean, Serializable {
  /**
   * Stored after trimming; null until set, and reset to null by _unSet(2).
   */
  private String _Name;
  /**
   * Never null: the constructors start it empty and setConfigurationProperties replaces null with
   * an empty array. The array is stored and returned as is, so a caller who changes it changes the
   * bean.
   */
  private ConfigurationPropertyMBean[] _ConfigurationProperties;
  /**
   * Plain HashMap with no synchronisation; null names and values are accepted.
   */
  private Map _values = new HashMap();

  public WebserviceSecurityConfigurationMBeanImpl() {
    _initializeProperty(-1);
  }

  public WebserviceSecurityConfigurationMBeanImpl(DescriptorBean parent, int propIndex) {
    super(parent, propIndex);
    _initializeProperty(-1);
  }

  public String getName() {
    return _Name;
  }

  public boolean isNameSet() {
    return _isSet(2);
  }

  public void setName(String value) {
    // Surrounding whitespace is dropped, for example "  ws1 " is stored as "ws1"; null stays null.
    value = value == null ? null : value.trim();
    String old = _Name;
    _Name = value;
    // The field already holds the new value when _postSet receives the old and new values.
    _postSet(2, old, value);
  }

  public void addConfigurationProperty(ConfigurationPropertyMBean value) {
    // A null value goes to _ensureNonNull before anything changes.
    _getHelper()._ensureNonNull(value);
    // A bean already held at index 9 of this parent returns without change, so it is never
    // appended twice.
    if (((AbstractDescriptorBean) value).isChildProperty(this, 9)) {
      return;
    }
    ConfigurationPropertyMBean[] _new;
    // When index 9 is not marked set, the current array is ignored and a one-element array is
    // used; for example, after _unSet(9) adding one child leaves exactly one.
    if (_isSet(9)) {
      _new = (ConfigurationPropertyMBean[]) _getHelper()._extendArray(getConfigurationProperties(), ConfigurationPropertyMBean.class, value);
    } else {
      _new = new ConfigurationPropertyMBean[] { value };
    }
    // Going through the setter parents and registers the new child and reports the change as a
    // whole-array set.
    setConfigurationProperties(_new);
  }

  public ConfigurationPropertyMBean[] getConfigurationProperties() {
    return _ConfigurationProperties;
  }

  public boolean isConfigurationPropertiesSet() {
    return _isSet(9);
  }

  public void setConfigurationProperties(ConfigurationPropertyMBean[] value) {
    if (value == null) {
      // Null becomes an empty array, so the field never holds null.
      value = new ConfigurationPropertyMBeanImpl[0];
    }
    for (int i = 0; i < value.length; i++) {
      // Each element must be an AbstractDescriptorBean, or the cast throws ClassCastException
      // before the field changes.
      AbstractDescriptorBean child = (AbstractDescriptorBean) value[i];
      // Registration and _postCreate run only for elements where _setParent returns true.
      if (_setParent(child, this, 9)) {
        _getReferenceManager().registerBean(child, false);
        _postCreate(child);
      }
    }
    // The old array is kept for _postSet, which is called after the swap.
    ConfigurationPropertyMBean[] old = _ConfigurationProperties;
    _ConfigurationProperties = value;
    _postSet(9, old, value);
  }

  public ConfigurationPropertyMBean createConfigurationProperty() {
    // Built with this bean as parent and index -1, then attached through addConfigurationProperty
    // so the usual parenting and registration apply.
    ConfigurationPropertyMBeanImpl _val = new ConfigurationPropertyMBeanImpl(this, -1);
    addConfigurationProperty(_val);
    return _val;
  }

  public void destroyConfigurationProperty(ConfigurationPropertyMBean value) {
    // The check runs before anything changes.
    _checkIsPotentialChild(value, 9);
    ConfigurationPropertyMBean[] old = getConfigurationProperties();
    ConfigurationPropertyMBean[] _new = (ConfigurationPropertyMBean[]) _getHelper()._removeElement(old, ConfigurationPropertyMBean.class, value);
    // Equal lengths mean the value was not in the array, for example 3 children before and after,
    // so nothing is destroyed; removing one of 3 gives 2 and goes on.
    if (old.length == _new.length) {
      return;
    }
    AbstractDescriptorBean child = (AbstractDescriptorBean) value;
    // _preDestroy runs before the reference check, so a rejection comes after it but before
    // unregistering and before the array changes.
    _preDestroy(child);
    List references = _getReferenceManager().getResolvedReferences(child);
    // Any resolved reference to the child blocks removal, and the children array is left as it
    // was.
    if (references != null && references.size() > 0) {
      throw new BeanRemoveRejectedException(child, references);
    }
    _getReferenceManager().unregisterBean(child);
    _markDestroyed(child);
    // The shorter array is set last, so the child leaves the array only after it is unregistered
    // and marked destroyed.
    setConfigurationProperties(_new);
  }

  public void putValue(String name, Object value) {
    // Any earlier value for the same name is overwritten.
    _values.put(name, value);
  }

  public Object getValue(String name) {
    // Returns null both for an absent name and for a name stored with null.
    return _values.get(name);
  }

  public Object _getKey() {
    // The key is the trimmed name, so it stays null until a name is set.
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
    // Only an element named "name" is compared against this bean's own name xpath; other names are
    // asked of the superclass, and a null element name throws NullPointerException.
    if (name.equals("name")) {
      return info.compareXpaths(_getPropertyXpath("name"));
    }
    return super._isPropertyAKey(info);
  }

  protected void _unSet(int propIndex) {
    // Indexes 2 and 9 are reset here and then marked not set; any other index goes to the
    // superclass.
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

  // A negative index resets both properties, from 9 falling through to 2.
  private boolean _initializeProperty(int propIndex) {
    boolean single = propIndex > -1;
    if (!single) {
      propIndex = 9;
    }
    try {
      switch (propIndex) {
        case 9:
          _ConfigurationProperties = new ConfigurationPropertyMBeanImpl[0];
          // A single reset of 9 returns here and leaves Name unchanged, so _unSet(9) empties only
          // the children.
          if (single) {
            return true;
          }
        case 2:
          // Reached by a single reset of 2 or by falling through from 9 on a full reset.
          _Name = null;
          return true;
        default:
          // Indexes other than 2 and 9 give false, so _unSet hands them to the superclass.
          return false;
      }
    } catch (RuntimeException e) {
      // A RuntimeException rises unchanged; any other Exception becomes the cause of an
      // AssertionError.
      throw e;
    } catch (Exception e) {
      throw (Error) new AssertionError("Impossible Exception").initCause(e);
    }
  }

  protected static class Helper extends AbstractDescriptorBeanHelper {
    private WebserviceSecurityConfigurationMBeanImpl bean;

    protected Helper(WebserviceSecurityConfigurationMBeanImpl bean) {
      super(bean);
      this.bean = bean;
    }

    public String getPropertyName(int propIndex) {
      // computeDiff, applyPropertyUpdate and finishCopy's excludeProps use these same names.
      switch (propIndex) {
        case 2:
          return "Name";
        case 9:
          return "ConfigurationProperties";
        default:
          return super.getPropertyName(propIndex);
      }
    }

    public int getPropertyIndex(String propName) {
      // A null name throws NullPointerException on equals; unknown names go to the superclass.
      if (propName.equals("ConfigurationProperties")) {
        return 9;
      } else if (propName.equals("Name")) {
        return 2;
      }
      return super.getPropertyIndex(propName);
    }

    public Iterator getChildren() {
      List iterators = new ArrayList();
      // Only the children array is traversed; Name is a plain value.
      iterators.add(new ArrayIterator(bean.getConfigurationProperties()));
      return new CombinedIterator(iterators);
    }

    protected long computeHashValue(CRC32 crc) {
      try {
        StringBuffer buf = new StringBuffer();
        // The hash input is the non-zero superclass value, then "Name" plus the name if set, then
        // the XOR of child hashes if non-zero; for example, super 0, name "ws1" and no children
        // give the CRC of the bytes of "Namews1".
        long superValue = super.computeHashValue(crc);
        if (superValue != 0L) {
          buf.append(String.valueOf(superValue));
        }
        if (bean.isNameSet()) {
          buf.append("Name");
          // A name set to null appends "null" through String.valueOf.
          buf.append(String.valueOf(bean.getName()));
        }
        long childValue = 0L;
        // XOR makes the result independent of child order, and two children with equal hashes
        // cancel (7 ^ 7 = 0), which appends nothing, just as having no children would.
        for (int i = 0; i < bean.getConfigurationProperties().length; i++) {
          childValue ^= computeChildHashValue(bean.getConfigurationProperties()[i]);
        }
        if (childValue != 0L) {
          buf.append(String.valueOf(childValue));
        }
        // getBytes uses the platform default charset.
        crc.update(buf.toString().getBytes());
        return crc.getValue();
      } catch (Exception e) {
        throw (Error) new AssertionError("Impossible Exception").initCause(e);
      }
    }

    protected void computeDiff(AbstractDescriptorBean other) {
      try {
        super.computeDiff(other);
        // other must be of this class, or the ClassCastException surfaces as an AssertionError.
        WebserviceSecurityConfigurationMBeanImpl otherTyped = (WebserviceSecurityConfigurationMBeanImpl) other;
        // Children are compared before Name.
        computeChildDiff("ConfigurationProperties", bean.getConfigurationProperties(), otherTyped.getConfigurationProperties(), false);
        computeDiff("Name", bean.getName(), otherTyped.getName(), false);
      } catch (Exception e) {
        throw (Error) new AssertionError("Impossible Exception").initCause(e);
      }
    }

    protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
      try {
        WebserviceSecurityConfigurationMBeanImpl source = (WebserviceSecurityConfigurationMBeanImpl) event.getSourceBean();
        WebserviceSecurityConfigurationMBeanImpl proposed = (WebserviceSecurityConfigurationMBeanImpl) event.getProposedBean();
        String propName = update.getPropertyName();
        int type = update.getUpdateType();
        // Derived updates are ignored for both properties.
        if (update.isDerivedUpdate()) {
          return;
        }
        if (propName.equals("ConfigurationProperties")) {
          if (type == BeanUpdateEvent.PropertyUpdate.ADD) {
            // resetAddedObject is given a copy, and source then adds whatever getAddedObject
            // returns after that reset, not the proposed bean's child as read before.
            update.resetAddedObject(createCopy((AbstractDescriptorBean) update.getAddedObject()));
            source.addConfigurationProperty((ConfigurationPropertyMBean) update.getAddedObject());
          } else if (type == BeanUpdateEvent.PropertyUpdate.REMOVE) {
            // destroyConfigurationProperty may throw BeanRemoveRejectedException when references
            // resolve to the child; being unchecked, it leaves this method unchanged.
            source.destroyConfigurationProperty((ConfigurationPropertyMBean) update.getRemovedObject());
          } else {
            // AssertionError is an Error, so the catch blocks below let it pass.
            throw new AssertionError("Invalid type: " + type);
          }
          // Once the last child is gone, index 9 is unset if the update is an unset update.
          if (source.getConfigurationProperties().length == 0) {
            source._conditionalUnset(update.isUnsetUpdate(), 9);
          }
        } else if (propName.equals("Name")) {
          // Passing through setName trims the proposed name again and reports the change.
          source.setName(proposed.getName());
          source._conditionalUnset(update.isUnsetUpdate(), 2);
        } else {
          // Any other property name is left to the superclass.
          super.applyPropertyUpdate(event, update);
        }
      } catch (RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw (Error) new AssertionError("Impossible Exception").initCause(e);
      }
    }

    protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete, List excludeProps) {
      try {
        WebserviceSecurityConfigurationMBeanImpl copy = (WebserviceSecurityConfigurationMBeanImpl) initialCopy;
        super.finishCopy(copy, includeObsolete, excludeProps);
        // Children are deep-copied only if they are not excluded, are set on the source, and were
        // not already set on the copy by super.
        if ((excludeProps == null || !excludeProps.contains("ConfigurationProperties")) && bean.isConfigurationPropertiesSet() && !copy._isSet(9)) {
          ConfigurationPropertyMBean[] o = bean.getConfigurationProperties();
          ConfigurationPropertyMBean[] c = new ConfigurationPropertyMBean[o.length];
          for (int i = 0; i < c.length; i++) {
            // Each child is copied with createCopy, and setConfigurationProperties then parents
            // the new beans to the copy.
            c[i] = (ConfigurationPropertyMBean) createCopy((AbstractDescriptorBean) o[i], includeObsolete);
          }
          copy.setConfigurationProperties(c);
        }
        // Unlike the children, Name is written whenever it is set on the source and not excluded,
        // even if the copy already has it set; an excludeProps of ["Name"] leaves the copy's name
        // as super left it.
        if ((excludeProps == null || !excludeProps.contains("Name")) && bean.isNameSet()) {
          copy.setName(bean.getName());
        }
        return copy;
      } catch (RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw (Error) new AssertionError("Impossible Exception").initCause(e);
      }
    }

    protected void inferSubTree(Class clazz, Object annotation) {
      super.inferSubTree(clazz, annotation);
      // Inference continues into each child after the superclass pass.
      inferSubTree(bean.getConfigurationProperties(), clazz, annotation);
    }
  }

  public Munger.SchemaHelper _getSchemaHelper() {
    return new SchemaHelper();
  }

  public String _getElementName(int propIndex) {
    // These element names are mapped back to indexes by SchemaHelper and SchemaHelper2.
    switch (propIndex) {
      case 2:
        return "name";
      case 9:
        return "configuration-property";
      default:
        return super._getElementName(propIndex);
    }
  }

  public static class SchemaHelper extends AbstractSchemaHelper implements Munger.SchemaHelper {
    public int getPropertyIndex(String elementName) {
      // The length is a first test: "name" has 4 characters and "configuration-property" 22, so a
      // different string of the same length, such as "type", fails equals and goes to super. A
      // null name throws NullPointerException.
      switch (elementName.length()) {
        case 4:
          if (elementName.equals("name")) {
            return 2;
          }
          break;
        case 22:
          if (elementName.equals("configuration-property")) {
            return 9;
          }
          break;
      }
      return super.getPropertyIndex(elementName);
    }

    public boolean isArray(int propIndex) {
      switch (propIndex) {
        // Name is a single value; the children form an array of beans.
        case 2:
          return false;
        case 9:
          return true;
        default:
          return super.isArray(propIndex);
      }
    }

    public boolean isBean(int propIndex) {
      switch (propIndex) {
        case 9:
          return true;
        default:
          return super.isBean(propIndex);
      }
    }

    public Munger.SchemaHelper getSchemaHelper(int propIndex) {
      switch (propIndex) {
        case 9:
          // A new child SchemaHelper is built on each call.
          return new ConfigurationPropertyMBeanImpl.SchemaHelper();
        default:
          return super.getSchemaHelper(propIndex);
      }
    }
  }

  /**
   * One SchemaHelper2, which declares no fields of its own, is shared by all instances;
   * _getSchemaHelper instead builds a new SchemaHelper per call.
   */
  private static SchemaHelper2 _schemaHelper = new SchemaHelper2();

  public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
    return _schemaHelper;
  }

  public static class SchemaHelper2 extends AbstractSchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {
    public int getPropertyIndex(String elementName) {
      // Same length-then-equals lookup as in SchemaHelper, with the same NullPointerException for
      // null.
      switch (elementName.length()) {
        case 4:
          if (elementName.equals("name")) {
            return 2;
          }
          break;
        case 22:
          if (elementName.equals("configuration-property")) {
            return 9;
          }
          break;
      }
      return super.getPropertyIndex(elementName);
    }

    public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex) {
      switch (propIndex) {
        case 9:
          // A new child SchemaHelper2 is built on each call.
          return new ConfigurationPropertyMBeanImpl.SchemaHelper2();
        default:
          return super.getSchemaHelper(propIndex);
      }
    }

    public String getElementName(int propIndex) {
      switch (propIndex) {
        case 2:
          return "name";
        case 9:
          return "configuration-property";
        default:
          return super.getElementName(propIndex);
      }
    }

    public boolean isArray(int propIndex) {
      switch (propIndex) {
        case 9:
          return true;
        default:
          return super.isArray(propIndex);
      }
    }

    public boolean isBean(int propIndex) {
      switch (propIndex) {
        case 9:
          return true;
        default:
          return super.isBean(propIndex);
      }
    }

    public boolean isKey(int propIndex) {
      switch (propIndex) {
        // Name at index 2 is the only key index declared here, matching _getKey and
        // _isPropertyAKey.
        case 2:
          return true;
        default:
          return super.isKey(propIndex);
      }
    }

    public boolean hasKey() {
      return true;
    }

    public String[] getKeyElementNames() {
      // A new one-element array holding "name" is built on each call, so a caller changing it does
      // not affect later calls.
      List result = new ArrayList();
      result.add("name");
      return (String[]) result.toArray(new String[0]);
    }
  }
}
