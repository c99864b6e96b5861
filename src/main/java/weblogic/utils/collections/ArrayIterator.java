/*
 * Walks an array in index order without copying it; remove is left to Iterator's default, which
 * throws.
 */
package weblogic.utils.collections;

import java.util.Iterator;
import java.util.NoSuchElementException;

public class ArrayIterator implements Iterator {
  private final Object[] array;
  /**
   * Next index to return; equals array.length once every element is returned.
   */
  private int next;

  public ArrayIterator(Object[] array) {
    this.array = array;
  }

  public boolean hasNext() {
    return next < array.length;
  }

  public Object next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    return array[next++];
  }
}
