/*
 * Empty supertype of LRUQueryCacheBean, implemented by QueryCacheBeanImpl.
 */
package kodo.conf.descriptor;

public interface QueryCacheBean {

}
