/*
 * Member-less interface, used only as a type.
 */
package kodo.conf.descriptor;

public interface LockManagerBean {

}
