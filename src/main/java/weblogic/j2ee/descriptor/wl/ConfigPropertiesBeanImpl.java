/*
 * Holds a descriptor bean with two properties: an Id string at index 1 and an array of
 * ConfigPropertyBean children at index 0. The parent links, reference registration and set flags
 * are kept in step as children come and go. addProperty and createProperty build a grown array and
 * pass it to setProperties, which adopts each child. destroyProperty shrinks the array only after
 * the reference manager reports no resolved references to the child. Two schema helpers map the
 * element names "property" and "id" to those indexes, and the nested Helper uses the same indexes
 * for naming, hashing, diffing, updates and copying.
 */
package weblogic.j2ee.descriptor.wl;

import java.io.Serializable;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.CRC32;

import javax.management.InvalidAttributeValueException;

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

public class ConfigPropertiesBeanImpl
  extends AbstractDescriptorBean
  implements ConfigPropertiesBean, Serializable
{
  /**
   * Stored trimmed by setId; null means no Id, and index 1 tracks whether it was set.
   */
  private String _Id;
  /**
   * Never null after construction or setProperties, since both replace null with an empty array.
   */
  private ConfigPropertyBean[] _Properties;
  /**
   * One shared instance, returned by _getSchemaHelper2 for every bean of this class.
   */
  private static SchemaHelper2 _schemaHelper = new SchemaHelper2();

  public ConfigPropertiesBeanImpl() {
    // Passing -1 resets both fields to their defaults, Id null and an empty children array.
    _initializeProperty(-1);
  }

  public ConfigPropertiesBeanImpl(DescriptorBean parent, int propIndex) {
    super(parent, propIndex);
    _initializeProperty(-1);
  }

  public void addProperty(ConfigPropertyBean value) {
    _getHelper()._ensureNonNull(value);

    // A value already attached to this bean at index 0 is ignored, so adding the same child twice
    // leaves the array unchanged.
    if (((AbstractDescriptorBean)value).isChildProperty(this, 0))
      return;

    ConfigPropertyBean[] _new = null;
    // When index 0 has not been marked set, a one-element array is built instead of extending the
    // current one; otherwise the helper returns a copy one longer, typed by the lazily loaded
    // ConfigPropertyBean class.
    if (_isSet(0))
      _new = (ConfigPropertyBean[]) _getHelper()._extendArray(getProperties(),
                                                              configPropertyBeanClass == null
                                                                ? (configPropertyBeanClass = loadClass("weblogic.j2ee.descriptor.wl.ConfigPropertyBean"))
                                                                : configPropertyBeanClass,
                                                              value);
    else
      _new = new ConfigPropertyBean[] { value };

    // setProperties declares a checked exception, so runtime exceptions are rethrown as they are
    // and any other exception is wrapped.
    try {
      setProperties(_new);
    } catch (Exception ex) {
      if (ex instanceof RuntimeException)
        throw (RuntimeException) ex;
      throw new UndeclaredThrowableException(ex);
    }

  }

  public ConfigPropertyBean[] getProperties() {
    return _Properties;
  }

  public boolean isPropertiesSet() {
    return _isSet(0);
  }

  public void removeProperty(ConfigPropertyBean value) {
    destroyProperty(value);
  }

  public void setProperties(ConfigPropertyBean[] value)
    throws InvalidAttributeValueException
  {
    // A null argument becomes an empty array, so getProperties does not return null after a set.
    if (value == null)
      value = new ConfigPropertyBeanImpl[0];

    for (int i = 0; i < value.length; ++i) {
      AbstractDescriptorBean child = (AbstractDescriptorBean) value[i];
      // Registration with the reference manager and _postCreate run only for elements where
      // _setParent returns true.
      if (_setParent(child, this, 0)) {
        _getReferenceManager().registerBean(child, false);
        _postCreate(child);
      }
    }


    // The previous array is captured before the swap so _postSet receives both the old and new
    // values for index 0.
    ConfigPropertyBean[] old = _Properties;
    _Properties = value;
    _postSet(0, old, value);
  }

  public ConfigPropertyBean createProperty()
  {
    // The child is created with this bean as parent and generation -1, then routed through
    // addProperty so it is adopted like any other added child.
    ConfigPropertyBeanImpl _val = new ConfigPropertyBeanImpl(this, -1);
    try {
      addProperty(_val);
      return _val;
    } catch (Exception ex) {
      if (ex instanceof RuntimeException)
        throw (RuntimeException) ex;
      throw new UndeclaredThrowableException(ex);
    }

  }

  public void destroyProperty(ConfigPropertyBean value)
  {
    try {
      // Rejects a value that could not be a child at index 0 before the array is touched.
      _checkIsPotentialChild(value, 0);

      ConfigPropertyBean[] old = getProperties();
      ConfigPropertyBean[] _new = (ConfigPropertyBean[]) _getHelper()._removeElement(old,
                                                                                     configPropertyBeanClass == null
                                                                                       ? (configPropertyBeanClass = loadClass("weblogic.j2ee.descriptor.wl.ConfigPropertyBean"))
                                                                                       : configPropertyBeanClass,
                                                                                     value);
      // Equal lengths mean the value was not in the array, so the method returns with no destroy
      // steps and no event.
      if (old.length == _new.length) {
        return;
      }
      _preDestroy((AbstractDescriptorBean) value);
      try {
        AbstractDescriptorBean child = (AbstractDescriptorBean)value;
        if (child != null) {
          // If anything still resolves references to the child, removal is rejected with those
          // references and the array is left as it was, though _preDestroy has already run.
          List cycleElements = _getReferenceManager().getResolvedReferences(child);
      
          if (cycleElements != null && cycleElements.size() > 0) {
            throw new BeanRemoveRejectedException(child, cycleElements);
          } else {
            // The child is unregistered and marked destroyed before the shorter array is published
            // through setProperties.
            _getReferenceManager().unregisterBean(child);
            _markDestroyed(child);
            setProperties(_new);
            return;
          }
        }
        return;
      } catch (Exception ex) {
        if (ex instanceof RuntimeException)
            throw (RuntimeException) ex;
        throw new UndeclaredThrowableException(ex);
      }
    } catch (Exception ex) {
      if (ex instanceof RuntimeException)
        throw (RuntimeException) ex;
      throw new UndeclaredThrowableException(ex);
    }
  }

  public String getId()
  {
    return _Id;
  }

  public boolean isIdSet() {
    return _isSet(1);
  }

  public void setId(String value)
  {
    // Surrounding whitespace is dropped, so " a1 " is stored as "a1"; null stays null.
    value = (value == null) ? null : value.trim();
    String old = _Id;
    _Id = value;
    _postSet(1, old, value);
  }

  public Object _getKey()
  {
    return super._getKey();
  }

  public void _validate()
    throws IllegalArgumentException
  {
    super._validate();
  }

  protected void _unSet(int propIndex)
  {
    // For index 0 or 1 the default is restored here and only the set flag is cleared; any other
    // index is handed to the superclass.
    if (!_initializeProperty(propIndex))
      super._unSet(propIndex);
    else
      _markSet(propIndex, false);
  }

  protected AbstractDescriptorBeanHelper _createHelper()
  {
    return new Helper(this);
  }

  public boolean _isAnythingSet()
  {
    return super._isAnythingSet();
  }

  /**
   * Relies on switch fall-through. With -1 it starts at case 1 and falls into case 0, resetting
   * both fields, then returns false. With 1 it sets _Id to null and returns true at once. With 5
   * it hits default, breaks and returns false.
   */
  private boolean _initializeProperty(int propIndex)
  {
    boolean single = propIndex > -1;
    if (!single)
      propIndex = 1;

    try
    {
      switch (propIndex) {
      default:
        if (single)
          break;
      case 1:
        _Id = null;

        if (single)
          return true;
      case 0:
        _Properties = new ConfigPropertyBeanImpl[0];

        if (single)
          return true;
      }
    }
    catch (RuntimeException rethrowMe) {
      throw rethrowMe;
    } catch (Exception ex) {
      // No checked exception can arise in the block, so one reaching here is treated as an
      // assertion failure.
      throw (Error) new AssertionError("Impossible Exception").initCause(ex);
    }

    return (!single);
  }

  public Munger.SchemaHelper _getSchemaHelper() {
    // A new SchemaHelper is created per call, unlike the shared SchemaHelper2.
    return (new SchemaHelper());
  }
  public String _getElementName(int propIndex) {
    switch (propIndex) {
    case 0:
        return "property";
    case 1:
        return "id";
      default:
          return super._getElementName(propIndex);
    }
  }

  public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2()
  {
    return _schemaHelper;
  }
  public static class SchemaHelper2 extends AbstractSchemaHelper2
    implements weblogic.descriptor.internal.SchemaHelper
  {
    /**
      * @param name the pathname of the child
      * @returns the index of the child named by 'name'.
     */
    public int getPropertyIndex(String name) {
      // Candidates are filtered by length before comparing: "id" has length 2 and "property" has
      // length 8. Any other name, such as "value" with length 5, or a length match with different
      // text, goes to the superclass.
      int l = name.length(); 
      switch (l) {
        case 2: 
          if (name.equals("id")) { return 1; }
          break;
        case 8: 
          if (name.equals("property")) { return 0; }
      }
      return super.getPropertyIndex(name);
    }

    /**
      * Return the schema helper for a given property.
      */
    public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex) {
      switch (propIndex) {
        case 0:
          // Index 0 descends into the child bean's own schema helper, created fresh on each call.
          return new ConfigPropertyBeanImpl.SchemaHelper2();
        default:
          return super.getSchemaHelper(propIndex);
      }
    }
    public String getElementName(int propIndex) {
      switch (propIndex) {
      case 0:
          return "property";
      case 1:
          return "id";
        default:
            return super.getElementName(propIndex);
      }
    }

    public boolean isArray(int propIndex) {
      // Only the children at index 0 are an array and beans; Id falls to the superclass answer.
      switch (propIndex) {
        case 0:
          return true;
        default:
          return super.isArray(propIndex);
      }
    }
    public boolean isBean(int propIndex) {
      switch (propIndex) {
        case 0:
          return true;
        default:
          return super.isBean(propIndex);
      }
    }
  }

  public static class SchemaHelper extends AbstractSchemaHelper
    implements Munger.SchemaHelper
  {
    /**
      * @param name the pathname of the child
      * @returns the index of the child named by 'name'.
     */
    public int getPropertyIndex(String name) {
      int l = name.length(); 
      switch (l) {
        case 2: 
          if (name.equals("id")) { return 1; }
          break;
        case 8: 
          if (name.equals("property")) { return 0; }
      }
      return super.getPropertyIndex(name);
    }

    /**
      * Tells whether a property of the current bean is an array.
      * @param propIndex the property index of the property.
      */
    public boolean isArray(int propIndex) {
      switch (propIndex) {
        case 0:
        return true;
        case 1:
        // Unlike SchemaHelper2, this helper answers false for Id explicitly rather than deferring.
        return false;
        default:
        return super.isArray(propIndex);
      }
    }
    public boolean isBean(int propIndex) {
      switch (propIndex) {
        case 0:
          return true;
        default:
          return super.isBean(propIndex);
      }
    }

    /**
      * Return the schema helper for a given property.
      * @param propIndex the property index of the property whose sub-tree is returned.
      *        returns a Munger.SchemaHelper object that corresponds to the sub-tree of the passed in index.
      */
    public Munger.SchemaHelper getSchemaHelper(int propIndex) {
      switch (propIndex) {
        case 0:
          return new ConfigPropertyBeanImpl.SchemaHelper();
        default:
          return super.getSchemaHelper(propIndex);
      }
    }
  }

  /**
   * Works with the Java-style property names "Properties" and "Id", not the XML element names used
   * by the schema helpers.
   */
  protected static class Helper extends AbstractDescriptorBeanHelper {
    private ConfigPropertiesBeanImpl bean;

    protected Helper(ConfigPropertiesBeanImpl bean) {
      super(bean);
      this.bean = bean;
    }

    public String getPropertyName(int propIndex) {
      switch (propIndex) {
        case 0: return "Properties";
        case 1: return "Id";
      }
      return super.getPropertyName(propIndex);
    }

    public int getPropertyIndex(String propName) {
      // Matching is exact and case-sensitive; "id" would fall through to the superclass.
      if (propName.equals("Id")) return 1;
      if (propName.equals("Properties")) return 0;
      return super.getPropertyIndex(propName);
    }

    public Iterator getChildren() {
      List iterators = new ArrayList();
      // Only the elements of the Properties array are children; Id is a plain value.
      iterators.add(new ArrayIterator(bean.getProperties()));
      return new CombinedIterator(iterators);
    }

    /**
     * Builds a string from the superclass hash if non-zero, "Id" plus its value if set, and the
     * XOR of child hashes if non-zero, then feeds its bytes to crc. XOR makes child order
     * irrelevant: hashes 5 and 3 give 6. Two children both hashing to 7 give 0 and add nothing.
     */
    protected long computeHashValue(CRC32 crc) {
    try {
      StringBuffer buf = new StringBuffer();
      long superValue = super.computeHashValue(crc);
      if (superValue != 0) {
        buf.append(String.valueOf(superValue));
      }
      long childValue=0;
      if (bean.isIdSet()) {
        buf.append("Id");
        buf.append(String.valueOf(bean.getId()));
      }
      for (int i = 0; i < bean.getProperties().length; i++) {
        childValue  ^= computeChildHashValue(bean.getProperties()[i]);
      }
      if (childValue != 0) {
        buf.append(String.valueOf(childValue));
      }
      crc.update(buf.toString().getBytes());
      // The returned value covers everything already written into the supplied crc, not only this
      // bean's string.
      return crc.getValue();
    }catch(Exception e){throw (Error)new AssertionError("Impossible Exception").initCause(e);}
    }

    protected void computeDiff(AbstractDescriptorBean proposedBean) {
    try {
      super.computeDiff(proposedBean);
      ConfigPropertiesBeanImpl other = (ConfigPropertiesBeanImpl) proposedBean;
      // Compares Id first, then the children element by element through computeChildDiff.
      computeDiff("Id", bean.getId(), other.getId(), false);
      computeChildDiff("Properties", bean.getProperties(), other.getProperties(), false);
    }catch(Exception e){throw (Error)new AssertionError("Impossible Exception").initCause(e);}
    }

    protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
    try {
      ConfigPropertiesBeanImpl source = (ConfigPropertiesBeanImpl) event.getSourceBean();
      ConfigPropertiesBeanImpl proposed = (ConfigPropertiesBeanImpl) event.getProposedBean();
      String prop = update.getPropertyName();
      int type = update.getUpdateType();
      
      // Derived updates are skipped entirely.
      if (update.isDerivedUpdate()) {
        return ;
      }
      
      if (prop.equals("Id")) {
        source.setId(proposed.getId());
        // The value is copied first, and then the set flag for index 1 is cleared if the update is
        // an unset.
        source._conditionalUnset(update.isUnsetUpdate(), 1);
      } else if (prop.equals("Properties")) { 
        if (type == BeanUpdateEvent.PropertyUpdate.ADD) {
          // Type 2 adds: the added object is replaced by a copy so the source adopts its own bean
          // rather than the one held by the proposed bean.
          update.resetAddedObject(createCopy((AbstractDescriptorBean) update.getAddedObject())); 
          source.addProperty((ConfigPropertyBean) update.getAddedObject()); 
        } else if (type == BeanUpdateEvent.PropertyUpdate.REMOVE) { 
          source.removeProperty((ConfigPropertyBean) update.getRemovedObject()); 
        } else {
          // Only add (2) and remove (3) are valid for the children array.
          throw new AssertionError("Invalid type: " + type);
        }
        // Index 0 may be marked unset only once the array is empty after the add or remove.
        if (source.getProperties() == null || source.getProperties().length == 0) {
          source._conditionalUnset(update.isUnsetUpdate(), 0);
        }
      } else {
        super.applyPropertyUpdate(event, update);
      }
    }catch (RuntimeException e) { throw e;
    }catch (Exception e)        { throw (Error)new AssertionError("Impossible Exception").initCause(e);}
    }

    protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean flag, List excludeProps) {
    try {
      ConfigPropertiesBeanImpl copy = (ConfigPropertiesBeanImpl) initialCopy;
      super.finishCopy(copy, flag, excludeProps);
      // Id is copied only when it was set on this bean and not excluded by name.
      if ((excludeProps == null || !excludeProps.contains("Id")) && bean.isIdSet()) {
        copy.setId(bean.getId());
      }
      // Children are deep-copied only if the copy has no children set already, which avoids
      // duplicating ones added during the superclass copy.
      if ((excludeProps == null || !excludeProps.contains("Properties")) && bean.isPropertiesSet() && !copy._isSet(0)) {
        ConfigPropertyBean[] o = bean.getProperties();
        ConfigPropertyBean[] c = new ConfigPropertyBean[o.length];
        for (int i = 0; i < c.length; i++) {
          // Each child is copied with the same flag, so the whole subtree is copied the
          // same way.
          c[i] = (ConfigPropertyBean) createCopy((AbstractDescriptorBean) o[i], flag);
        }
        copy.setProperties(c);
      }
      return copy;
    }catch (RuntimeException e) { throw e;
    }catch (Exception e)        { throw (Error)new AssertionError("Impossible Exception").initCause(e);}
    }

    protected void inferSubTree(Class clazz, Object annotation) {
      super.inferSubTree(clazz, annotation);
      // Recurses into each child bean with the same class and annotation.
      inferSubTree(bean.getProperties(), clazz, annotation); 
    }

  }

  // Lazily loaded class of the child bean type, used for array operations.
  static Class configPropertyBeanClass;
  static Class loadClass(String pkgClsName) {
    try {
      return Class.forName(pkgClsName);
    } catch (ClassNotFoundException ex) {
      // A missing class is rethrown as NoClassDefFoundError with the original exception as its
      // cause.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
    }
  }
}
