package weblogic.deploy.api.spi.config;

import weblogic.descriptor.DescriptorBean;

public class DescriptorParser {
  /** A new, empty root bean of the given bean interface, made from its Impl class. */
  public static DescriptorBean getWLSEditableDescriptorBean(Class beanInterface) {
    try {
      return (DescriptorBean) Class.forName(beanInterface.getName() + "Impl").getDeclaredConstructor().newInstance();
    } catch (ReflectiveOperationException e) {
      throw new IllegalArgumentException("No bean class for " + beanInterface.getName(), e);
    }
  }
}
