/*
 * Builds PersistenceConfigurationBeanDConfig roots from XML, or from no input, through a
 * DescriptorSupport naming a root element and bean class, then checks the count of unit
 * configurations read and that a support for another bean type is refused with the file name in
 * the message.
 */
package kodo.jdbc.conf.descriptor;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.enterprise.deploy.spi.exceptions.InvalidModuleException;

import org.junit.jupiter.api.Test;

import weblogic.deploy.api.spi.config.DescriptorSupport;
import weblogic.deploy.api.spi.config.TestDDBeanRoot;
import weblogic.diagnostics.descriptor.WLDFResourceBean;

class PersistenceConfigurationBeanDConfigTest {
  private static final DescriptorSupport SUPPORT = new DescriptorSupport("persistence-configuration", PersistenceConfigurationBean.class);

  /**
   * A null xml passes a null stream, which the first test expects to give a root with no unit
   * configurations; TestDDBeanRoot supplies the file name the error message must carry.
   */
  private static PersistenceConfigurationBeanDConfig read(String xml, DescriptorSupport support) throws Exception {
    InputStream in = xml == null ? null : new ByteArrayInputStream(xml.getBytes("UTF-8"));
    return new PersistenceConfigurationBeanDConfig(TestDDBeanRoot.of("persistence-configuration.xml"), null, in, "uri", support);
  }

  @Test
  void readsTheUnitConfigurationsOrStartsEmpty() throws Exception {
    PersistenceConfigurationBeanDConfig root = read("<?xml version='1.0'?>\n<persistence-configuration>"
        + "<persistence-unit-configuration/><persistence-unit-configuration></persistence-unit-configuration>"
        + "</persistence-configuration>", SUPPORT);
    // An empty element and an open-close pair each count as one unit configuration.
    assertEquals(2, root.getPersistenceUnitConfigurations().length);
    assertEquals(0, read(null, SUPPORT).getPersistenceUnitConfigurations().length);
  }

  @Test
  void refusesATreeOfAnotherBeanType() {
    DescriptorSupport wldf = new DescriptorSupport("wldf-resource", WLDFResourceBean.class);
    InvalidModuleException e = assertThrows(InvalidModuleException.class, () -> read("<wldf-resource/>", wldf));
    assertTrue(e.getMessage().contains("persistence-configuration.xml"), e.getMessage());
  }
}
