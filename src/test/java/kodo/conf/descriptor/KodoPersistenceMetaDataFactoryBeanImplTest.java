/*
 * Checks the metadata factory bean's defaults, that string setters trim and mark their property
 * set, and that _createCopy carries set values while leaving excluded and never-set properties
 * unset.
 */
package kodo.conf.descriptor;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.Test;

class KodoPersistenceMetaDataFactoryBeanImplTest {

  @Test
  void defaultsAndTrimmedStrings() {
    KodoPersistenceMetaDataFactoryBeanImpl bean = new KodoPersistenceMetaDataFactoryBeanImpl();
    assertTrue(bean.getFieldOverride());
    assertNull(bean.getURLs());
    assertEquals(0, bean.getStoreMode());
    // Defaults alone, such as FieldOverride being true, do not count as anything set.
    assertFalse(bean._isAnythingSet());

    bean.setTypes("  a.B  ");
    assertEquals("a.B", bean.getTypes());
    assertTrue(bean.isTypesSet());
    assertFalse(bean.isFilesSet());
  }

  @Test
  void copyKeepsSetValuesButNotExcludedOnes() {
    KodoPersistenceMetaDataFactoryBeanImpl bean = new KodoPersistenceMetaDataFactoryBeanImpl();
    bean.setFiles("orm.xml");
    bean.setURLs("file:/a");
    bean.setFieldOverride(false);

    // URLs is in the exclusion list, so its value stays behind even though it was set on the
    // source.
    KodoPersistenceMetaDataFactoryBeanImpl copy =
        (KodoPersistenceMetaDataFactoryBeanImpl) bean._createCopy(List.of("URLs"));
    assertEquals("orm.xml", copy.getFiles());
    assertFalse(copy.getFieldOverride());
    assertTrue(copy.isFieldOverrideSet());
    assertNull(copy.getURLs());
    assertFalse(copy.isURLsSet());
    assertFalse(copy.isStrictSet());
  }
}
