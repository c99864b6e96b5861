package weblogic.utils.collections;

public interface Pool {

  /** Keeps o for a later remove, or drops it when the pool is full. */
  void add(Object o);

  /** Returns a pooled object, or null when the pool is empty. */
  Object remove();
}
