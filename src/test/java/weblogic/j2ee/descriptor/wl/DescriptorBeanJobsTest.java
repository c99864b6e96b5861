/*
 * Exercises the descriptor bean machinery on several wl beans: trimming setters, set flags and
 * legal checks, child beans held in arrays and in single slots, string arrays, content hashes,
 * diff-and-apply updates, copies with excluded properties, and the schema helpers mapping element
 * names to property indexes. Each test builds fresh beans, so no state passes between tests.
 */
package weblogic.j2ee.descriptor.wl;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

import weblogic.descriptor.BeanAlreadyExistsException;
import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.internal.Munger;

class DescriptorBeanJobsTest {

  /**
   * Creates one child per name/value pair, in order; an odd count fails on the missing value after
   * the last child is already created and named.
   */
  private static ConfigPropertiesBeanImpl properties(String... nameValues) {
    ConfigPropertiesBeanImpl bean = new ConfigPropertiesBeanImpl();
    for (int i = 0; i < nameValues.length; i += 2) {
      ConfigPropertyBean p = bean.createProperty();
      p.setName(nameValues[i]);
      p.setValue(nameValues[i + 1]);
    }
    return bean;
  }

  @Test
  void configureBean() {
    CapacityBeanImpl capacity = new CapacityBeanImpl();
    assertFalse(capacity._isAnythingSet());
    assertNull(capacity._getKey());

    capacity.setName(" pool ");
    capacity.setCount(0);
    assertEquals("pool", capacity.getName());
    assertEquals("pool", capacity._getKey());
    assertTrue(capacity.isCountSet(), "a value equal to the default is still set");

    // Index 1 is the Count property, as isCountSet shows; the trimmed name stays set, so the bean
    // still has something set.
    capacity._unSet(1);
    assertFalse(capacity.isCountSet());
    assertTrue(capacity._isAnythingSet());
    capacity._validate();
  }

  @Test
  void legalCheckRefusesAndKeepsTheOldValue() {
    TransactionDescriptorBeanImpl tx = new TransactionDescriptorBeanImpl();
    tx.setTransTimeoutSeconds(30);
    // The refused -1 leaves the earlier 30 in place, and the message names the property.
    IllegalArgumentException e = assertThrows(IllegalArgumentException.class, () -> tx.setTransTimeoutSeconds(-1));
    assertTrue(e.getMessage().contains("TransTimeoutSeconds"));
    assertEquals(30, tx.getTransTimeoutSeconds());
  }

  @Test
  void childBeans() throws Exception {
    ConfigPropertiesBeanImpl bean = properties("a", "1", "b", "2");
    ConfigPropertyBean[] children = bean.getProperties();
    assertEquals(2, children.length);

    bean.addProperty(children[0]);
    assertEquals(2, bean.getProperties().length, "a child already there is not added again");

    // Destroying the first child leaves the other as the only element.
    bean.destroyProperty(children[0]);
    assertArrayEquals(new ConfigPropertyBean[] { children[1] }, bean.getProperties());
    assertThrows(IllegalArgumentException.class, () -> properties("c", "3").destroyProperty(children[1]),
                 "a child of another bean is refused");

    AdminObjectInstanceBeanImpl admin = new AdminObjectInstanceBeanImpl();
    ConfigPropertiesBean single = admin.createProperties();
    // createProperties already filled the single slot, so a second bean is refused until the first
    // is destroyed.
    assertThrows(BeanAlreadyExistsException.class, () -> admin.setProperties(new ConfigPropertiesBeanImpl()));
    admin.destroyProperties(single);
    assertNull(admin.getProperties());
  }

  @Test
  void stringArrays() {
    PreferApplicationPackagesBeanImpl bean = new PreferApplicationPackagesBeanImpl();
    bean.addPackageName(" a.b ");
    bean.addPackageName("c.*");
    // Removing an absent name does nothing; a.b matches the padded name added first, so
    // surrounding spaces do not count.
    bean.removePackageName("x");
    bean.removePackageName("a.b");
    assertArrayEquals(new String[] { "c.*" }, bean.getPackageNames());
    bean.setPackageNames(null);
    assertArrayEquals(new String[0], bean.getPackageNames());
  }

  @Test
  void hashFollowsSettings() {
    long hash = properties("a", "1", "b", "2")._computeHashValue();
    // Child order does not change the hash, but a changed value does.
    assertEquals(hash, properties("b", "2", "a", "1")._computeHashValue());
    assertNotEquals(hash, properties("a", "1", "b", "3")._computeHashValue());
  }

  @Test
  void diffAndUpdate() {
    ConfigPropertiesBeanImpl current = properties("a", "1", "b", "2", "c", "3");
    current.setId("x");
    // Against proposed, a stays, b changes to 20, c goes, d is added, and the id that current set
    // gets unset.
    ConfigPropertiesBeanImpl proposed = properties("a", "1", "b", "20", "d", "4");

    BeanUpdateEvent[] events = current._computeDiff(proposed);
    current._applyUpdates(events);

    assertFalse(current.isIdSet());
    assertEquals(proposed._computeHashValue(), current._computeHashValue());
    // With c removed, d lands at index 2 after a and b.
    ConfigPropertyBean d = current.getProperties()[2];
    assertEquals("d", d.getName());
    assertNotSame(proposed.getProperties()[2], d, "an added child is a copy");
    assertEquals(0, current._computeDiff(proposed).length);
  }

  @Test
  void diffAndUpdateStringArray() {
    PreferApplicationPackagesBeanImpl current = new PreferApplicationPackagesBeanImpl();
    current.setPackageNames(new String[] { "a", "b" });
    PreferApplicationPackagesBeanImpl proposed = new PreferApplicationPackagesBeanImpl();
    proposed.setPackageNames(new String[] { "b", "c" });

    current._applyUpdates(current._computeDiff(proposed));

    // Applying the diff drops a and appends c after b.
    assertArrayEquals(new String[] { "b", "c" }, current.getPackageNames());
    assertEquals(proposed._computeHashValue(), current._computeHashValue());
  }

  @Test
  void diffAddsAndRemovesASingleChild() {
    AdminObjectInstanceBeanImpl current = new AdminObjectInstanceBeanImpl();
    AdminObjectInstanceBeanImpl proposed = new AdminObjectInstanceBeanImpl();
    proposed.createProperties().createProperty().setName("p");

    // A single child present only in proposed is added along with its nested property.
    current._applyUpdates(current._computeDiff(proposed));
    assertEquals("p", current.getProperties().getProperties()[0].getName());

    // Diffing against a bean without the child removes it and clears its set flag.
    current._applyUpdates(current._computeDiff(new AdminObjectInstanceBeanImpl()));
    assertNull(current.getProperties());
    assertFalse(current.isPropertiesSet());
  }

  @Test
  void copyLeavesOutExcludedProperties() {
    AdminObjectInstanceBeanImpl original = new AdminObjectInstanceBeanImpl();
    original.setJNDIName("jndi/a");
    original.setId("id1");
    original.createProperties().createProperty().setName("p");

    // Excluding Id leaves it unset in the copy; ResourceLink was never set, so it stays unset as
    // well.
    AdminObjectInstanceBeanImpl copy = (AdminObjectInstanceBeanImpl) original._createCopy(List.of("Id"));
    assertEquals("jndi/a", copy.getJNDIName());
    assertFalse(copy.isIdSet());
    assertFalse(copy.isResourceLinkSet());
    assertNotSame(original.getProperties(), copy.getProperties());
    assertEquals("p", copy.getProperties().getProperties()[0].getName());
  }

  @Test
  void xmlNames() {
    ConfigPropertiesBeanImpl bean = new ConfigPropertiesBeanImpl();
    weblogic.descriptor.internal.SchemaHelper helper = bean._getSchemaHelper2();
    int index = helper.getPropertyIndex("property");
    assertEquals("property", bean._getElementName(index));
    assertTrue(helper.isArray(index) && helper.isBean(index));
    assertEquals(-1, helper.getPropertyIndex("nothing"));

    // The child helper describes the property element, keyed by its name element.
    weblogic.descriptor.internal.SchemaHelper child = helper.getSchemaHelper(index);
    assertTrue(child.hasKey());
    assertArrayEquals(new String[] { "name" }, child.getKeyElementNames());
    assertTrue(child.isKey(child.getPropertyIndex("name")));

    // The Munger helper from _getSchemaHelper gives the same indexes as the descriptor helper,
    // down to the nested value element.
    Munger.SchemaHelper reader = bean._getSchemaHelper();
    assertEquals(index, reader.getPropertyIndex("property"));
    assertEquals(child.getPropertyIndex("value"), reader.getSchemaHelper(index).getPropertyIndex("value"));
  }
}
