package weblogic.j2ee.descriptor.wl;

public interface CharsetMappingBean {
  String getIanaCharsetName();

  boolean isIanaCharsetNameSet();

  void setIanaCharsetName(String param0);

  String getJavaCharsetName();

  boolean isJavaCharsetNameSet();

  void setJavaCharsetName(String param0);

  String getId();

  boolean isIdSet();

  void setId(String param0);
}
