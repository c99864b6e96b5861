/*
 * Checks that Enabled on a notification bean defaults to true, that diffing against an untouched
 * bean yields an unset update which restores that default, and that the bean is keyed by its
 * trimmed name.
 */
package weblogic.diagnostics.descriptor;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import weblogic.descriptor.BeanUpdateEvent;

class WLDFNotificationBeanImplTest {

  @Test
  void enabledDefaultsToTrueAndAnUnsetDiffRestoresIt() {
    WLDFNotificationBeanImpl current = new WLDFNotificationBeanImpl();
    assertTrue(current.isEnabled());
    assertFalse(current.isEnabledSet());
    current.setEnabled(false);
    WLDFNotificationBeanImpl proposed = new WLDFNotificationBeanImpl();

    BeanUpdateEvent[] events = current._computeDiff(proposed);
    assertEquals(1, events.length);
    BeanUpdateEvent.PropertyUpdate update = events[0].getUpdateList()[0];
    assertEquals("Enabled", update.getPropertyName());
    assertTrue(update.isUnsetUpdate());

    current._applyUpdates(events);
    assertTrue(current.isEnabled());
    assertFalse(current.isEnabledSet());
    // Equal hashes show the bean now matches one that never set Enabled.
    assertEquals(proposed._computeHashValue(), current._computeHashValue());
  }

  @Test
  void isKeyedByName() {
    WLDFNotificationBeanImpl bean = new WLDFNotificationBeanImpl();
    bean.setName(" n ");
    // The key follows the name after trimming, so " n " keys as n.
    assertEquals("n", bean._getKey());
    assertTrue(bean._hasKey() && bean._getSchemaHelper2().hasKey());
  }
}
