/*
 * Declares string type and factory properties, each with a getter, a setter and a set check.
 */
package weblogic.j2ee.descriptor.wl;

public interface ProcessorTypeBean {
  String getType();

  boolean isTypeSet();

  void setType(String value);

  String getFactory();

  boolean isFactorySet();

  void setFactory(String value);
}
