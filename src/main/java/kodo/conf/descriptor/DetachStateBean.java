/*
 * Empty supertype shared by the two detach option interfaces.
 */
package kodo.conf.descriptor;

public interface DetachStateBean {

}
