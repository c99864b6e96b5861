package weblogic.j2ee.descriptor.wl;

public interface ConfigPropertyBean {
  String getName();

  boolean isNameSet();

  void setName(String param0);

  String getValue();

  boolean isValueSet();

  void setValue(String param0);

  String getId();

  boolean isIdSet();

  void setId(String param0);
}
