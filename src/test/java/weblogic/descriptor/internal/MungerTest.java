/*
 * Drives Munger.populateFromDD over small XML strings and checks that element text and attributes
 * reach typed bean setters, that nested beans are created, that a DOCTYPE naming an absent DTD
 * does not stop population, and that unknown elements or values a setter refuses raise
 * ConfigurationException.
 */
package weblogic.descriptor.internal;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;

import javax.enterprise.deploy.spi.exceptions.ConfigurationException;

import org.junit.jupiter.api.Test;

import kodo.jdbc.conf.descriptor.PessimisticLockManagerBeanImpl;
import kodo.jdbc.conf.descriptor.SchemasBeanImpl;
import weblogic.j2ee.descriptor.wl.AdminObjectInstanceBeanImpl;
import weblogic.j2ee.descriptor.wl.ForeignConnectionFactoryBeanImpl;
import weblogic.j2ee.descriptor.wl.TransactionDescriptorBeanImpl;

class MungerTest {
  /**
   * Takes the root element name as the text after the opening bracket up to the first space or
   * closing bracket, so "<f name='cf'>" yields f; the cast to T is unchecked.
   */
  private static <T extends AbstractDescriptorBean> T read(String xml, T root) throws Exception {
    String element = xml.substring(1).split("[ >]")[0];
    return (T) Munger.populateFromDD(new ByteArrayInputStream(xml.getBytes("UTF-8")), element, root);
  }

  @Test
  void convertsTextToTheSettersTypes() throws Exception {
    TransactionDescriptorBeanImpl tx = read("<t><trans-timeout-seconds> 30 </trans-timeout-seconds><id>a</id></t>",
        new TransactionDescriptorBeanImpl());
    // Whitespace around the number is accepted, so " 30 " gives the int 30.
    assertEquals(30, tx.getTransTimeoutSeconds());
    assertEquals("a", tx.getId());
    assertTrue(read("<p><version-check-on-read-lock>true</version-check-on-read-lock></p>",
        new PessimisticLockManagerBeanImpl()).getVersionCheckOnReadLock());
    // A boolean property accepts 1 as well as true.
    assertTrue(read("<p><version-check-on-read-lock>1</version-check-on-read-lock></p>",
        new PessimisticLockManagerBeanImpl()).getVersionCheckOnReadLock());
    // The password-encrypted text comes back unchanged from the AsString getter.
    assertEquals("abc", read("<f><password-encrypted>abc</password-encrypted></f>",
        new ForeignConnectionFactoryBeanImpl()).getPasswordEncryptedAsString());
    // Repeated schema elements build a string array in document order.
    assertArrayEquals(new String[] { "s1", "s2" },
        read("<s><schema>s1</schema><schema>s2</schema></s>", new SchemasBeanImpl()).getSchemas());
  }

  @Test
  void passesOverADoctype() throws Exception {
    // The DTD named here does not exist, yet population still succeeds.
    String xml = "<!DOCTYPE t SYSTEM 'missing.dtd'><t><id>a</id></t>";
    TransactionDescriptorBeanImpl tx = (TransactionDescriptorBeanImpl) Munger.populateFromDD(
        new ByteArrayInputStream(xml.getBytes("UTF-8")), "t", new TransactionDescriptorBeanImpl());
    assertEquals("a", tx.getId());
  }

  @Test
  void setsAttributes() throws Exception {
    ForeignConnectionFactoryBeanImpl cf = read("<f name='cf'><local-jndi-name>l</local-jndi-name></f>",
        new ForeignConnectionFactoryBeanImpl());
    assertEquals("cf", cf.getName());
    assertEquals("l", cf.getLocalJNDIName());
  }

  @Test
  void createsNestedChildren() throws Exception {
    AdminObjectInstanceBeanImpl bean = read("<a><jndi-name>j</jndi-name><properties>"
        + "<property><name>n1</name></property><property><name>n2</name><value>v</value></property>"
        + "</properties></a>", new AdminObjectInstanceBeanImpl());
    assertEquals("j", bean.getJNDIName());
    // Index 1 is the second property, the only one given a value.
    assertEquals("v", bean.getProperties().getProperties()[1].getValue());
  }

  @Test
  void refusesWhatTheBeansDontTake() {
    assertThrows(ConfigurationException.class, () -> read("<t><unknown/></t>", new TransactionDescriptorBeanImpl()));
    ConfigurationException e = assertThrows(ConfigurationException.class,
        () -> read("<t><trans-timeout-seconds>-1</trans-timeout-seconds></t>", new TransactionDescriptorBeanImpl()));
    // The setter's IllegalArgumentException reaches the caller as the cause of a
    // ConfigurationException.
    assertInstanceOf(IllegalArgumentException.class, e.getCause());
  }
}
