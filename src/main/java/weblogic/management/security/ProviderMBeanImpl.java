/*
 * Abstract descriptor-bean base for the provider MBeans, adding no state of its own beyond
 * AbstractDescriptorBean; the nested Helper only binds an AbstractDescriptorBeanHelper to an
 * instance.
 */
package weblogic.management.security;

import java.io.Serializable;

import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;

/**
 * The parent of the security provider MBean beans; it declares no properties.
 */
public abstract class ProviderMBeanImpl extends AbstractDescriptorBean implements ProviderMBean, Serializable {
  public ProviderMBeanImpl() {
  }

  /**
   * Passes the parent bean and property index straight to the superclass.
   */
  public ProviderMBeanImpl(DescriptorBean parent, int propIndex) {
    super(parent, propIndex);
  }

  /**
   * Adds nothing beyond typing its constructor to this bean class; being protected, subclasses may
   * extend it.
   */
  protected static class Helper extends AbstractDescriptorBeanHelper {
    protected Helper(ProviderMBeanImpl bean) {
      super(bean);
    }
  }
}
