/*
 * Empty subtype of SavepointManagerBean, which itself has no methods.
 */
package kodo.conf.descriptor;

public interface DefaultSavepointManagerBean extends SavepointManagerBean {

}
