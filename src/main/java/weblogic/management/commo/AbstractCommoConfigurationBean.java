/*
 * Abstract descriptor bean that declares no fields. Its two constructors forward to
 * AbstractDescriptorBean, and its nested Helper only passes the bean on to
 * AbstractDescriptorBeanHelper.
 */
package weblogic.management.commo;

import java.io.Serializable;

import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;

/**
 * The parent of the Lister MBean beans; it declares no properties.
 */
public abstract class AbstractCommoConfigurationBean extends AbstractDescriptorBean implements Serializable {
  public AbstractCommoConfigurationBean() {
  }

  public AbstractCommoConfigurationBean(DescriptorBean parent, int propIndex) {
    // Parent and index pass unchanged to the superclass constructor.
    super(parent, propIndex);
  }

  protected static class Helper extends AbstractDescriptorBeanHelper {
    protected Helper(AbstractCommoConfigurationBean bean) {
      super(bean);
    }
  }
}
