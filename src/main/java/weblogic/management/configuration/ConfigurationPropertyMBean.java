/*
 * Declares no methods; WebserviceSecurityConfigurationMBean uses it as its child element type.
 */
package weblogic.management.configuration;

public interface ConfigurationPropertyMBean {

}
