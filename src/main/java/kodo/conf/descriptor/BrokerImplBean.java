/*
 * Interface with no members; implementing it adds only the type.
 */
package kodo.conf.descriptor;

public interface BrokerImplBean {

}
