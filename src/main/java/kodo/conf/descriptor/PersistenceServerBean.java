/*
 * Member-less interface; implementing it adds only the type.
 */
package kodo.conf.descriptor;

public interface PersistenceServerBean {

}
