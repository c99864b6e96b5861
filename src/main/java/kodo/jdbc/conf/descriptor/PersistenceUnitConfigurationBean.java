/*
 * Declares no members; PersistenceUnitConfigurationBeanImpl implements it.
 */
package kodo.jdbc.conf.descriptor;

public interface PersistenceUnitConfigurationBean {
}
