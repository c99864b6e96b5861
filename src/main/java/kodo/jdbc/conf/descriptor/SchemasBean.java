/*
 * Holds an array of schema strings that can be replaced whole or changed one entry at a time.
 */
package kodo.jdbc.conf.descriptor;

public interface SchemasBean {
  String[] getSchemas();

  boolean isSchemasSet();

  void addSchema(String schema);

  void removeSchema(String schema);

  void setSchemas(String[] schemas);
}
