/*
 * Interface with no members, used only as a type.
 */
package kodo.conf.descriptor;

public interface PersistenceCompatibilityBean {

}
