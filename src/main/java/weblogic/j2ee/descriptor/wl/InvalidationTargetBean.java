/*
 * Declares a getter, a setter and a set check for an EJB name and for an id.
 */
package weblogic.j2ee.descriptor.wl;

public interface InvalidationTargetBean {
  String getEjbName();

  boolean isEjbNameSet();

  void setEjbName(String value);

  String getId();

  boolean isIdSet();

  void setId(String value);
}
