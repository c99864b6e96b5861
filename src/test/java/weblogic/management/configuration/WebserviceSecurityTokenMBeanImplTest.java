/*
 * Tests WebserviceSecurityTokenMBeanImpl: values stored with putValue and read back by name, its
 * fixed type name, and how _createCopy copies configuration property children. The copy can leave
 * out a property whose name is listed, while still keeping the name as its key.
 */
package weblogic.management.configuration;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import weblogic.descriptor.internal.AbstractDescriptorBean;

class WebserviceSecurityTokenMBeanImplTest {

  @Test
  void keepsTypeAndValuesPutUnderAName() {
    WebserviceSecurityTokenMBeanImpl token = new WebserviceSecurityTokenMBeanImpl();
    token.putValue("alias", "signing-key");

    assertEquals("WebserviceSecurityToken", token.getType());
    assertEquals("signing-key", token.getValue("alias"));
    // A name that was never put gives null rather than an error.
    assertNull(token.getValue("password"));
  }

  @Test
  void hashesAndCopiesConfigurationPropertyChildren() {
    WebserviceSecurityTokenMBeanImpl token = new WebserviceSecurityTokenMBeanImpl();
    token.setName("token");
    ConfigurationPropertyMBean first = token.createConfigurationProperty();
    token.createConfigurationProperty();

    // A null list leaves nothing out, so both configuration property children are copied.
    WebserviceSecurityTokenMBeanImpl copy = (WebserviceSecurityTokenMBeanImpl) token._createCopy(null);
    ConfigurationPropertyMBean[] copied = copy.getConfigurationProperties();
    assertEquals(2, copied.length);
    assertNotSame(first, copied[0]);
    // The copied child reports the copy, not the original token, as its parent under property
    // index 9.
    assertTrue(((AbstractDescriptorBean) copied[0]).isChildProperty(copy, 9));
    // Original and copy hash to the same value, so the hash follows contents rather than object
    // identity.
    assertEquals(token._computeHashValue(), copy._computeHashValue());

    // Listing ConfigurationProperties leaves those children out of the copy, while the name still
    // becomes the copy's key.
    WebserviceSecurityTokenMBeanImpl without = (WebserviceSecurityTokenMBeanImpl) token._createCopy(List.of("ConfigurationProperties"));
    assertEquals(0, without.getConfigurationProperties().length);
    assertEquals("token", without._getKey());
    assertTrue(without._hasKey() && without._getSchemaHelper2().hasKey());
  }
}
