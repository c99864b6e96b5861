/*
 * Contract for one name and value configuration pair with an id, each with a getter, a setter and
 * an is...Set check.
 */
package weblogic.j2ee.descriptor.wl;

public interface ConfigPropertyBean {
  String getName();

  boolean isNameSet();

  void setName(String value);

  String getValue();

  boolean isValueSet();

  void setValue(String value);

  String getId();

  boolean isIdSet();

  void setId(String value);
}
