/*
 * Subtype of UpdateManagerBean that adds no members of its own.
 */
package kodo.jdbc.conf.descriptor;

public interface OperationOrderUpdateManagerBean extends UpdateManagerBean {

}
