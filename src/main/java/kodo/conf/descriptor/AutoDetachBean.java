/*
 * A list of auto-detach strings, read or replaced whole, or edited one value at a time.
 */
package kodo.conf.descriptor;

public interface AutoDetachBean {
  String[] getAutoDetach();

  boolean isAutoDetachSet();

  void addAutoDetach(String value);

  void removeAutoDetach(String value);

  void setAutoDetach(String[] value);
}
