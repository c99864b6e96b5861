package kodo.conf.descriptor;

public interface LRUQueryCacheBean extends QueryCacheBean {
  int getCacheSize();

  boolean isCacheSizeSet();

  void setCacheSize(int param);

  int getSoftReferenceSize();

  boolean isSoftReferenceSizeSet();

  void setSoftReferenceSize(int param);
}
