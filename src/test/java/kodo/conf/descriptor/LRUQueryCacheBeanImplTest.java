/*
 * Checks the LRU query cache bean's defaults, the diff-and-apply cycle between two beans, and how
 * its schema helpers map between property indexes and element names.
 */
package kodo.conf.descriptor;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.internal.SchemaHelper;

class LRUQueryCacheBeanImplTest {

  @Test
  void defaults() {
    LRUQueryCacheBeanImpl bean = new LRUQueryCacheBeanImpl();
    assertEquals(1000, bean.getCacheSize());
    assertEquals(-1, bean.getSoftReferenceSize());
    // Neither property reports set while holding its default of 1000 or -1.
    assertFalse(bean.isCacheSizeSet() || bean.isSoftReferenceSizeSet());
  }

  @Test
  void diffAppliesChangeAndUnset() {
    LRUQueryCacheBeanImpl current = new LRUQueryCacheBeanImpl();
    current.setSoftReferenceSize(5);
    LRUQueryCacheBeanImpl proposed = new LRUQueryCacheBeanImpl();
    proposed.setCacheSize(500);

    // A single event carries both updates: CacheSize as a change because proposed set it to 500,
    // and SoftReferenceSize as an unset because current set it to 5 but proposed never did.
    BeanUpdateEvent[] events = current._computeDiff(proposed);
    assertEquals(1, events.length);
    BeanUpdateEvent.PropertyUpdate[] updates = events[0].getUpdateList();
    assertEquals("CacheSize", updates[0].getPropertyName());
    assertFalse(updates[0].isUnsetUpdate());
    assertEquals("SoftReferenceSize", updates[1].getPropertyName());
    assertTrue(updates[1].isUnsetUpdate());

    current._applyUpdates(events);
    assertEquals(500, current.getCacheSize());
    assertTrue(current.isCacheSizeSet());
    // Applying the unset puts the field back to its default -1 and clears its set flag.
    assertEquals(-1, current.getSoftReferenceSize());
    assertFalse(current.isSoftReferenceSizeSet());
    // Once applied, a second diff against the same proposal is empty.
    assertEquals(0, current._computeDiff(proposed).length);
  }

  @Test
  void elementNamesOwnAndFromParent() {
    LRUQueryCacheBeanImpl bean = new LRUQueryCacheBeanImpl();
    SchemaHelper helper = bean._getSchemaHelper2();
    assertEquals(1, helper.getPropertyIndex("cache-size"));
    assertEquals("soft-reference-size", helper.getElementName(2));
    assertEquals("cache-size", bean._getElementName(1));
    assertEquals(2, bean._getSchemaHelper().getPropertyIndex("soft-reference-size"));
    // Index 0 belongs to the parent, which holds nothing there.
    assertNull(helper.getElementName(0));
    assertNull(bean._getElementName(0));
    assertEquals(-1, helper.getPropertyIndex("size"));
    // Index 0 counts as configurable even though no element name maps to it.
    assertTrue(helper.isConfigurable(0));
    assertFalse(helper.isConfigurable(3));
  }
}
