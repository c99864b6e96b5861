/*
 * Wraps a PersistenceConfigurationBean descriptor tree as the root DConfigBean for J2EE deployment
 * configuration. The stream constructor parses the descriptor, creates an empty editable tree when
 * nothing is parsed, and rejects a tree of the wrong type. It then caches a typed reference in
 * beanTreeNode for the accessor methods. No xpaths or child DConfigBeans are defined, so this root
 * exposes only the persistence-unit configurations held by the bean.
 */
package kodo.jdbc.conf.descriptor;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import javax.enterprise.deploy.model.DDBean;
import javax.enterprise.deploy.model.DDBeanRoot;
import javax.enterprise.deploy.spi.DConfigBean;
import javax.enterprise.deploy.spi.exceptions.ConfigurationException;
import javax.enterprise.deploy.spi.exceptions.InvalidModuleException;

import weblogic.deploy.api.internal.SPIDeployerLogger;
import weblogic.deploy.api.internal.utils.Debug;
import weblogic.deploy.api.spi.WebLogicDeploymentConfiguration;
import weblogic.deploy.api.spi.config.BasicDConfigBean;
import weblogic.deploy.api.spi.config.BasicDConfigBeanRoot;
import weblogic.deploy.api.spi.config.DescriptorParser;
import weblogic.deploy.api.spi.config.DescriptorSupport;
import weblogic.descriptor.DescriptorBean;

/**
 * This class implements the standard J2EE DConfigBean for a (root) bean of type
 * PersistenceConfiguration.
 */
public class PersistenceConfigurationBeanDConfig
  extends BasicDConfigBeanRoot
{
  private PersistenceConfigurationBean beanTreeNode;
  private static final boolean debug = Debug.isDebug("config");

  /**
   * Caches the Class object for PersistenceConfigurationBean once class$ has loaded it on first
   * use.
   */
  static Class class$kodo$jdbc$conf$descriptor$PersistenceConfigurationBean;

  static Class class$(String className)
  {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      // A missing class surfaces as NoClassDefFoundError with the lookup failure as cause, not as
      // a checked exception.
      throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
    }
  }

  public PersistenceConfigurationBeanDConfig(DDBeanRoot root, WebLogicDeploymentConfiguration configuration, InputStream stream, String name, DescriptorSupport support)
    throws InvalidModuleException, IOException
  {
    super(root, configuration, name, support);
    try
    {
      initXpaths();

      // populateFromDD may return null, and in that case a fresh editable
      // PersistenceConfigurationBean tree is created instead of failing.
      this.beanTree = populateFromDD(stream);
      if (this.beanTree == null) {
        if (debug) Debug.say("Creating new root object");
        this.beanTree = DescriptorParser.getWLSEditableDescriptorBean(class$kodo$jdbc$conf$descriptor$PersistenceConfigurationBean == null ? (class$kodo$jdbc$conf$descriptor$PersistenceConfigurationBean = class$("kodo.jdbc.conf.descriptor.PersistenceConfigurationBean")) : class$kodo$jdbc$conf$descriptor$PersistenceConfigurationBean);
      }
      else if (!(class$kodo$jdbc$conf$descriptor$PersistenceConfigurationBean == null ? (class$kodo$jdbc$conf$descriptor$PersistenceConfigurationBean = class$("kodo.jdbc.conf.descriptor.PersistenceConfigurationBean")) : class$kodo$jdbc$conf$descriptor$PersistenceConfigurationBean).isAssignableFrom(this.beanTree.getClass()))
      {
        if (debug) Debug.say(this.beanTree.getClass().getName());
        // A parsed tree of any other bean type means the module holds an unexpected descriptor,
        // reported through dObject's text.
        throw new InvalidModuleException(SPIDeployerLogger.unexpectedDD(this.dObject.toString()));
      }

      // beanTreeNode must be set before customInit and before any getter, since
      // getPersistenceUnitConfigurations reads it without a null check.
      this.beanTreeNode = ((PersistenceConfigurationBean)this.beanTree);
      customInit();
    } catch (ConfigurationException e) {
      // Configuration errors from initXpaths or parsing are reported to callers as
      // InvalidModuleException carrying only the message text.
      throw new InvalidModuleException(e.toString());
    }
  }

  public PersistenceConfigurationBeanDConfig(DDBeanRoot root, WebLogicDeploymentConfiguration configuration, DescriptorBean beanTree, String name, DescriptorSupport support)
    throws InvalidModuleException, IOException
  {
    super(root, configuration, name, support);
    this.beanTree = beanTree;
    this.beanTreeNode = ((PersistenceConfigurationBean)this.beanTree);
  }

  /**
   * Builds a node under an existing parent DConfigBean, keeping the given tree and parent, then
   * runs the same xpath setup and customInit as the stream constructor.
   */
  public PersistenceConfigurationBeanDConfig(DDBean ddBean, DescriptorBean beanTree, DConfigBean parentBean)
    throws ConfigurationException
  {
    super(ddBean);
    this.beanTreeNode = ((PersistenceConfigurationBean)beanTree);
    this.beanTree = beanTree;
    this.parent = ((BasicDConfigBean)parentBean);
    initXpaths();
    customInit();
  }

  private void initXpaths()
    throws ConfigurationException
  {
    // The list receives no entries, so xpaths becomes a zero-length array and no descriptor paths
    // are registered for child beans.
    ArrayList list = new ArrayList();

    this.xpaths = ((String[])list.toArray(new String[0]));
  }

  private void customInit()
    throws ConfigurationException
  {
  }

  public DConfigBean createDConfigBean(DDBean ddBean, DConfigBean parentBean)
    throws ConfigurationException
  {
    // With no xpaths registered there are no child beans to build, so null is always returned.
    DConfigBean dConfigBean = null;
    return dConfigBean;
  }

  public String keyPropertyValue()
  {
    // This root has no key property, so null is returned and initKeyPropertyValue ignores its
    // argument.
    String value = null;
    return value;
  }

  public void initKeyPropertyValue(String value)
  {
  }

  public String getDCBProperties()
  {
    // Nothing is appended, so no properties are listed for this bean.
    StringBuffer buffer = new StringBuffer();

    return buffer.toString();
  }

  public void validate()
    throws ConfigurationException
  {
  }

  public PersistenceUnitConfigurationBean[] getPersistenceUnitConfigurations()
  {
    return this.beanTreeNode.getPersistenceUnitConfigurations();
  }

  public DConfigBean[] getSecondaryDescriptors() {
    return super.getSecondaryDescriptors();
  }
}
