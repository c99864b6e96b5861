/*
 * Security token configuration exposing its type and values put and read by name.
 */
package weblogic.management.configuration;

public interface WebserviceSecurityTokenMBean extends WebserviceSecurityConfigurationMBean {
  String getType();

  void putValue(String name, Object value);

  Object getValue(String name);
}
