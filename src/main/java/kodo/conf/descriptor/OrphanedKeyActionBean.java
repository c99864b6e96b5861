/*
 * Empty supertype of NoneOrphanedKeyActionBean.
 */
package kodo.conf.descriptor;

public interface OrphanedKeyActionBean {

}
