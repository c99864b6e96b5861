/*
 * Implements a descriptor bean that owns up to three single child beans: instrumentation at
 * property index 0, harvester at 1 and watch notification at 2. Each setter attaches a new child
 * by setting its parent and registering it with the reference manager, and refuses a second,
 * different child. Each create method builds the child and passes it to the setter. Each destroy
 * method refuses removal while resolved references to the child remain. The nested Helper walks,
 * hashes, diffs, copies and applies updates for the three children, and the two schema helpers map
 * their element names to the same indexes.
 */
package weblogic.diagnostics.descriptor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.CRC32;

import weblogic.descriptor.BeanAlreadyExistsException;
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

public class WLDFResourceBeanImpl extends AbstractDescriptorBean implements WLDFResourceBean, Serializable {
  /**
   * The three child slots for indexes 0, 1 and 2; each is null until a child is set, and again
   * after it is destroyed or reset.
   */
  private WLDFInstrumentationBean _Instrumentation;
  private WLDFHarvesterBean _Harvester;
  private WLDFWatchNotificationBean _WatchNotification;

  public WLDFResourceBeanImpl() {
    _initializeProperty(-1);
  }

  public WLDFResourceBeanImpl(DescriptorBean parent, int propIndex) {
    super(parent, propIndex);
    _initializeProperty(-1);
  }

  public WLDFInstrumentationBean getInstrumentation() {
    return _Instrumentation;
  }

  public boolean isInstrumentationSet() {
    return _isSet(0);
  }

  public void setInstrumentation(WLDFInstrumentationBean value) {
    // Throws BeanAlreadyExistsException only when a different non-null child is already held;
    // setting the same instance again, or null, passes. Example: after createInstrumentation, a
    // second call builds another bean and fails here.
    if (value != null && getInstrumentation() != null && value != getInstrumentation()) {
      throw new BeanAlreadyExistsException(getInstrumentation() + " has already been created");
    }
    if (value != null) {
      AbstractDescriptorBean child = (AbstractDescriptorBean) value;
      // Registration and _postCreate run only when _setParent returns true; otherwise the field is
      // still assigned but nothing is registered here.
      if (_setParent(child, this, 0)) {
        _getReferenceManager().registerBean(child, false);
        _postCreate(child);
      }
    }
    // The old child is captured so _postSet gets both sides of the change; a null value simply
    // empties the slot.
    WLDFInstrumentationBean old = _Instrumentation;
    _Instrumentation = value;
    _postSet(0, old, value);
  }

  public WLDFInstrumentationBean createInstrumentation() {
    // The child is built with this bean as parent and index -1; the setter then attaches it at
    // index 0 through _setParent.
    WLDFInstrumentationBeanImpl value = new WLDFInstrumentationBeanImpl(this, -1);
    setInstrumentation(value);
    return value;
  }

  public void destroyInstrumentation(WLDFInstrumentationBean value) {
    // The argument is not read: the child currently held at index 0 is the one removed, and
    // nothing happens when the slot is empty.
    AbstractDescriptorBean child = (AbstractDescriptorBean) _Instrumentation;
    if (child == null) {
      return;
    }
    List references = _getReferenceManager().getResolvedReferences(child);
    // A null or empty reference list allows removal; any resolved reference throws
    // BeanRemoveRejectedException before anything changes.
    if (references != null && references.size() > 0) {
      throw new BeanRemoveRejectedException(child, references);
    }
    // The child is unregistered and marked destroyed while the field still points at it, and then
    // the slot is cleared through the setter so _postSet sees the old child.
    _getReferenceManager().unregisterBean(child);
    _markDestroyed(child);
    setInstrumentation(null);
  }

  public WLDFHarvesterBean getHarvester() {
    return _Harvester;
  }

  public boolean isHarvesterSet() {
    return _isSet(1);
  }

  public void setHarvester(WLDFHarvesterBean value) {
    // Same rules as the instrumentation setter, applied to the harvester slot at index 1.
    if (value != null && getHarvester() != null && value != getHarvester()) {
      throw new BeanAlreadyExistsException(getHarvester() + " has already been created");
    }
    if (value != null) {
      AbstractDescriptorBean child = (AbstractDescriptorBean) value;
      if (_setParent(child, this, 1)) {
        _getReferenceManager().registerBean(child, false);
        _postCreate(child);
      }
    }
    WLDFHarvesterBean old = _Harvester;
    _Harvester = value;
    _postSet(1, old, value);
  }

  public WLDFHarvesterBean createHarvester() {
    WLDFHarvesterBeanImpl value = new WLDFHarvesterBeanImpl(this, -1);
    setHarvester(value);
    return value;
  }

  public void destroyHarvester(WLDFHarvesterBean value) {
    // As with instrumentation, the held harvester is removed whatever the argument is, and
    // references to it block the removal.
    AbstractDescriptorBean child = (AbstractDescriptorBean) _Harvester;
    if (child == null) {
      return;
    }
    List references = _getReferenceManager().getResolvedReferences(child);
    if (references != null && references.size() > 0) {
      throw new BeanRemoveRejectedException(child, references);
    }
    _getReferenceManager().unregisterBean(child);
    _markDestroyed(child);
    setHarvester(null);
  }

  public WLDFWatchNotificationBean getWatchNotification() {
    return _WatchNotification;
  }

  public boolean isWatchNotificationSet() {
    return _isSet(2);
  }

  public void setWatchNotification(WLDFWatchNotificationBean value) {
    // Same rules as the instrumentation setter, applied to the watch-notification slot at index 2.
    if (value != null && getWatchNotification() != null && value != getWatchNotification()) {
      throw new BeanAlreadyExistsException(getWatchNotification() + " has already been created");
    }
    if (value != null) {
      AbstractDescriptorBean child = (AbstractDescriptorBean) value;
      if (_setParent(child, this, 2)) {
        _getReferenceManager().registerBean(child, false);
        _postCreate(child);
      }
    }
    WLDFWatchNotificationBean old = _WatchNotification;
    _WatchNotification = value;
    _postSet(2, old, value);
  }

  public WLDFWatchNotificationBean createWatchNotification() {
    WLDFWatchNotificationBeanImpl value = new WLDFWatchNotificationBeanImpl(this, -1);
    setWatchNotification(value);
    return value;
  }

  public void destroyWatchNotification(WLDFWatchNotificationBean value) {
    // Removes the held watch-notification child, if any, under the same reference check and order
    // as the other destroy methods.
    AbstractDescriptorBean child = (AbstractDescriptorBean) _WatchNotification;
    if (child == null) {
      return;
    }
    List references = _getReferenceManager().getResolvedReferences(child);
    if (references != null && references.size() > 0) {
      throw new BeanRemoveRejectedException(child, references);
    }
    _getReferenceManager().unregisterBean(child);
    _markDestroyed(child);
    setWatchNotification(null);
  }

  protected void _unSet(int propIndex) {
    // Indexes 0 to 2 are reset to null here and marked as not set; any other non-negative index
    // goes to the superclass.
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
    // Cases fall through for the reset-all path: -1 starts at case 2, clears slots 2, 1 and 0 in
    // turn, and default returns true. A single index such as 1 clears only the harvester and
    // returns at once, while an index such as 5 reaches default and returns false.
    boolean isAll = propIndex <= -1;
    switch (isAll ? 2 : propIndex) {
      case 2:
        _WatchNotification = null;
        if (!isAll) {
          return true;
        }
      case 1:
        _Harvester = null;
        if (!isAll) {
          return true;
        }
      case 0:
        _Instrumentation = null;
        if (!isAll) {
          return true;
        }
      default:
        return isAll;
    }
  }

  protected static class Helper extends AbstractDescriptorBeanHelper {
    private WLDFResourceBeanImpl bean;

    protected Helper(WLDFResourceBeanImpl bean) {
      super(bean);
      this.bean = bean;
    }

    public String getPropertyName(int propIndex) {
      switch (propIndex) {
        case 0:
          return "Instrumentation";
        case 1:
          return "Harvester";
        case 2:
          return "WatchNotification";
        default:
          return super.getPropertyName(propIndex);
      }
    }

    public int getPropertyIndex(String propName) {
      if (propName.equals("Instrumentation")) {
        return 0;
      }
      if (propName.equals("Harvester")) {
        return 1;
      }
      if (propName.equals("WatchNotification")) {
        return 2;
      }
      return super.getPropertyIndex(propName);
    }

    /**
     * Only non-null children are included, in index order 0, 1, 2, each wrapped in a one-element
     * array iterator; with no children the iterator is empty.
     */
    public Iterator getChildren() {
      List iterators = new ArrayList();
      if (bean.getInstrumentation() != null) {
        iterators.add(new ArrayIterator(new WLDFInstrumentationBean[] { bean.getInstrumentation() }));
      }
      if (bean.getHarvester() != null) {
        iterators.add(new ArrayIterator(new WLDFHarvesterBean[] { bean.getHarvester() }));
      }
      if (bean.getWatchNotification() != null) {
        iterators.add(new ArrayIterator(new WLDFWatchNotificationBean[] { bean.getWatchNotification() }));
      }
      return new CombinedIterator(iterators);
    }

    protected long computeHashValue(CRC32 crc) {
      StringBuffer buf = new StringBuffer();
      long superValue = super.computeHashValue(crc);
      if (superValue != 0) {
        buf.append(String.valueOf(superValue));
      }
      // Child hashes are appended in the order harvester, instrumentation, watch notification, not
      // index order, and each is skipped when it is 0; changing this order changes the resulting
      // CRC.
      long childValue;
      childValue = computeChildHashValue(bean.getHarvester());
      if (childValue != 0) {
        buf.append(String.valueOf(childValue));
      }
      childValue = computeChildHashValue(bean.getInstrumentation());
      if (childValue != 0) {
        buf.append(String.valueOf(childValue));
      }
      childValue = computeChildHashValue(bean.getWatchNotification());
      if (childValue != 0) {
        buf.append(String.valueOf(childValue));
      }
      crc.update(buf.toString().getBytes());
      return crc.getValue();
    }

    protected void computeDiff(AbstractDescriptorBean proposedBean) {
      super.computeDiff(proposedBean);
      WLDFResourceBeanImpl proposed = (WLDFResourceBeanImpl) proposedBean;
      // Children are compared in the same order used for hashing; the cast requires the proposed
      // bean to be a WLDFResourceBeanImpl.
      computeChildDiff("Harvester", bean.getHarvester(), proposed.getHarvester(), false);
      computeChildDiff("Instrumentation", bean.getInstrumentation(), proposed.getInstrumentation(), false);
      computeChildDiff("WatchNotification", bean.getWatchNotification(), proposed.getWatchNotification(), false);
    }

    protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
      WLDFResourceBeanImpl source = (WLDFResourceBeanImpl) event.getSourceBean();
      WLDFResourceBeanImpl proposed = (WLDFResourceBeanImpl) event.getProposedBean();
      String name = update.getPropertyName();
      int type = update.getUpdateType();
      // Derived updates are ignored before the property name is examined.
      if (update.isDerivedUpdate()) {
        return;
      }
      if (name.equals("Harvester")) {
        // ADD passes the proposed harvester through createCopy and sets the result on the source.
        // A non-null result that differs from a harvester the source already holds makes the
        // setter throw. REMOVE destroys the source's harvester through _destroySingleton, and any
        // other type raises an AssertionError.
        if (type == BeanUpdateEvent.PropertyUpdate.ADD) {
          source.setHarvester((WLDFHarvesterBean) createCopy((AbstractDescriptorBean) proposed.getHarvester()));
        } else if (type == BeanUpdateEvent.PropertyUpdate.REMOVE) {
          source._destroySingleton("Harvester", (DescriptorBean) source.getHarvester());
        } else {
          throw new AssertionError("Invalid type: " + type);
        }
        // After the add or remove, _conditionalUnset is called with the update's unset flag and
        // index 1, the harvester's slot.
        source._conditionalUnset(update.isUnsetUpdate(), 1);
      } else if (name.equals("Instrumentation")) {
        if (type == BeanUpdateEvent.PropertyUpdate.ADD) {
          source.setInstrumentation((WLDFInstrumentationBean) createCopy((AbstractDescriptorBean) proposed.getInstrumentation()));
        } else if (type == BeanUpdateEvent.PropertyUpdate.REMOVE) {
          source._destroySingleton("Instrumentation", (DescriptorBean) source.getInstrumentation());
        } else {
          throw new AssertionError("Invalid type: " + type);
        }
        source._conditionalUnset(update.isUnsetUpdate(), 0);
      } else if (name.equals("WatchNotification")) {
        if (type == BeanUpdateEvent.PropertyUpdate.ADD) {
          source.setWatchNotification((WLDFWatchNotificationBean) createCopy((AbstractDescriptorBean) proposed.getWatchNotification()));
        } else if (type == BeanUpdateEvent.PropertyUpdate.REMOVE) {
          source._destroySingleton("WatchNotification", (DescriptorBean) source.getWatchNotification());
        } else {
          throw new AssertionError("Invalid type: " + type);
        }
        source._conditionalUnset(update.isUnsetUpdate(), 2);
      } else {
        super.applyPropertyUpdate(event, update);
      }
    }

    protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean flag, List excludeProps) {
      WLDFResourceBeanImpl copy = (WLDFResourceBeanImpl) initialCopy;
      super.finishCopy(copy, flag, excludeProps);
      // A child is copied only when the original has it set, the copy has not already set it, and
      // excludeProps does not name it; a null excludeProps excludes nothing.
      if ((excludeProps == null || !excludeProps.contains("Harvester")) && bean.isHarvesterSet() && !copy._isSet(1)) {
        WLDFHarvesterBean original = bean.getHarvester();
        // Clearing the slot first means a child already held by the copy cannot trip the
        // already-created check in the setter; a null original leaves the slot null.
        copy.setHarvester(null);
        copy.setHarvester(original == null ? null : (WLDFHarvesterBean) createCopy((AbstractDescriptorBean) original, flag));
      }
      if ((excludeProps == null || !excludeProps.contains("Instrumentation")) && bean.isInstrumentationSet() && !copy._isSet(0)) {
        WLDFInstrumentationBean original = bean.getInstrumentation();
        copy.setInstrumentation(null);
        copy.setInstrumentation(original == null ? null : (WLDFInstrumentationBean) createCopy((AbstractDescriptorBean) original, flag));
      }
      if ((excludeProps == null || !excludeProps.contains("WatchNotification")) && bean.isWatchNotificationSet() && !copy._isSet(2)) {
        WLDFWatchNotificationBean original = bean.getWatchNotification();
        copy.setWatchNotification(null);
        copy.setWatchNotification(original == null ? null : (WLDFWatchNotificationBean) createCopy((AbstractDescriptorBean) original, flag));
      }
      return copy;
    }

    protected void inferSubTree(Class clazz, Object annotation) {
      super.inferSubTree(clazz, annotation);
      // The children are visited in the same harvester, instrumentation, watch-notification order
      // as hashing and diffing.
      inferSubTree(bean.getHarvester(), clazz, annotation);
      inferSubTree(bean.getInstrumentation(), clazz, annotation);
      inferSubTree(bean.getWatchNotification(), clazz, annotation);
    }
  }

  /**
   * Each call returns a new helper, whereas _getSchemaHelper2 returns the shared static one.
   */
  public Munger.SchemaHelper _getSchemaHelper() {
    return new SchemaHelper();
  }

  public String _getElementName(int propIndex) {
    switch (propIndex) {
      case 0:
        return "instrumentation";
      case 1:
        return "harvester";
      case 2:
        return "watch-notification";
      default:
        return super._getElementName(propIndex);
    }
  }

  public static class SchemaHelper extends AbstractSchemaHelper implements Munger.SchemaHelper {
    public int getPropertyIndex(String name) {
      // Element names are lower case and hyphenated, while Helper uses capitalised property names;
      // for example "watch-notification" here and "WatchNotification" there both map to index 2.
      if (name.equals("instrumentation")) {
        return 0;
      }
      if (name.equals("harvester")) {
        return 1;
      }
      if (name.equals("watch-notification")) {
        return 2;
      }
      return super.getPropertyIndex(name);
    }

    /**
     * Indexes 0 to 2 are reported as beans, and getSchemaHelper below supplies the matching child
     * helper for each.
     */
    public boolean isBean(int propIndex) {
      switch (propIndex) {
        case 0:
        case 1:
        case 2:
          return true;
        default:
          return super.isBean(propIndex);
      }
    }

    public Munger.SchemaHelper getSchemaHelper(int propIndex) {
      switch (propIndex) {
        case 0:
          // A new child helper is created on each call; SchemaHelper2 below hands out the
          // children's SchemaHelper2 types instead.
          return new WLDFInstrumentationBeanImpl.SchemaHelper();
        case 1:
          return new WLDFHarvesterBeanImpl.SchemaHelper();
        case 2:
          return new WLDFWatchNotificationBeanImpl.SchemaHelper();
        default:
          return super.getSchemaHelper(propIndex);
      }
    }
  }

  /**
   * One static instance serves all beans of this class; SchemaHelper2 declares no fields.
   */
  private static SchemaHelper2 _schemaHelper = new SchemaHelper2();

  public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
    return _schemaHelper;
  }

  public static class SchemaHelper2 extends AbstractSchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {
    public int getPropertyIndex(String name) {
      if (name.equals("instrumentation")) {
        return 0;
      }
      if (name.equals("harvester")) {
        return 1;
      }
      if (name.equals("watch-notification")) {
        return 2;
      }
      return super.getPropertyIndex(name);
    }

    public boolean isBean(int propIndex) {
      switch (propIndex) {
        case 0:
        case 1:
        case 2:
          return true;
        default:
          return super.isBean(propIndex);
      }
    }

    /**
     * Builds new child SchemaHelper2 objects on each call rather than reusing the children's own
     * static instances.
     */
    public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex) {
      switch (propIndex) {
        case 0:
          return new WLDFInstrumentationBeanImpl.SchemaHelper2();
        case 1:
          return new WLDFHarvesterBeanImpl.SchemaHelper2();
        case 2:
          return new WLDFWatchNotificationBeanImpl.SchemaHelper2();
        default:
          return super.getSchemaHelper(propIndex);
      }
    }

    /**
     * Returns the same element names as _getElementName on the bean, so the static helper and the
     * bean agree.
     */
    public String getElementName(int propIndex) {
      switch (propIndex) {
        case 0:
          return "instrumentation";
        case 1:
          return "harvester";
        case 2:
          return "watch-notification";
        default:
          return super.getElementName(propIndex);
      }
    }
  }
}
