/*
 * Adapts a ForeignConnectionFactoryBean for the deployment configuration API: each getter and
 * setter forwards straight to that tree node, so every read and write lands in the descriptor
 * tree. The constructor casts the descriptor bean it is given, so a bean of another type fails at
 * construction with ClassCastException.
 */
package weblogic.j2ee.descriptor.wl;

import javax.enterprise.deploy.model.DDBean;
import javax.enterprise.deploy.spi.DConfigBean;

import weblogic.deploy.api.spi.config.BasicDConfigBean;
import weblogic.descriptor.DescriptorBean;

/**
 * The DConfig bean of a foreign connection factory in a descriptor tree; its properties are the
 * bean's own.
 */
public class ForeignConnectionFactoryBeanDConfig extends BasicDConfigBean {
  private ForeignConnectionFactoryBean beanTreeNode;

  public ForeignConnectionFactoryBeanDConfig(DDBean ddBean, DescriptorBean beanTree, DConfigBean parentBean) {
    super(ddBean);
    // The same node is stored twice: typed here for the forwarding accessors, and untyped in the
    // inherited beanTree field.
    this.beanTreeNode = (ForeignConnectionFactoryBean) beanTree;
    this.beanTree = beanTree;
    this.parent = (BasicDConfigBean) parentBean;
    // Set to an empty array, not left null.
    this.xpaths = new String[0];
  }

  /** It has no child DConfig beans. */
  public DConfigBean createDConfigBean(DDBean ddBean, DConfigBean parentBean) {
    return null;
  }

  public String getLocalJNDIName() {
    return beanTreeNode.getLocalJNDIName();
  }

  public void setLocalJNDIName(String value) {
    beanTreeNode.setLocalJNDIName(value);
  }

  public String getRemoteJNDIName() {
    return beanTreeNode.getRemoteJNDIName();
  }

  public void setRemoteJNDIName(String value) {
    beanTreeNode.setRemoteJNDIName(value);
  }

  public String getUsername() {
    return beanTreeNode.getUsername();
  }

  /**
   * Any IllegalArgumentException from the node's setUsername passes through unchanged.
   */
  public void setUsername(String value) {
    beanTreeNode.setUsername(value);
  }

  public byte[] getPasswordEncrypted() {
    return beanTreeNode.getPasswordEncrypted();
  }

  public void setPasswordEncrypted(byte[] value) {
    beanTreeNode.setPasswordEncrypted(value);
  }

  public String getPassword() {
    return beanTreeNode.getPassword();
  }

  public void setPassword(String value) {
    beanTreeNode.setPassword(value);
  }
}
