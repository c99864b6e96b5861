/*
 * Declares no members, so it serves only as a type to implement or reference.
 */
package kodo.conf.descriptor;

public interface SequenceBean {

}
