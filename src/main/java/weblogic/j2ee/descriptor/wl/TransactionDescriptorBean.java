/*
 * Declares an int transaction timeout in seconds and an id, each with a set check.
 */
package weblogic.j2ee.descriptor.wl;

public interface TransactionDescriptorBean {
  int getTransTimeoutSeconds();

  boolean isTransTimeoutSecondsSet();

  void setTransTimeoutSeconds(int seconds);

  String getId();

  boolean isIdSet();

  void setId(String id);
}
