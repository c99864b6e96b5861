/*
 * Checks that the runtime BeanInfoFactory singleton, used as a RoleInfoImplementationFactory, maps
 * MBean interface names to BeanInfo class names and gives null for an unknown interface.
 */
package weblogic.management.runtime;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

import weblogic.utils.codegen.RoleInfoImplementationFactory;

class BeanInfoFactoryTest {

  @Test
  void mapsInterfacesToBeanInfoClasses() {
    RoleInfoImplementationFactory f = (RoleInfoImplementationFactory) BeanInfoFactory.getInstance();

    assertEquals("weblogic.t3.srvr.ServerRuntimeBeanInfo",
        f.getImplementationClassName("weblogic.management.runtime.ServerRuntimeMBean"));
    assertNull(f.getImplementationClassName("weblogic.management.runtime.NoSuchMBean"));

    // The counts pin the table sizes, 147 interfaces and 35 with role info; the loop then requires
    // each role-info name to have a mapping.
    assertEquals(147, f.getInterfaces().length);
    assertEquals(35, f.getInterfacesWithRoleInfo().length);
    for (String name : f.getInterfacesWithRoleInfo()) {
      assertNotNull(f.getImplementationClassName(name), name);
    }
  }
}
