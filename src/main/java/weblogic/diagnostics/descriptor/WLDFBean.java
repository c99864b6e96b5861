/*
 * Declares read, write and is-set access to a bean's name.
 */
package weblogic.diagnostics.descriptor;

public interface WLDFBean {
  String getName();

  boolean isNameSet();

  void setName(String value);
}
