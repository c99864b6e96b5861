/*
 * Extends DataCacheManagerBean without adding any method.
 */
package kodo.conf.descriptor;

public interface KodoDataCacheManagerBean extends DataCacheManagerBean {

}
