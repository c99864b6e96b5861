/*
 * Empty supertype of Log4JLogFactoryBean and NoneLogFactoryBean.
 */
package kodo.conf.descriptor;

public interface LogBean {

}
