package weblogic.j2ee.descriptor.wl;

public interface CapacityBean {
  String getName();

  boolean isNameSet();

  void setName(String param0);

  int getCount();

  boolean isCountSet();

  void setCount(int param0);

  String getId();

  boolean isIdSet();

  void setId(String param0);
}
