package weblogic.descriptor.internal;

import java.io.Serializable;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.zip.CRC32;

import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.DescriptorBean;

/**
 * The base of every descriptor bean: the set flags of its properties by index, its place in the
 * tree, and its Helper. Hashing, copying, diffing and updating a tree start here and go through
 * each bean's Helper.
 */
public abstract class AbstractDescriptorBean implements DescriptorBean, Serializable {
  private AbstractDescriptorBean parent;
  private int parentPropertyIndex = -1;
  private final BitSet setFlags = new BitSet();
  private transient AbstractDescriptorBeanHelper helper;
  private transient ReferenceManager referenceManager;

  public AbstractDescriptorBean() {
  }

  /** A child of the given parent, at the given property index (-1 while not yet attached). */
  public AbstractDescriptorBean(DescriptorBean parent, int propIndex) {
    this.parent = (AbstractDescriptorBean) parent;
    this.parentPropertyIndex = propIndex;
  }

  protected abstract AbstractDescriptorBeanHelper _createHelper();

  public abstract Munger.SchemaHelper _getSchemaHelper();

  public abstract SchemaHelper _getSchemaHelper2();

  protected AbstractDescriptorBeanHelper _getHelper() {
    if (helper == null) {
      helper = _createHelper();
    }
    return helper;
  }

  // Set flags

  protected void _postSet(int propIndex, Object oldValue, Object newValue) {
    _markSet(propIndex, true);
  }

  /** A negative index names no property and is passed over. */
  protected void _markSet(int propIndex, boolean set) {
    if (propIndex >= 0) {
      setFlags.set(propIndex, set);
    }
  }

  protected boolean _isSet(int propIndex) {
    return propIndex >= 0 && setFlags.get(propIndex);
  }

  /** Each bean restores its own properties' defaults; an index no class handles is only marked unset. */
  protected void _unSet(int propIndex) {
    _markSet(propIndex, false);
  }

  protected void _conditionalUnset(boolean unset, int propIndex) {
    if (unset) {
      _unSet(propIndex);
    }
  }

  public boolean _isAnythingSet() {
    return !setFlags.isEmpty();
  }

  public Object _getKey() {
    return null;
  }

  public boolean _hasKey() {
    return false;
  }

  public boolean _isPropertyAKey(Munger.ReaderEventInfo info) {
    return false;
  }

  public void _validate() throws IllegalArgumentException {
  }

  public String _getElementName(int propIndex) {
    return null;
  }

  /** The path of one of this bean's elements below the root, such as "/property/name". */
  protected String _getPropertyXpath(String elementName) {
    return _getXpath() + "/" + elementName;
  }

  private String _getXpath() {
    return parent == null ? "" : parent._getPropertyXpath(parent._getElementName(parentPropertyIndex));
  }

  // Parents and children

  public boolean isChildProperty(DescriptorBean parent, int propIndex) {
    return this.parent == parent && parentPropertyIndex == propIndex;
  }

  /** Attaches the child at the index; false when it was attached there already. */
  protected boolean _setParent(AbstractDescriptorBean child, DescriptorBean parent, int propIndex) {
    if (child.isChildProperty(parent, propIndex)) {
      return false;
    }
    child.parent = (AbstractDescriptorBean) parent;
    child.parentPropertyIndex = propIndex;
    return true;
  }

  /** Refuses a value that is not a bean, or that is a child of another bean or property. */
  protected void _checkIsPotentialChild(Object value, int propIndex) {
    if (!(value instanceof AbstractDescriptorBean)
        || ((AbstractDescriptorBean) value).parent != null && !((AbstractDescriptorBean) value).isChildProperty(this, propIndex)) {
      throw new IllegalArgumentException(value + " can't be a child of " + this + " at property " + propIndex);
    }
  }

  protected void _postCreate(AbstractDescriptorBean child) {
  }

  protected void _preDestroy(AbstractDescriptorBean child) {
  }

  protected void _markDestroyed(AbstractDescriptorBean child) {
    child.parent = null;
    child.parentPropertyIndex = -1;
  }

  /** Removes a single child through this bean's own destroy method for the property. */
  public void _destroySingleton(String propertyName, DescriptorBean child) {
    try {
      for (Method method : getClass().getMethods()) {
        if (method.getName().equals("destroy" + propertyName) && method.getParameterCount() == 1) {
          method.invoke(this, child);
          return;
        }
      }
      throw new IllegalArgumentException("No single child " + propertyName + " in " + getClass().getName());
    } catch (InvocationTargetException e) {
      if (e.getCause() instanceof RuntimeException) {
        throw (RuntimeException) e.getCause();
      }
      throw new UndeclaredThrowableException(e.getCause());
    } catch (IllegalAccessException e) {
      throw new UndeclaredThrowableException(e);
    }
  }

  protected ReferenceManager _getReferenceManager() {
    AbstractDescriptorBean root = this;
    while (root.parent != null) {
      root = root.parent;
    }
    if (root.referenceManager == null) {
      root.referenceManager = new ReferenceManager();
    }
    return root.referenceManager;
  }

  // The tree as a whole

  /** The hash of this bean's tree: equal settings give equal values. */
  public long _computeHashValue() {
    return _getHelper().computeHashValue(new CRC32());
  }

  /** A copy of this bean's tree, leaving out the named properties of this bean. */
  public AbstractDescriptorBean _createCopy(List excludeProps) {
    return _getHelper().createCopy(this, false, excludeProps);
  }

  /** The differences of a proposed tree against this one, a bean of the same class. */
  public BeanUpdateEvent[] _computeDiff(AbstractDescriptorBean proposed) {
    List<BeanUpdateEvent> events = new ArrayList<>();
    _getHelper().diff(proposed, events);
    return events.toArray(new BeanUpdateEvent[0]);
  }

  /** Applies the differences that _computeDiff found to this tree. */
  public void _applyUpdates(BeanUpdateEvent[] events) {
    for (BeanUpdateEvent event : events) {
      AbstractDescriptorBeanHelper sourceHelper = ((AbstractDescriptorBean) event.getSourceBean())._getHelper();
      for (BeanUpdateEvent.PropertyUpdate update : event.getUpdateList()) {
        sourceHelper.applyPropertyUpdate(event, update);
      }
    }
  }
}
