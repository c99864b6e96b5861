/*
 * Implements PersistenceConfigurationBean as a descriptor bean with a single property, index 0,
 * which is an array of child persistence unit configuration beans. Every change to the array goes
 * through setPersistenceUnitConfigurations, which adopts each new child and then stores the array
 * and calls _postSet. Helper supplies the framework's per-bean operations: name and index mapping,
 * child iteration, CRC hashing, diffing, applying update events and deep copying. SchemaHelper and
 * SchemaHelper2 map the element persistence-unit-configuration to index 0 and mark it as a
 * repeated bean property.
 */
package kodo.jdbc.conf.descriptor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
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

public class PersistenceConfigurationBeanImpl extends AbstractDescriptorBean implements PersistenceConfigurationBean, Serializable {
  /**
   * Starts as an empty array, and the setter turns null into an empty array, so readers such as
   * computeHashValue can take length without a null check.
   */
  private PersistenceUnitConfigurationBean[] _PersistenceUnitConfigurations;

  public PersistenceConfigurationBeanImpl() {
    _initializeProperty(-1);
  }

  public PersistenceConfigurationBeanImpl(DescriptorBean parent, int propIndex) {
    super(parent, propIndex);
    _initializeProperty(-1);
  }

  /**
   * Appends value unless it is already a child of this bean at property 0; in that case it returns
   * unchanged, so adding the same child twice is a no-op. If the property was never set, a
   * one-element array replaces the default instead of extending it. Either way the new array goes
   * through the setter, so the child is adopted and _postSet runs.
   */
  public void addPersistenceUnitConfiguration(PersistenceUnitConfigurationBean value) {
    _getHelper()._ensureNonNull(value);
    if (((AbstractDescriptorBean) value).isChildProperty(this, 0)) {
      return;
    }
    PersistenceUnitConfigurationBean[] _new;
    if (_isSet(0)) {
      _new = (PersistenceUnitConfigurationBean[]) _getHelper()._extendArray(getPersistenceUnitConfigurations(), PersistenceUnitConfigurationBean.class, value);
    } else {
      _new = new PersistenceUnitConfigurationBean[] { value };
    }
    setPersistenceUnitConfigurations(_new);
  }

  /**
   * Returns the live array, not a copy, so changing its elements directly bypasses the setter's
   * adoption step and _postSet.
   */
  public PersistenceUnitConfigurationBean[] getPersistenceUnitConfigurations() {
    return _PersistenceUnitConfigurations;
  }

  public boolean isPersistenceUnitConfigurationsSet() {
    return _isSet(0);
  }

  /**
   * Behaves exactly like destroy: the child is also unregistered and marked destroyed, not just
   * taken out of the array.
   */
  public void removePersistenceUnitConfiguration(PersistenceUnitConfigurationBean value) {
    destroyPersistenceUnitConfiguration(value);
  }

  public void setPersistenceUnitConfigurations(PersistenceUnitConfigurationBean[] value) {
    // A null array is stored as an empty one, which keeps the field non-null.
    if (value == null) {
      value = new PersistenceUnitConfigurationBeanImpl[0];
    }
    // Each entry is cast to AbstractDescriptorBean, so every element must be a descriptor bean
    // implementation. A child is registered with the reference manager and post-created only when
    // _setParent returns true.
    for (int i = 0; i < value.length; i++) {
      AbstractDescriptorBean child = (AbstractDescriptorBean) value[i];
      if (_setParent(child, this, 0)) {
        _getReferenceManager().registerBean(child, false);
        _postCreate(child);
      }
    }
    // The previous array is captured before the field is overwritten, so that _postSet receives
    // both the old and the new value for property 0.
    PersistenceUnitConfigurationBean[] old = _PersistenceUnitConfigurations;
    _PersistenceUnitConfigurations = value;
    _postSet(0, old, value);
  }

  public PersistenceUnitConfigurationBean createPersistenceUnitConfiguration() {
    // The child is built with this bean as parent, then appended through add, which stores it via
    // the setter; the same instance is returned.
    PersistenceUnitConfigurationBeanImpl value = new PersistenceUnitConfigurationBeanImpl(this, -1);
    addPersistenceUnitConfiguration(value);
    return value;
  }

  public void destroyPersistenceUnitConfiguration(PersistenceUnitConfigurationBean value) {
    // Checks value against property 0 before any state changes.
    _checkIsPotentialChild(value, 0);
    PersistenceUnitConfigurationBean[] old = getPersistenceUnitConfigurations();
    PersistenceUnitConfigurationBean[] _new = (PersistenceUnitConfigurationBean[]) _getHelper()._removeElement(old, PersistenceUnitConfigurationBean.class, value);
    // Equal lengths mean value was not in the array, so nothing is destroyed and no exception is
    // thrown.
    if (old.length == _new.length) {
      return;
    }
    AbstractDescriptorBean child = (AbstractDescriptorBean) value;
    _preDestroy(child);
    // Removal is refused while other beans hold resolved references to the child.
    // BeanRemoveRejectedException carries those references, and the array is left unchanged.
    List references = _getReferenceManager().getResolvedReferences(child);
    if (references != null && references.size() > 0) {
      throw new BeanRemoveRejectedException(child, references);
    }
    // Only after the reference check passes is the child unregistered and marked destroyed, and
    // the shortened array stored through the setter.
    _getReferenceManager().unregisterBean(child);
    _markDestroyed(child);
    setPersistenceUnitConfigurations(_new);
  }

  /**
   * For an index this class owns, resets the field to its default and clears only the set flag;
   * any other index goes to the superclass.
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

  /** Resets the property at the index, or all for -1; false for an index not this bean's. */
  private boolean _initializeProperty(int propIndex) {
    boolean isAll = propIndex <= -1;
    // A negative index becomes case 0, and case 0 falls through to default. For example, -1 resets
    // the array, falls through and returns true; 0 resets it and returns true; 5 changes nothing
    // and returns false.
    switch (isAll ? 0 : propIndex) {
      case 0:
        _PersistenceUnitConfigurations = new PersistenceUnitConfigurationBeanImpl[0];
        if (!isAll) {
          return true;
        }
      default:
        return isAll;
    }
  }

  /**
   * Framework callbacks for this bean; every one of them reads the array through the bean's
   * getter.
   */
  protected static class Helper extends AbstractDescriptorBeanHelper {
    private PersistenceConfigurationBeanImpl bean;

    protected Helper(PersistenceConfigurationBeanImpl bean) {
      super(bean);
      this.bean = bean;
    }

    /**
     * Maps index 0 to the Java property name and back; every other index or name is left to the
     * superclass.
     */
    public String getPropertyName(int propIndex) {
      switch (propIndex) {
        case 0:
          return "PersistenceUnitConfigurations";
        default:
          return super.getPropertyName(propIndex);
      }
    }

    public int getPropertyIndex(String propName) {
      if (propName.equals("PersistenceUnitConfigurations")) {
        return 0;
      }
      return super.getPropertyIndex(propName);
    }

    /**
     * Walks the current child array; CombinedIterator wraps the single iterator, so it yields
     * exactly those children.
     */
    public Iterator getChildren() {
      List iterators = new ArrayList();
      iterators.add(new ArrayIterator(bean.getPersistenceUnitConfigurations()));
      return new CombinedIterator(iterators);
    }

    /**
     * The CRC is taken over the decimal text of the superclass value, then the XOR of all child
     * hashes, each part left out when it is 0. The XOR makes the result independent of child
     * order. For example, a superclass value of 0 and children hashing to 5 and 3 give the string
     * "6".
     */
    protected long computeHashValue(CRC32 crc) {
      StringBuffer buf = new StringBuffer();
      long superValue = super.computeHashValue(crc);
      if (superValue != 0) {
        buf.append(String.valueOf(superValue));
      }
      long childValue;
      childValue = 0;
      for (int i = 0; i < bean.getPersistenceUnitConfigurations().length; i++) {
        childValue ^= computeChildHashValue(bean.getPersistenceUnitConfigurations()[i]);
      }
      if (childValue != 0) {
        buf.append(String.valueOf(childValue));
      }
      crc.update(buf.toString().getBytes());
      return crc.getValue();
    }

    /**
     * Adds a comparison of the child arrays to the superclass diff, reported under the property
     * name PersistenceUnitConfigurations.
     */
    protected void computeDiff(AbstractDescriptorBean proposedBean) {
      super.computeDiff(proposedBean);
      PersistenceConfigurationBeanImpl proposed = (PersistenceConfigurationBeanImpl) proposedBean;
      computeChildDiff("PersistenceUnitConfigurations", bean.getPersistenceUnitConfigurations(), proposed.getPersistenceUnitConfigurations(), false);
    }

    protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
      PersistenceConfigurationBeanImpl source = (PersistenceConfigurationBeanImpl) event.getSourceBean();
      String name = update.getPropertyName();
      int type = update.getUpdateType();
      // Derived updates are ignored entirely; neither this property nor the superclass handles
      // them.
      if (update.isDerivedUpdate()) {
        return;
      }
      if (name.equals("PersistenceUnitConfigurations")) {
        if (type == BeanUpdateEvent.PropertyUpdate.ADD) {
          // The event's added object is replaced by the result of createCopy, and that result is
          // what gets added, so the event and the source refer to the same instance.
          update.resetAddedObject(createCopy((AbstractDescriptorBean) update.getAddedObject()));
          source.addPersistenceUnitConfiguration((PersistenceUnitConfigurationBean) update.getAddedObject());
        } else if (type == BeanUpdateEvent.PropertyUpdate.REMOVE) {
          source.removePersistenceUnitConfiguration((PersistenceUnitConfigurationBean) update.getRemovedObject());
        } else {
          // An array property accepts only ADD and REMOVE; any other update type fails with an
          // AssertionError.
          throw new AssertionError("Invalid type: " + type);
        }
        // Once the array is empty, _conditionalUnset may clear property 0's set flag, depending on
        // whether the update is an unset update.
        if (source.getPersistenceUnitConfigurations().length == 0) {
          source._conditionalUnset(update.isUnsetUpdate(), 0);
        }
      } else {
        super.applyPropertyUpdate(event, update);
      }
    }

    protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean flag, List excludeProps) {
      PersistenceConfigurationBeanImpl copy = (PersistenceConfigurationBeanImpl) initialCopy;
      super.finishCopy(copy, flag, excludeProps);
      // The array is copied only when it is not excluded by name, is set on the source and is not
      // already set on the copy. Each child is copied with the same flag and then stored through
      // the copy's setter, so the copy adopts the copied children.
      if ((excludeProps == null || !excludeProps.contains("PersistenceUnitConfigurations")) && bean.isPersistenceUnitConfigurationsSet() && !copy._isSet(0)) {
        PersistenceUnitConfigurationBean[] original = bean.getPersistenceUnitConfigurations();
        PersistenceUnitConfigurationBean[] copied = new PersistenceUnitConfigurationBean[original.length];
        for (int i = 0; i < copied.length; i++) {
          copied[i] = (PersistenceUnitConfigurationBean) createCopy((AbstractDescriptorBean) original[i], flag);
        }
        copy.setPersistenceUnitConfigurations(copied);
      }
      return copy;
    }

    /**
     * After the superclass step, recurses into every child in the array.
     */
    protected void inferSubTree(Class clazz, Object annotation) {
      super.inferSubTree(clazz, annotation);
      inferSubTree(bean.getPersistenceUnitConfigurations(), clazz, annotation);
    }
  }

  /**
   * Builds a new SchemaHelper on each call, unlike _getSchemaHelper2, which returns one shared
   * static instance.
   */
  public Munger.SchemaHelper _getSchemaHelper() {
    return new SchemaHelper();
  }

  /**
   * The element name for index 0; it must match the strings in SchemaHelper and SchemaHelper2.
   */
  public String _getElementName(int propIndex) {
    switch (propIndex) {
      case 0:
        return "persistence-unit-configuration";
      default:
        return super._getElementName(propIndex);
    }
  }

  /**
   * Maps the element persistence-unit-configuration to index 0, marks it as an array of beans, and
   * hands parsing of each entry to the child's SchemaHelper.
   */
  public static class SchemaHelper extends AbstractSchemaHelper implements Munger.SchemaHelper {
    public int getPropertyIndex(String name) {
      if (name.equals("persistence-unit-configuration")) {
        return 0;
      }
      return super.getPropertyIndex(name);
    }

    public boolean isArray(int propIndex) {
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

    public Munger.SchemaHelper getSchemaHelper(int propIndex) {
      switch (propIndex) {
        case 0:
          return new PersistenceUnitConfigurationBeanImpl.SchemaHelper();
        default:
          return super.getSchemaHelper(propIndex);
      }
    }
  }

  /**
   * Created once per class and returned by every _getSchemaHelper2 call.
   */
  private static SchemaHelper2 _schemaHelper = new SchemaHelper2();

  public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
    return _schemaHelper;
  }

  /**
   * Gives the same mapping as SchemaHelper for the second schema helper interface, and adds the
   * element name lookup.
   */
  public static class SchemaHelper2 extends AbstractSchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {
    public int getPropertyIndex(String name) {
      if (name.equals("persistence-unit-configuration")) {
        return 0;
      }
      return super.getPropertyIndex(name);
    }

    public boolean isArray(int propIndex) {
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

    public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex) {
      switch (propIndex) {
        case 0:
          return new PersistenceUnitConfigurationBeanImpl.SchemaHelper2();
        default:
          return super.getSchemaHelper(propIndex);
      }
    }

    public String getElementName(int propIndex) {
      switch (propIndex) {
        case 0:
          return "persistence-unit-configuration";
        default:
          return super.getElementName(propIndex);
      }
    }
  }
}
