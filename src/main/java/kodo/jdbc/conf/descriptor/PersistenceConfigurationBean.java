/*
 * Holds an array of persistence unit configuration beans. It declares ways to add, remove,
 * replace, create and destroy entries, plus a check for whether the array was explicitly set.
 */
package kodo.jdbc.conf.descriptor;

public interface PersistenceConfigurationBean {
  void addPersistenceUnitConfiguration(PersistenceUnitConfigurationBean value);

  PersistenceUnitConfigurationBean[] getPersistenceUnitConfigurations();

  boolean isPersistenceUnitConfigurationsSet();

  void removePersistenceUnitConfiguration(PersistenceUnitConfigurationBean value);

  void setPersistenceUnitConfigurations(PersistenceUnitConfigurationBean[] value);

  PersistenceUnitConfigurationBean createPersistenceUnitConfiguration();

  void destroyPersistenceUnitConfiguration(PersistenceUnitConfigurationBean value);
}
