/*
 * Empty supertype of KodoDataCacheManagerBean, implemented by DataCacheManagerBeanImpl.
 */
package kodo.conf.descriptor;

public interface DataCacheManagerBean {

}
