/*
 * Builds WLDFResourceBeanDConfig roots from XML through a DescriptorSupport for wldf-resource,
 * checking that each section element present yields a child, absent ones stay null, empty input
 * gives an empty root, and unreadable XML raises InvalidModuleException.
 */
package weblogic.diagnostics.descriptor;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.enterprise.deploy.spi.exceptions.InvalidModuleException;

import org.junit.jupiter.api.Test;

import weblogic.deploy.api.spi.config.DescriptorSupport;
import weblogic.deploy.api.spi.config.TestDDBeanRoot;

class WLDFResourceBeanDConfigTest {
  private static WLDFResourceBeanDConfig read(String xml) throws Exception {
    InputStream in = xml == null ? null : new ByteArrayInputStream(xml.getBytes("UTF-8"));
    return new WLDFResourceBeanDConfig(TestDDBeanRoot.of("wldf-resource.xml"), null, in, "uri",
        new DescriptorSupport("wldf-resource", WLDFResourceBean.class));
  }

  @Test
  void readsTheSectionsOrStartsEmpty() throws Exception {
    // A namespace, a comment and whitespace between sections must not hide the sections.
    WLDFResourceBeanDConfig root = read("<wldf-resource xmlns='urn:x'><!-- sections -->\n"
        + "  <instrumentation/>\n  <watch-notification/>\n</wldf-resource>");
    assertNotNull(root.getInstrumentation());
    assertNull(root.getHarvester());
    assertNotNull(root.getWatchNotification());

    // An empty string, unlike null, still passes a stream, and yields a root with no sections.
    WLDFResourceBeanDConfig empty = read("");
    assertNull(empty.getInstrumentation());
    assertNull(empty.getWatchNotification());
  }

  @Test
  void refusesXmlThatCantBeRead() {
    // harvester is never closed, so the XML is not well-formed.
    assertThrows(InvalidModuleException.class, () -> read("<wldf-resource><harvester></wldf-resource>"));
  }
}
