/*
 * Chains the iterators of a list into one sequence in list order, moving to the next iterator
 * whenever the current one runs dry.
 */
package weblogic.utils.collections;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * Walks a list of iterators in turn.
 */
public class CombinedIterator implements Iterator {
  private final Iterator<Iterator> iterators;
  private Iterator current;

  public CombinedIterator(List iterators) {
    this.iterators = iterators.iterator();
  }

  public boolean hasNext() {
    // Skips empty iterators and null list entries alike, so for a list of an empty iterator and
    // one holding x, hasNext moves to the second and returns true.
    while (current == null || !current.hasNext()) {
      if (!iterators.hasNext()) {
        return false;
      }
      current = iterators.next();
    }
    return true;
  }

  public Object next() {
    if (!hasNext()) {
      throw new NoSuchElementException();
    }
    // Relies on hasNext having left current on an iterator that has an element.
    return current.next();
  }
}
