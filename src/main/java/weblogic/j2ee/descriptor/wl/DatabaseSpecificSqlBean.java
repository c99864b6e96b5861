/*
 * Contract holding a database type and an SQL string, each settable and checkable.
 */
package weblogic.j2ee.descriptor.wl;

public interface DatabaseSpecificSqlBean {
  String getDatabaseType();

  boolean isDatabaseTypeSet();

  void setDatabaseType(String value);

  String getSql();

  boolean isSqlSet();

  void setSql(String value);
}
