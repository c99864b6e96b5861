/*
 * Contract for a capacity entry: a name, an int count and an id, each with an is...Set check.
 */
package weblogic.j2ee.descriptor.wl;

public interface CapacityBean {
  String getName();

  boolean isNameSet();

  void setName(String value);

  int getCount();

  boolean isCountSet();

  void setCount(int value);

  String getId();

  boolean isIdSet();

  void setId(String value);
}
