/*
 * An empty interface shared by the provider MBean interfaces and their base implementation.
 */
package weblogic.management.security;

public interface ProviderMBean {

}
