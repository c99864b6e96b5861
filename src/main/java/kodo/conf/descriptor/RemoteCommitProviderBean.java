/*
 * Empty supertype implemented by RemoteCommitProviderBeanImpl.
 */
package kodo.conf.descriptor;

public interface RemoteCommitProviderBean {

}
