package weblogic.management.configuration;

public interface WebserviceSecurityConfigurationMBean {
  String getName();

  boolean isNameSet();

  void setName(String param0);

  void addConfigurationProperty(ConfigurationPropertyMBean value);

  ConfigurationPropertyMBean[] getConfigurationProperties();

  boolean isConfigurationPropertiesSet();

  void setConfigurationProperties(ConfigurationPropertyMBean[] param0);

  ConfigurationPropertyMBean createConfigurationProperty();

  void destroyConfigurationProperty(ConfigurationPropertyMBean value);

  void putValue(String name, Object value);

  Object getValue(String name);
}
