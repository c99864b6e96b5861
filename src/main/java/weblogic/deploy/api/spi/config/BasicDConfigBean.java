package weblogic.deploy.api.spi.config;

import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.enterprise.deploy.model.DDBean;
import javax.enterprise.deploy.model.XpathEvent;
import javax.enterprise.deploy.spi.DConfigBean;
import javax.enterprise.deploy.spi.exceptions.BeanNotFoundException;
import javax.enterprise.deploy.spi.exceptions.ConfigurationException;

import weblogic.descriptor.DescriptorBean;

/**
 * A DConfigBean over a part of a descriptor bean tree. Subclasses name the xpaths of their
 * children in xpaths and make them in createDConfigBean.
 */
public abstract class BasicDConfigBean implements DConfigBean {
  protected DescriptorBean beanTree;
  protected String[] xpaths;
  protected BasicDConfigBean parent;
  /** The DDBean this bean was made for. */
  protected DDBean dObject;
  private final List<DConfigBean> children = new ArrayList<>();

  public BasicDConfigBean(DDBean dObject) {
    this.dObject = dObject;
  }

  public abstract DConfigBean createDConfigBean(DDBean ddBean, DConfigBean parentBean) throws ConfigurationException;

  public DDBean getDDBean() {
    return dObject;
  }

  public String[] getXpaths() {
    return xpaths;
  }

  public DConfigBean getDConfigBean(DDBean ddBean) throws ConfigurationException {
    if (xpaths == null || !Arrays.asList(xpaths).contains(ddBean.getXpath())) {
      throw new ConfigurationException("No DConfig bean for " + ddBean.getXpath());
    }
    DConfigBean child = createDConfigBean(ddBean, this);
    if (child != null) {
      children.add(child);
    }
    return child;
  }

  public void removeDConfigBean(DConfigBean bean) throws BeanNotFoundException {
    if (!children.remove(bean)) {
      throw new BeanNotFoundException("Not a child: " + bean);
    }
  }

  // No property of these beans follows the descriptor or tells listeners of changes.
  public void notifyDDChange(XpathEvent event) {
  }

  public void addPropertyChangeListener(PropertyChangeListener listener) {
  }

  public void removePropertyChangeListener(PropertyChangeListener listener) {
  }

  public DConfigBean[] getSecondaryDescriptors() {
    return new DConfigBean[0];
  }
}
