/*
 * Contract for a JNDI object known by a settable name.
 */
package weblogic.j2ee.descriptor.wl;

public interface ForeignJNDIObjectBean {
  String getName();

  boolean isNameSet();

  void setName(String value);
}
