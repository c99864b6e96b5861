package weblogic.deploy.api.spi.config;

import java.io.IOException;
import java.io.InputStream;

import javax.enterprise.deploy.model.DDBean;
import javax.enterprise.deploy.model.DDBeanRoot;
import javax.enterprise.deploy.spi.DConfigBean;
import javax.enterprise.deploy.spi.DConfigBeanRoot;
import javax.enterprise.deploy.spi.exceptions.ConfigurationException;

import weblogic.deploy.api.spi.WebLogicDeploymentConfiguration;
import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.Munger;

/**
 * The DConfig bean of a whole descriptor, the one its DescriptorSupport names.
 */
public abstract class BasicDConfigBeanRoot extends BasicDConfigBean implements DConfigBeanRoot {
  private DescriptorSupport support;

  public BasicDConfigBeanRoot(DDBean ddBean) {
    super(ddBean);
  }

  public BasicDConfigBeanRoot(DDBeanRoot root, WebLogicDeploymentConfiguration configuration, String name, DescriptorSupport support) {
    super(root);
    this.support = support;
  }

  /** The bean tree read from the stream, or null when it holds no descriptor. */
  protected DescriptorBean populateFromDD(InputStream in) throws IOException, ConfigurationException {
    return Munger.populateFromDD(in, support.getRootTag(),
        (AbstractDescriptorBean) DescriptorParser.getWLSEditableDescriptorBean(support.getBeanClass()));
  }

  /** No secondary descriptors are read. */
  public DConfigBean getDConfigBean(DDBeanRoot root) {
    return null;
  }
}
