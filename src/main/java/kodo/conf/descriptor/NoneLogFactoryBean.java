/*
 * Adds no methods to LogBean; it only narrows that type.
 */
package kodo.conf.descriptor;

public interface NoneLogFactoryBean extends LogBean {

}
