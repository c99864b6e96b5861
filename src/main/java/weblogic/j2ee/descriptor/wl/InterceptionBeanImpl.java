/*
 * Holds three child-bean arrays, Associations (index 0), Processors (1) and ProcessorTypes (2),
 * written as the elements association, processor and processor-type. Each array follows the same
 * flow: create builds a child with this bean as parent and index -1, then adds it; add extends the
 * array and calls set; set adopts new children before storing the array and reporting the change.
 * destroy removes the element, refuses while other beans still resolve references to it, then
 * unregisters it and marks it destroyed. The nested Helper replays updates, diffs, hashes and
 * copies in the order Associations, ProcessorTypes, Processors.
 */
package weblogic.j2ee.descriptor.wl;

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

public class InterceptionBeanImpl extends AbstractDescriptorBean implements InterceptionBean, Serializable {
  /**
   * None of the three arrays is ever null: _initializeProperty starts each one empty and every
   * setter turns a null argument into an empty array, which the Helper's loops rely on.
   */
  private AssociationBean[] _Associations;
  private ProcessorBean[] _Processors;
  private ProcessorTypeBean[] _ProcessorTypes;

  public InterceptionBeanImpl() {
    _initializeProperty(-1);
  }

  public InterceptionBeanImpl(DescriptorBean parent, int propIndex) {
    super(parent, propIndex);
    _initializeProperty(-1);
  }

  /**
   * Returns without change when the bean already answers isChildProperty for this parent and index
   * 0.
   */
  public void addAssociation(AssociationBean value) {
    _getHelper()._ensureNonNull(value);
    if (((AbstractDescriptorBean) value).isChildProperty(this, 0)) {
      return;
    }
    AssociationBean[] _new;
    // When the property is unset, the new array holds only value, whatever the field contains;
    // otherwise _extendArray builds an array of the current elements plus value.
    if (_isSet(0)) {
      _new = (AssociationBean[]) _getHelper()._extendArray(getAssociations(), AssociationBean.class, value);
    } else {
      _new = new AssociationBean[] { value };
    }
    // All growth goes through setAssociations, so the new child is parented and registered there.
    setAssociations(_new);
  }

  public AssociationBean[] getAssociations() {
    return _Associations;
  }

  public boolean isAssociationsSet() {
    return _isSet(0);
  }

  /**
   * Removing is the same as destroying, including the reference check.
   */
  public void removeAssociation(AssociationBean value) {
    destroyAssociation(value);
  }

  /**
   * A null argument becomes an empty array, so setAssociations(null) leaves zero associations
   * rather than a null field.
   */
  public void setAssociations(AssociationBean[] value) {
    if (value == null) {
      value = new AssociationBeanImpl[0];
    }
    // _setParent's result decides whether a child is registered with the reference manager and
    // passed to _postCreate; a child it returns false for is stored without either step.
    for (int i = 0; i < value.length; i++) {
      AbstractDescriptorBean child = (AbstractDescriptorBean) value[i];
      if (_setParent(child, this, 0)) {
        _getReferenceManager().registerBean(child, false);
        _postCreate(child);
      }
    }
    // The previous array is kept so that _postSet receives both the old and the new value for
    // index 0.
    AssociationBean[] old = _Associations;
    _Associations = value;
    _postSet(0, old, value);
  }

  /**
   * The child is built with this bean as parent and index -1, and joins the array only through
   * addAssociation.
   */
  public AssociationBean createAssociation() {
    AssociationBeanImpl value = new AssociationBeanImpl(this, -1);
    addAssociation(value);
    return value;
  }

  /**
   * _checkIsPotentialChild runs before anything changes. If _removeElement returns an array of the
   * same length, value was not present and nothing else happens.
   */
  public void destroyAssociation(AssociationBean value) {
    _checkIsPotentialChild(value, 0);
    AssociationBean[] old = getAssociations();
    AssociationBean[] _new = (AssociationBean[]) _getHelper()._removeElement(old, AssociationBean.class, value);
    if (old.length == _new.length) {
      return;
    }
    AbstractDescriptorBean child = (AbstractDescriptorBean) value;
    _preDestroy(child);
    // Removal is rejected with BeanRemoveRejectedException when the reference manager still lists
    // resolved references to the child; by then _preDestroy has already run but the array is
    // unchanged.
    List references = _getReferenceManager().getResolvedReferences(child);
    if (references != null && references.size() > 0) {
      throw new BeanRemoveRejectedException(child, references);
    }
    // Only after the reference check does the child leave the reference manager and get marked
    // destroyed; the shorter array is stored last.
    _getReferenceManager().unregisterBean(child);
    _markDestroyed(child);
    setAssociations(_new);
  }

  /**
   * Same flow as addAssociation, keyed on index 1.
   */
  public void addProcessor(ProcessorBean value) {
    _getHelper()._ensureNonNull(value);
    if (((AbstractDescriptorBean) value).isChildProperty(this, 1)) {
      return;
    }
    ProcessorBean[] _new;
    if (_isSet(1)) {
      _new = (ProcessorBean[]) _getHelper()._extendArray(getProcessors(), ProcessorBean.class, value);
    } else {
      _new = new ProcessorBean[] { value };
    }
    setProcessors(_new);
  }

  public ProcessorBean[] getProcessors() {
    return _Processors;
  }

  public boolean isProcessorsSet() {
    return _isSet(1);
  }

  public void removeProcessor(ProcessorBean value) {
    destroyProcessor(value);
  }

  /**
   * Index 1 here must match isProcessorsSet, _initializeProperty and the helper tables; a null
   * argument becomes an empty ProcessorBeanImpl array.
   */
  public void setProcessors(ProcessorBean[] value) {
    if (value == null) {
      value = new ProcessorBeanImpl[0];
    }
    for (int i = 0; i < value.length; i++) {
      AbstractDescriptorBean child = (AbstractDescriptorBean) value[i];
      if (_setParent(child, this, 1)) {
        _getReferenceManager().registerBean(child, false);
        _postCreate(child);
      }
    }
    ProcessorBean[] old = _Processors;
    _Processors = value;
    _postSet(1, old, value);
  }

  public ProcessorBean createProcessor() {
    ProcessorBeanImpl value = new ProcessorBeanImpl(this, -1);
    addProcessor(value);
    return value;
  }

  /**
   * Same checks as destroyAssociation: an absent element is a no-op, and a child with resolved
   * references is rejected before it is unregistered.
   */
  public void destroyProcessor(ProcessorBean value) {
    _checkIsPotentialChild(value, 1);
    ProcessorBean[] old = getProcessors();
    ProcessorBean[] _new = (ProcessorBean[]) _getHelper()._removeElement(old, ProcessorBean.class, value);
    if (old.length == _new.length) {
      return;
    }
    AbstractDescriptorBean child = (AbstractDescriptorBean) value;
    _preDestroy(child);
    List references = _getReferenceManager().getResolvedReferences(child);
    if (references != null && references.size() > 0) {
      throw new BeanRemoveRejectedException(child, references);
    }
    _getReferenceManager().unregisterBean(child);
    _markDestroyed(child);
    setProcessors(_new);
  }

  /**
   * Same flow as addAssociation, keyed on index 2.
   */
  public void addProcessorType(ProcessorTypeBean value) {
    _getHelper()._ensureNonNull(value);
    if (((AbstractDescriptorBean) value).isChildProperty(this, 2)) {
      return;
    }
    ProcessorTypeBean[] _new;
    if (_isSet(2)) {
      _new = (ProcessorTypeBean[]) _getHelper()._extendArray(getProcessorTypes(), ProcessorTypeBean.class, value);
    } else {
      _new = new ProcessorTypeBean[] { value };
    }
    setProcessorTypes(_new);
  }

  public ProcessorTypeBean[] getProcessorTypes() {
    return _ProcessorTypes;
  }

  public boolean isProcessorTypesSet() {
    return _isSet(2);
  }

  public void removeProcessorType(ProcessorTypeBean value) {
    destroyProcessorType(value);
  }

  /**
   * Index 2 throughout; a null argument becomes an empty ProcessorTypeBeanImpl array.
   */
  public void setProcessorTypes(ProcessorTypeBean[] value) {
    if (value == null) {
      value = new ProcessorTypeBeanImpl[0];
    }
    for (int i = 0; i < value.length; i++) {
      AbstractDescriptorBean child = (AbstractDescriptorBean) value[i];
      if (_setParent(child, this, 2)) {
        _getReferenceManager().registerBean(child, false);
        _postCreate(child);
      }
    }
    ProcessorTypeBean[] old = _ProcessorTypes;
    _ProcessorTypes = value;
    _postSet(2, old, value);
  }

  public ProcessorTypeBean createProcessorType() {
    ProcessorTypeBeanImpl value = new ProcessorTypeBeanImpl(this, -1);
    addProcessorType(value);
    return value;
  }

  /**
   * Mirrors destroyAssociation for index 2.
   */
  public void destroyProcessorType(ProcessorTypeBean value) {
    _checkIsPotentialChild(value, 2);
    ProcessorTypeBean[] old = getProcessorTypes();
    ProcessorTypeBean[] _new = (ProcessorTypeBean[]) _getHelper()._removeElement(old, ProcessorTypeBean.class, value);
    if (old.length == _new.length) {
      return;
    }
    AbstractDescriptorBean child = (AbstractDescriptorBean) value;
    _preDestroy(child);
    List references = _getReferenceManager().getResolvedReferences(child);
    if (references != null && references.size() > 0) {
      throw new BeanRemoveRejectedException(child, references);
    }
    _getReferenceManager().unregisterBean(child);
    _markDestroyed(child);
    setProcessorTypes(_new);
  }

  /**
   * A negative index or any of 0 to 2 is reset to an empty array here with only its set flag
   * cleared; any other index goes to the superclass.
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
    // Any negative index counts as all: the switch then enters at case 2 and falls through cases 1
    // and 0, emptying all three arrays before default returns true. A single index such as 1
    // empties only Processors and returns at its case; an index such as 5 hits default and returns
    // false.
    boolean isAll = propIndex <= -1;
    switch (isAll ? 2 : propIndex) {
      case 2:
        _ProcessorTypes = new ProcessorTypeBeanImpl[0];
        if (!isAll) {
          return true;
        }
      case 1:
        _Processors = new ProcessorBeanImpl[0];
        if (!isAll) {
          return true;
        }
      case 0:
        _Associations = new AssociationBeanImpl[0];
        if (!isAll) {
          return true;
        }
      // Reached only for all, which returns true, or for an index not listed, which returns false.
      default:
        return isAll;
    }
  }

  protected static class Helper extends AbstractDescriptorBeanHelper {
    private InterceptionBeanImpl bean;

    protected Helper(InterceptionBeanImpl bean) {
      super(bean);
      this.bean = bean;
    }

    /**
     * These names must match getPropertyIndex, the update and copy checks, and computeDiff's
     * labels, since updates are dispatched by these strings.
     */
    public String getPropertyName(int propIndex) {
      switch (propIndex) {
        case 0:
          return "Associations";
        case 1:
          return "Processors";
        case 2:
          return "ProcessorTypes";
        default:
          return super.getPropertyName(propIndex);
      }
    }

    public int getPropertyIndex(String propName) {
      if (propName.equals("Associations")) {
        return 0;
      }
      if (propName.equals("Processors")) {
        return 1;
      }
      if (propName.equals("ProcessorTypes")) {
        return 2;
      }
      return super.getPropertyIndex(propName);
    }

    /**
     * Children are yielded in index order: associations, then processors, then processor types.
     */
    public Iterator getChildren() {
      List iterators = new ArrayList();
      iterators.add(new ArrayIterator(bean.getAssociations()));
      iterators.add(new ArrayIterator(bean.getProcessors()));
      iterators.add(new ArrayIterator(bean.getProcessorTypes()));
      return new CombinedIterator(iterators);
    }

    /**
     * Within each array the children's hashes are combined by XOR, so their order does not change
     * the value; each nonzero result is appended as decimal text in the order associations,
     * processor types, processors. An array whose XOR is zero adds nothing, for example an empty
     * array or two children with equal hashes.
     */
    protected long computeHashValue(CRC32 crc) {
      StringBuffer buf = new StringBuffer();
      long superValue = super.computeHashValue(crc);
      if (superValue != 0) {
        buf.append(String.valueOf(superValue));
      }
      long childValue;
      childValue = 0;
      for (int i = 0; i < bean.getAssociations().length; i++) {
        childValue ^= computeChildHashValue(bean.getAssociations()[i]);
      }
      if (childValue != 0) {
        buf.append(String.valueOf(childValue));
      }
      childValue = 0;
      for (int i = 0; i < bean.getProcessorTypes().length; i++) {
        childValue ^= computeChildHashValue(bean.getProcessorTypes()[i]);
      }
      if (childValue != 0) {
        buf.append(String.valueOf(childValue));
      }
      childValue = 0;
      for (int i = 0; i < bean.getProcessors().length; i++) {
        childValue ^= computeChildHashValue(bean.getProcessors()[i]);
      }
      if (childValue != 0) {
        buf.append(String.valueOf(childValue));
      }
      crc.update(buf.toString().getBytes());
      return crc.getValue();
    }

    /**
     * After the superclass diff, each array is compared as child beans, in the order associations,
     * processor types, processors.
     */
    protected void computeDiff(AbstractDescriptorBean proposedBean) {
      super.computeDiff(proposedBean);
      InterceptionBeanImpl proposed = (InterceptionBeanImpl) proposedBean;
      computeChildDiff("Associations", bean.getAssociations(), proposed.getAssociations(), false);
      computeChildDiff("ProcessorTypes", bean.getProcessorTypes(), proposed.getProcessorTypes(), false);
      computeChildDiff("Processors", bean.getProcessors(), proposed.getProcessors(), false);
    }

    /**
     * Only ADD and REMOVE are valid for these arrays; any other type throws AssertionError.
     */
    protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
      InterceptionBeanImpl source = (InterceptionBeanImpl) event.getSourceBean();
      String name = update.getPropertyName();
      int type = update.getUpdateType();
      if (update.isDerivedUpdate()) {
        return;
      }
      if (name.equals("Associations")) {
        if (type == BeanUpdateEvent.PropertyUpdate.ADD) {
          // The added bean is replaced in the update by createCopy's result before it is added, so
          // the source adopts that result rather than the bean from the proposed tree.
          update.resetAddedObject(createCopy((AbstractDescriptorBean) update.getAddedObject()));
          source.addAssociation((AssociationBean) update.getAddedObject());
        } else if (type == BeanUpdateEvent.PropertyUpdate.REMOVE) {
          source.removeAssociation((AssociationBean) update.getRemovedObject());
        } else {
          throw new AssertionError("Invalid type: " + type);
        }
        // Only when the array ends up empty is _conditionalUnset given the update's unset flag
        // with index 0; a non-empty array is left as it is.
        if (source.getAssociations().length == 0) {
          source._conditionalUnset(update.isUnsetUpdate(), 0);
        }
      } else if (name.equals("ProcessorTypes")) {
        // Same ADD and REMOVE handling as Associations, unsetting index 2 when the array ends up
        // empty.
        if (type == BeanUpdateEvent.PropertyUpdate.ADD) {
          update.resetAddedObject(createCopy((AbstractDescriptorBean) update.getAddedObject()));
          source.addProcessorType((ProcessorTypeBean) update.getAddedObject());
        } else if (type == BeanUpdateEvent.PropertyUpdate.REMOVE) {
          source.removeProcessorType((ProcessorTypeBean) update.getRemovedObject());
        } else {
          throw new AssertionError("Invalid type: " + type);
        }
        if (source.getProcessorTypes().length == 0) {
          source._conditionalUnset(update.isUnsetUpdate(), 2);
        }
      } else if (name.equals("Processors")) {
        // Same handling again, unsetting index 1 when the array ends up empty.
        if (type == BeanUpdateEvent.PropertyUpdate.ADD) {
          update.resetAddedObject(createCopy((AbstractDescriptorBean) update.getAddedObject()));
          source.addProcessor((ProcessorBean) update.getAddedObject());
        } else if (type == BeanUpdateEvent.PropertyUpdate.REMOVE) {
          source.removeProcessor((ProcessorBean) update.getRemovedObject());
        } else {
          throw new AssertionError("Invalid type: " + type);
        }
        if (source.getProcessors().length == 0) {
          source._conditionalUnset(update.isUnsetUpdate(), 1);
        }
      } else {
        super.applyPropertyUpdate(event, update);
      }
    }

    /**
     * Each array is rebuilt child by child from createCopy with the same flag, but only when it is
     * set on this bean, not listed in excludeProps (null excludes nothing) and not already set on
     * the copy by the superclass step.
     */
    protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean flag, List excludeProps) {
      InterceptionBeanImpl copy = (InterceptionBeanImpl) initialCopy;
      super.finishCopy(copy, flag, excludeProps);
      if ((excludeProps == null || !excludeProps.contains("Associations")) && bean.isAssociationsSet() && !copy._isSet(0)) {
        AssociationBean[] original = bean.getAssociations();
        // A new array of this bean's array length is filled, so the copy does not share this
        // bean's array object.
        AssociationBean[] copied = new AssociationBean[original.length];
        for (int i = 0; i < copied.length; i++) {
          copied[i] = (AssociationBean) createCopy((AbstractDescriptorBean) original[i], flag);
        }
        copy.setAssociations(copied);
      }
      if ((excludeProps == null || !excludeProps.contains("ProcessorTypes")) && bean.isProcessorTypesSet() && !copy._isSet(2)) {
        ProcessorTypeBean[] original = bean.getProcessorTypes();
        ProcessorTypeBean[] copied = new ProcessorTypeBean[original.length];
        for (int i = 0; i < copied.length; i++) {
          copied[i] = (ProcessorTypeBean) createCopy((AbstractDescriptorBean) original[i], flag);
        }
        copy.setProcessorTypes(copied);
      }
      if ((excludeProps == null || !excludeProps.contains("Processors")) && bean.isProcessorsSet() && !copy._isSet(1)) {
        ProcessorBean[] original = bean.getProcessors();
        ProcessorBean[] copied = new ProcessorBean[original.length];
        for (int i = 0; i < copied.length; i++) {
          copied[i] = (ProcessorBean) createCopy((AbstractDescriptorBean) original[i], flag);
        }
        copy.setProcessors(copied);
      }
      return copy;
    }

    /**
     * After the superclass, runs inferSubTree over each child array in the order associations,
     * processor types, processors.
     */
    protected void inferSubTree(Class clazz, Object annotation) {
      super.inferSubTree(clazz, annotation);
      inferSubTree(bean.getAssociations(), clazz, annotation);
      inferSubTree(bean.getProcessorTypes(), clazz, annotation);
      inferSubTree(bean.getProcessors(), clazz, annotation);
    }
  }

  public Munger.SchemaHelper _getSchemaHelper() {
    return new SchemaHelper();
  }

  /**
   * Element names must match both schema helpers' lookups; "processor-type", for example, maps to
   * 2 in each.
   */
  public String _getElementName(int propIndex) {
    switch (propIndex) {
      case 0:
        return "association";
      case 1:
        return "processor";
      case 2:
        return "processor-type";
      default:
        return super._getElementName(propIndex);
    }
  }

  /**
   * Maps element names to indexes and marks all three as bean arrays, handing out a new child
   * SchemaHelper for an index on every call.
   */
  public static class SchemaHelper extends AbstractSchemaHelper implements Munger.SchemaHelper {
    public int getPropertyIndex(String name) {
      if (name.equals("association")) {
        return 0;
      }
      if (name.equals("processor")) {
        return 1;
      }
      if (name.equals("processor-type")) {
        return 2;
      }
      return super.getPropertyIndex(name);
    }

    public boolean isArray(int propIndex) {
      switch (propIndex) {
        case 0:
        case 1:
        case 2:
          return true;
        default:
          return super.isArray(propIndex);
      }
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
     * Each index returns the schema helper of its element class; 1, for example, gives a new
     * ProcessorBeanImpl.SchemaHelper.
     */
    public Munger.SchemaHelper getSchemaHelper(int propIndex) {
      switch (propIndex) {
        case 0:
          return new AssociationBeanImpl.SchemaHelper();
        case 1:
          return new ProcessorBeanImpl.SchemaHelper();
        case 2:
          return new ProcessorTypeBeanImpl.SchemaHelper();
        default:
          return super.getSchemaHelper(propIndex);
      }
    }
  }

  /**
   * One SchemaHelper2 shared by all instances; unlike SchemaHelper it also answers getElementName.
   */
  private static SchemaHelper2 _schemaHelper = new SchemaHelper2();

  public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
    return _schemaHelper;
  }

  public static class SchemaHelper2 extends AbstractSchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {
    public int getPropertyIndex(String name) {
      if (name.equals("association")) {
        return 0;
      }
      if (name.equals("processor")) {
        return 1;
      }
      if (name.equals("processor-type")) {
        return 2;
      }
      return super.getPropertyIndex(name);
    }

    public boolean isArray(int propIndex) {
      switch (propIndex) {
        case 0:
        case 1:
        case 2:
          return true;
        default:
          return super.isArray(propIndex);
      }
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
     * Returns new SchemaHelper2 instances of the child classes, not the static ones those classes
     * share.
     */
    public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex) {
      switch (propIndex) {
        case 0:
          return new AssociationBeanImpl.SchemaHelper2();
        case 1:
          return new ProcessorBeanImpl.SchemaHelper2();
        case 2:
          return new ProcessorTypeBeanImpl.SchemaHelper2();
        default:
          return super.getSchemaHelper(propIndex);
      }
    }

    /**
     * Must agree with _getElementName on the bean.
     */
    public String getElementName(int propIndex) {
      switch (propIndex) {
        case 0:
          return "association";
        case 1:
          return "processor";
        case 2:
          return "processor-type";
        default:
          return super.getElementName(propIndex);
      }
    }
  }
}
