/*
 * Two int sizes, cache and soft-reference, each with a getter, a setter and an is...Set query.
 */
package kodo.conf.descriptor;

public interface LRUQueryCacheBean extends QueryCacheBean {
  int getCacheSize();

  boolean isCacheSizeSet();

  void setCacheSize(int value);

  int getSoftReferenceSize();

  boolean isSoftReferenceSizeSet();

  void setSoftReferenceSize(int value);
}
