/*
 * Acts as the deployment-configuration root for a diagnostics resource descriptor, holding the
 * WLDFResourceBean tree and exposing its instrumentation, harvester and watch-notification
 * sections. A child constructor attaches to a parent, one root constructor takes a prepared tree,
 * and the stream constructor parses a descriptor, creating an empty editable one when parsing
 * yields nothing. The xpath list is empty and createDConfigBean always returns null, so no child
 * DConfig beans are produced. A missing descriptor class surfaces as NoClassDefFoundError.
 */
package weblogic.diagnostics.descriptor;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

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

public class WLDFResourceBeanDConfig extends BasicDConfigBeanRoot {
   private static final boolean debug;
   /**
    * Typed view of beanTree; every section getter reads through this field.
    */
   private WLDFResourceBean beanTreeNode;
   /**
    * The class is resolved lazily by name on first use and then reused.
    */
   static Class wldfResourceBeanClass;

   public WLDFResourceBeanDConfig(DDBean bean, DescriptorBean beanTree, DConfigBean parent) throws ConfigurationException {
      super(bean);
      this.beanTreeNode = (WLDFResourceBean)beanTree;
      this.beanTree = beanTree;
      this.parent = (BasicDConfigBean)parent;
      // The xpaths are set before customInit, matching the order used by the stream constructor.
      this.initXpaths();
      this.customInit();
   }

   public WLDFResourceBeanDConfig(DDBeanRoot dd, WebLogicDeploymentConfiguration wlConfig, DescriptorBean beanRoot, String descriptorURI, DescriptorSupport smartDD) throws InvalidModuleException, IOException {
      super(dd, wlConfig, descriptorURI, smartDD);
      this.beanTree = beanRoot;
      this.beanTreeNode = (WLDFResourceBean)beanRoot;
   }

   public WLDFResourceBeanDConfig(DDBeanRoot dd, WebLogicDeploymentConfiguration wlConfig, InputStream in, String descriptorURI, DescriptorSupport smartDD) throws InvalidModuleException, IOException {
      super(dd, wlConfig, descriptorURI, smartDD);

      try {
         this.initXpaths();
         // populateFromDD returns null when the stream has no descriptor, which triggers creation
         // of a fresh root bean.
         this.beanTree = this.populateFromDD(in);
         if (this.beanTree == null) {
            if (debug) {
               Debug.say("Creating new root object");
            }

            this.beanTree = DescriptorParser.getWLSEditableDescriptorBean(wldfResourceBeanClass == null ? (wldfResourceBeanClass = loadClass("weblogic.diagnostics.descriptor.WLDFResourceBean")) : wldfResourceBeanClass);
         } else {
            Class expectedClass = wldfResourceBeanClass == null ? (wldfResourceBeanClass = loadClass("weblogic.diagnostics.descriptor.WLDFResourceBean")) : wldfResourceBeanClass;
            // A parsed tree whose root is not a WLDFResourceBean is rejected before the cast
            // further down.
            if (!expectedClass.isAssignableFrom(this.beanTree.getClass())) {
               if (debug) {
                  Debug.say(this.beanTree.getClass().getName());
               }

               throw new InvalidModuleException(SPIDeployerLogger.unexpectedDD(this.dObject.toString()));
            }
         }

         this.beanTreeNode = (WLDFResourceBean)this.beanTree;
         this.customInit();
      } catch (ConfigurationException e) {
         // Configuration errors from initialisation are reported to deployment callers as
         // InvalidModuleException, carrying the message text.
         throw new InvalidModuleException(e.toString());
      }
   }

   private void initXpaths() throws ConfigurationException {
      List toRet = new ArrayList();
      // No xpaths are registered, so the result is an empty array.
      this.xpaths = (String[])toRet.toArray(new String[0]);
   }

   private void customInit() throws ConfigurationException {
   }

   public DConfigBean createDConfigBean(DDBean bean, DConfigBean parent) throws ConfigurationException {
      // Always null: this root creates no child configuration beans.
      DConfigBean retVal = null;
      return retVal;
   }

   public String keyPropertyValue() {
      // There is no key property, so the value is null and initKeyPropertyValue ignores its input.
      return null;
   }

   public void initKeyPropertyValue(String value) {
   }

   public String getDCBProperties() {
      StringBuffer sb = new StringBuffer();
      // Always an empty string, since there are no properties to list.
      return sb.toString();
   }

   public void validate() throws ConfigurationException {
   }

   public WLDFInstrumentationBean getInstrumentation() {
      return this.beanTreeNode.getInstrumentation();
   }

   public WLDFHarvesterBean getHarvester() {
      return this.beanTreeNode.getHarvester();
   }

   public WLDFWatchNotificationBean getWatchNotification() {
      return this.beanTreeNode.getWatchNotification();
   }

   public DConfigBean[] getSecondaryDescriptors() {
      return super.getSecondaryDescriptors();
   }

   // Loads a class by name, turning a missing class into NoClassDefFoundError.
   static Class loadClass(String name) {
      try {
         return Class.forName(name);
      } catch (ClassNotFoundException e) {
         throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
      }
   }

   static {
      // The debug flag is read once when the class loads, from the "config" debug category.
      debug = Debug.isDebug("config");
   }
}
