package weblogic.utils.collections;

/** A bounded pool handing back the most recently added object first. */
public class StackPool implements Pool {

  private final Object[] items;
  private int count;

  public StackPool(int size) {
    items = new Object[size];
  }

  // synchronized: callers share one static pool across threads
  public synchronized void add(Object o) {
    if (count < items.length) {
      items[count++] = o;
    }
  }

  public synchronized Object remove() {
    if (count == 0) {
      return null;
    }
    Object o = items[--count];
    items[count] = null;
    return o;
  }
}
