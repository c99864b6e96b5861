/*
 * Empty supertype of DefaultSavepointManagerBean, implemented by SavepointManagerBeanImpl.
 */
package kodo.conf.descriptor;

public interface SavepointManagerBean {

}
