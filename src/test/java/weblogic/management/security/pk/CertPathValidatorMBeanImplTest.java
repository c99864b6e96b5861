/*
 * Checks the schema helpers of CertPathValidatorMBeanImpl: lookups by name or index give -1, false
 * or null for everything asked, and the second helper is one object shared between instances.
 */
package weblogic.management.security.pk;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

import weblogic.descriptor.internal.Munger;
import weblogic.descriptor.internal.SchemaHelper;

class CertPathValidatorMBeanImplTest {

  @Test
  void lookupsFallThroughToTheProviderParent() {
    CertPathValidatorMBeanImpl validator = new CertPathValidatorMBeanImpl();
    Munger.SchemaHelper helper = validator._getSchemaHelper();
    SchemaHelper helper2 = validator._getSchemaHelper2();

    // Even "name" is unknown to both helpers here, giving -1.
    assertEquals(-1, helper.getPropertyIndex("name"));
    assertFalse(helper.isArray(8));
    assertFalse(helper.isBean(0));
    assertNull(helper.getSchemaHelper(0));
    assertEquals(-1, helper2.getPropertyIndex("name"));
    assertNull(helper2.getElementName(0));
    assertNull(validator._getElementName(0));
    // A second validator returns the very same helper, so it is not built per bean.
    assertSame(helper2, new CertPathValidatorMBeanImpl()._getSchemaHelper2());
  }
}
