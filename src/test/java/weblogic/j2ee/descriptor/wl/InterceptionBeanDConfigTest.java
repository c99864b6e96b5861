/*
 * Tests InterceptionBeanDConfig, the DConfig root for an interception descriptor. It builds
 * association, processor and processor-type children from XML read off a stream, or starts with
 * none when there is no stream. It rejects XML whose root element is not interception, and it
 * refuses a request for a child DConfig bean.
 */
package weblogic.j2ee.descriptor.wl;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.enterprise.deploy.model.DDBean;
import javax.enterprise.deploy.spi.exceptions.ConfigurationException;
import javax.enterprise.deploy.spi.exceptions.InvalidModuleException;

import org.junit.jupiter.api.Test;

import weblogic.deploy.api.spi.config.DescriptorSupport;
import weblogic.deploy.api.spi.config.TestDDBeanRoot;

class InterceptionBeanDConfigTest {
  private static InterceptionBeanDConfig read(String xml) throws Exception {
    // A null xml gives a null stream, and the constructor then starts with no children instead of
    // parsing.
    InputStream in = xml == null ? null : new ByteArrayInputStream(xml.getBytes("UTF-8"));
    // The DescriptorSupport pairs the root element name interception with the InterceptionBean
    // type; XML with a different root is refused below.
    return new InterceptionBeanDConfig(TestDDBeanRoot.of("interception.xml"), null, in, "uri",
        new DescriptorSupport("interception", InterceptionBean.class));
  }

  @Test
  void readsTheChildrenOrStartsEmpty() throws Exception {
    InterceptionBeanDConfig root = read("<interception><association/>"
        + "<processor-type><type>t</type><factory> f </factory></processor-type></interception>");
    assertEquals(1, root.getAssociations().length);
    // Children are counted per element name: one association, no processor and one processor type,
    // whose factory text comes back trimmed.
    assertEquals(0, root.getProcessors().length);
    assertEquals("t", root.getProcessorTypes()[0].getType());
    assertEquals("f", root.getProcessorTypes()[0].getFactory());

    InterceptionBeanDConfig empty = read(null);
    assertEquals(0, empty.getAssociations().length + empty.getProcessors().length + empty.getProcessorTypes().length);
  }

  @Test
  void refusesAnotherRootElement() throws Exception {
    assertThrows(InvalidModuleException.class, () -> read("<persistence-configuration/>"));
    // This constructor takes a bean tree that is already built instead of an XML stream.
    InterceptionBeanDConfig fromTree = new InterceptionBeanDConfig(TestDDBeanRoot.of("interception.xml"), null,
        new InterceptionBeanImpl(), "uri", new DescriptorSupport("interception", InterceptionBean.class));
    // Asking for a child DConfig bean, passing the root's own DDBean, throws
    // ConfigurationException.
    assertThrows(ConfigurationException.class, () -> fromTree.getDConfigBean((DDBean) TestDDBeanRoot.of("interception.xml")));
  }
}
