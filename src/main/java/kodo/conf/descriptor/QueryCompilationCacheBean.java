/*
 * Empty supertype of DefaultQueryCompilationCacheBean, implemented by
 * QueryCompilationCacheBeanImpl.
 */
package kodo.conf.descriptor;

public interface QueryCompilationCacheBean {

}
