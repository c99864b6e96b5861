/*
 * Declares a name with a set check, an array of ConfigurationPropertyMBean children managed by
 * add, set, create and destroy, and a store of objects under names through putValue and getValue.
 */
package weblogic.management.configuration;

public interface WebserviceSecurityConfigurationMBean {
  String getName();

  boolean isNameSet();

  void setName(String value);

  void addConfigurationProperty(ConfigurationPropertyMBean value);

  ConfigurationPropertyMBean[] getConfigurationProperties();

  boolean isConfigurationPropertiesSet();

  void setConfigurationProperties(ConfigurationPropertyMBean[] value);

  ConfigurationPropertyMBean createConfigurationProperty();

  void destroyConfigurationProperty(ConfigurationPropertyMBean value);

  void putValue(String name, Object value);

  Object getValue(String name);
}
