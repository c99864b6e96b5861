/*
 * A name and value string pair. Each setter may throw IllegalArgumentException, and each value has
 * an is...Set query.
 */
package kodo.conf.descriptor;

public interface PersistenceConfigurationPropertyBean {
  String getName();

  boolean isNameSet();

  void setName(String value) throws IllegalArgumentException;

  String getValue();

  boolean isValueSet();

  void setValue(String value) throws IllegalArgumentException;
}
