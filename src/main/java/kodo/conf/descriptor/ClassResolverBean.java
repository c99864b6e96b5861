/*
 * Member-less interface, so any class may implement it without adding methods.
 */
package kodo.conf.descriptor;

public interface ClassResolverBean {

}
