/*
 * Checks through java.beans introspection that the DConfig bean for a foreign connection factory
 * exposes exactly five properties, that exactly two of them have a true configurable attribute,
 * and that the Username write method trims its input and stores it on the wrapped bean.
 */
package weblogic.j2ee.descriptor.wl;

import static org.junit.jupiter.api.Assertions.*;

import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.util.Arrays;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

class ForeignConnectionFactoryBeanDConfigBeanInfoTest {
  @Test
  void describesTheFivePropertiesAndWritesThroughToTheBean() throws Exception {
    PropertyDescriptor[] pds = Introspector.getBeanInfo(ForeignConnectionFactoryBeanDConfig.class).getPropertyDescriptors();
    // Introspector sorts them by name
    assertEquals("LocalJNDIName Password PasswordEncrypted RemoteJNDIName Username",
        Arrays.stream(pds).map(PropertyDescriptor::getName).collect(Collectors.joining(" ")));
    // The Boolean cast and unboxing throw for a descriptor with no configurable value, so this
    // line also requires all five descriptors to set that attribute.
    assertEquals("PasswordEncrypted Username", Arrays.stream(pds).filter(pd -> (Boolean) pd.getValue("configurable"))
        .map(PropertyDescriptor::getName).collect(Collectors.joining(" ")));

    ForeignConnectionFactoryBeanImpl bean = new ForeignConnectionFactoryBeanImpl();
    // pds[4] is Username because of the name order asserted above; the DConfig wraps bean as its
    // second argument, so the write lands there.
    pds[4].getWriteMethod().invoke(new ForeignConnectionFactoryBeanDConfig(null, bean, null), " scott ");
    assertEquals("scott", bean.getUsername());
  }
}
