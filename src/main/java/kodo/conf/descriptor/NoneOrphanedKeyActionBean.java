/*
 * Subtype of OrphanedKeyActionBean with no methods of its own.
 */
package kodo.conf.descriptor;

public interface NoneOrphanedKeyActionBean extends OrphanedKeyActionBean {

}
