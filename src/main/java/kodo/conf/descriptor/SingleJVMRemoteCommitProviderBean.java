/*
 * Subtype of RemoteCommitProviderBean that adds no members of its own.
 */
package kodo.conf.descriptor;

public interface SingleJVMRemoteCommitProviderBean extends RemoteCommitProviderBean {

}
