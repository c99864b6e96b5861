package weblogic.deploy.api.spi.config;

/**
 * Which descriptor a root reads: its root element and the bean interface of its tree.
 */
public class DescriptorSupport {
  private final String rootTag;
  private final Class beanClass;

  public DescriptorSupport(String rootTag, Class beanClass) {
    this.rootTag = rootTag;
    this.beanClass = beanClass;
  }

  public String getRootTag() {
    return rootTag;
  }

  public Class getBeanClass() {
    return beanClass;
  }
}
