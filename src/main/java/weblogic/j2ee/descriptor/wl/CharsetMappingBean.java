/*
 * Pairs an IANA charset name with a Java charset name and an id, each with a getter, a setter and
 * an is...Set check.
 */
package weblogic.j2ee.descriptor.wl;

public interface CharsetMappingBean {
  String getIanaCharsetName();

  boolean isIanaCharsetNameSet();

  void setIanaCharsetName(String value);

  String getJavaCharsetName();

  boolean isJavaCharsetNameSet();

  void setJavaCharsetName(String value);

  String getId();

  boolean isIdSet();

  void setId(String value);
}
