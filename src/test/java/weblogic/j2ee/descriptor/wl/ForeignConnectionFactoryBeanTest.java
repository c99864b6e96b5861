/*
 * Tests the foreign connection factory bean: password encryption with a key taken from a system
 * property, the production-mode rule on the encrypted setters, carrying the password through a
 * diff, and key and validation rules. A Base64 key is set before each test, and both properties
 * are cleared after it so no test leaks settings into the next; only the production-mode test sets
 * that property.
 */
package weblogic.j2ee.descriptor.wl;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ForeignConnectionFactoryBeanTest {
  private static final String KEY = "descriptor.encryption.key";
  private static final String PRODUCTION = "descriptor.production.mode";

  @BeforeEach
  void setKey() {
    System.setProperty(KEY, Base64.getEncoder().encodeToString(new byte[16]));
  }

  @AfterEach
  void clearSettings() {
    System.clearProperty(KEY);
    System.clearProperty(PRODUCTION);
  }

  @Test
  void passwordIsKeptEncrypted() {
    ForeignConnectionFactoryBeanImpl bean = new ForeignConnectionFactoryBeanImpl();
    // Leading and trailing spaces are dropped, since getPassword returns "secret", and the
    // encrypted form read as a string does not contain the plain text.
    bean.setPassword(" secret ");
    assertEquals("secret", bean.getPassword());
    assertTrue(bean.isPasswordSet());
    assertFalse(bean.getPasswordEncryptedAsString().contains("secret"));

    bean.setPasswordEncrypted("clear".getBytes(StandardCharsets.UTF_8));
    assertEquals("clear", bean.getPassword(), "clear text is allowed outside production mode");
  }

  @Test
  void productionModeRefusesClearText() {
    System.setProperty(PRODUCTION, "true");
    ForeignConnectionFactoryBeanImpl bean = new ForeignConnectionFactoryBeanImpl();
    bean.setPassword("secret");
    // Kept so the check below can show that the refused setter left the stored encrypted bytes
    // unchanged.
    byte[] encrypted = bean.getPasswordEncrypted();

    // With production mode set to true, the string form of the encrypted setter rejects text that
    // is not an encrypted password with IllegalArgumentException.
    assertThrows(IllegalArgumentException.class, () -> bean.setPasswordEncryptedAsString("clear"));
    assertArrayEquals(encrypted, bean.getPasswordEncrypted());
  }

  @Test
  void noKeyNoPassword() {
    System.clearProperty(KEY);
    // With the key property cleared, setting a password throws IllegalStateException.
    assertThrows(IllegalStateException.class, () -> new ForeignConnectionFactoryBeanImpl().setPassword("secret"));
  }

  @Test
  void diffCarriesTheEncryptedPassword() {
    ForeignConnectionFactoryBeanImpl current = new ForeignConnectionFactoryBeanImpl();
    current.setPassword("old");
    ForeignConnectionFactoryBeanImpl proposed = new ForeignConnectionFactoryBeanImpl();
    proposed.setPassword("new");

    // _computeDiff describes how proposed differs from current, and _applyUpdates applies that to
    // current; the diff has to carry the password for current to read back "new".
    current._applyUpdates(current._computeDiff(proposed));
    assertEquals("new", current.getPassword());
  }

  @Test
  void validateNeedsLocalJNDIName() {
    ForeignConnectionFactoryBeanImpl bean = new ForeignConnectionFactoryBeanImpl();
    bean.setName(" cf ");
    bean.setRemoteJNDIName("remote/cf");
    // The key is the name with its surrounding spaces removed.
    assertEquals("cf", bean._getKey());

    // _validate fails while LocalJNDIName is unset, even with a name and a remote JNDI name, and
    // its message names the missing property.
    IllegalArgumentException e = assertThrows(IllegalArgumentException.class, bean::_validate);
    assertTrue(e.getMessage().contains("LocalJNDIName"));
  }
}
