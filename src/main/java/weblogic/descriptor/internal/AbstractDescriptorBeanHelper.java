package weblogic.descriptor.internal;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.zip.CRC32;

import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.BeanUpdateEvent.PropertyUpdate;

/**
 * Names, hashes, diffs, updates and copies the properties of one bean. This base knows no
 * property; each bean's Helper adds its own and calls up for the rest.
 */
public abstract class AbstractDescriptorBeanHelper {
  private final AbstractDescriptorBean bean;

  // The proposed bean and the updates found, while a diff runs
  private AbstractDescriptorBean proposedBean;
  private List<PropertyUpdate> updates;
  private List<BeanUpdateEvent> events;

  protected AbstractDescriptorBeanHelper(AbstractDescriptorBean bean) {
    this.bean = bean;
  }

  public String getPropertyName(int propIndex) {
    return null;
  }

  public int getPropertyIndex(String propName) {
    return -1;
  }

  public Iterator getChildren() {
    return Collections.emptyIterator();
  }

  // Hashing

  protected long computeHashValue(CRC32 crc) {
    return 0;
  }

  /** The hash of one child's tree, 0 for none. */
  protected long computeChildHashValue(Object child) {
    return child == null ? 0 : ((AbstractDescriptorBean) child)._getHelper().computeHashValue(new CRC32());
  }

  // Diffing

  /** Diffs the bean against the proposed one and adds the events found, this bean's after its children's. */
  void diff(AbstractDescriptorBean proposed, List<BeanUpdateEvent> events) {
    proposedBean = proposed;
    updates = new ArrayList<>();
    this.events = events;
    try {
      computeDiff(proposed);
      if (!updates.isEmpty()) {
        events.add(new BeanUpdateEvent(bean, proposed, updates.toArray(new PropertyUpdate[0])));
      }
    } finally {
      proposedBean = null;
      updates = null;
      this.events = null;
    }
  }

  protected void computeDiff(AbstractDescriptorBean proposed) {
  }

  /**
   * Records a change when the values differ, byte arrays by content, or one side is set and the
   * other not. An array of objects gives a remove for each element the proposed array lacks and
   * an add for each element the current one lacks.
   */
  protected void computeDiff(String propName, Object current, Object proposed, boolean dynamic) {
    int index = getPropertyIndex(propName);
    if (current instanceof Object[] || proposed instanceof Object[]) {
      boolean unset = isUnset(index);
      List<Object> added = new ArrayList<>(Arrays.asList(children(proposed)));
      for (Object element : children(current)) {
        if (!added.remove(element)) {
          updates.add(new PropertyUpdate(propName, PropertyUpdate.REMOVE, unset, null, element));
        }
      }
      for (Object element : added) {
        updates.add(new PropertyUpdate(propName, PropertyUpdate.ADD, unset, element, null));
      }
      return;
    }
    if (!Objects.deepEquals(current, proposed) || bean._isSet(index) != proposedBean._isSet(index)) {
      updates.add(new PropertyUpdate(propName, PropertyUpdate.CHANGE, isUnset(index), null, null));
    }
  }

  /**
   * Diffs a single child or an array of children. Keyed children match by key, keyless ones by
   * equal hash; an unmatched proposed child is added, an unmatched current one removed, and
   * matched pairs are diffed in turn.
   */
  protected void computeChildDiff(String propName, Object current, Object proposed, boolean dynamic) {
    boolean unset = isUnset(getPropertyIndex(propName));
    Object[] currentChildren = children(current);
    Object[] proposedChildren = children(proposed);
    boolean[] matched = new boolean[proposedChildren.length];
    for (Object c : currentChildren) {
      AbstractDescriptorBean currentChild = (AbstractDescriptorBean) c;
      int match = findMatch(currentChild, proposedChildren, matched);
      if (match < 0) {
        updates.add(new PropertyUpdate(propName, PropertyUpdate.REMOVE, unset, null, currentChild));
      } else {
        matched[match] = true;
        currentChild._getHelper().diff((AbstractDescriptorBean) proposedChildren[match], events);
      }
    }
    for (int i = 0; i < proposedChildren.length; i++) {
      if (!matched[i]) {
        updates.add(new PropertyUpdate(propName, PropertyUpdate.ADD, unset, proposedChildren[i], null));
      }
    }
  }

  private static Object[] children(Object value) {
    if (value == null) {
      return new Object[0];
    }
    return value instanceof Object[] ? (Object[]) value : new Object[] { value };
  }

  private int findMatch(AbstractDescriptorBean currentChild, Object[] proposedChildren, boolean[] matched) {
    Object key = currentChild._getKey();
    for (int i = 0; i < proposedChildren.length; i++) {
      AbstractDescriptorBean candidate = (AbstractDescriptorBean) proposedChildren[i];
      if (matched[i] || candidate.getClass() != currentChild.getClass()) {
        continue;
      }
      if (key != null ? key.equals(candidate._getKey())
                      : candidate._getKey() == null && computeChildHashValue(currentChild) == computeChildHashValue(candidate)) {
        return i;
      }
    }
    return -1;
  }

  private boolean isUnset(int propIndex) {
    return propIndex >= 0 && !proposedBean._isSet(propIndex);
  }

  // Updating

  protected void applyPropertyUpdate(BeanUpdateEvent event, PropertyUpdate update) {
    throw new IllegalArgumentException("No property " + update.getPropertyName() + " in " + bean.getClass().getName());
  }

  // Copying

  protected AbstractDescriptorBean createCopy(AbstractDescriptorBean original) {
    return createCopy(original, false);
  }

  protected AbstractDescriptorBean createCopy(AbstractDescriptorBean original, boolean flag) {
    return createCopy(original, flag, null);
  }

  /** A new bean of the original's class, finished by the original's Helper. */
  AbstractDescriptorBean createCopy(AbstractDescriptorBean original, boolean flag, List excludeProps) {
    try {
      AbstractDescriptorBean copy = original.getClass().getDeclaredConstructor().newInstance();
      return original._getHelper().finishCopy(copy, flag, excludeProps);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("Can't copy " + original.getClass().getName(), e);
    }
  }

  protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean copy, boolean flag, List excludeProps) {
    return copy;
  }

  // Inference

  protected void inferSubTree(Class clazz, Object annotation) {
  }

  /** Walks into a child, or each child of an array. */
  protected void inferSubTree(Object children, Class clazz, Object annotation) {
    for (Object child : children(children)) {
      ((AbstractDescriptorBean) child)._getHelper().inferSubTree(clazz, annotation);
    }
  }

  // Arrays

  public void _ensureNonNull(Object value) {
    if (value == null) {
      throw new IllegalArgumentException("A null value can't be added");
    }
  }

  /** A new array of the component class: the array and the value after it. */
  public Object[] _extendArray(Object[] array, Class componentClass, Object value) {
    Object[] result = (Object[]) Array.newInstance(componentClass, array.length + 1);
    System.arraycopy(array, 0, result, 0, array.length);
    result[array.length] = value;
    return result;
  }

  /** A new array of the component class: the array without the first element equal to the value. */
  public Object[] _removeElement(Object[] array, Class componentClass, Object value) {
    List<Object> kept = new ArrayList<>(Arrays.asList(array));
    kept.remove(value);
    return kept.toArray((Object[]) Array.newInstance(componentClass, kept.size()));
  }

  /** Each string trimmed, in the same order. */
  public String[] _trimElements(Object[] array) {
    String[] result = new String[array.length];
    for (int i = 0; i < array.length; i++) {
      result[i] = array[i] == null ? null : ((String) array[i]).trim();
    }
    return result;
  }

  public byte[] _cloneArray(byte[] array) {
    return array == null ? null : array.clone();
  }

  public void _clearArray(byte[] array) {
    if (array != null) {
      Arrays.fill(array, (byte) 0);
    }
  }
}
