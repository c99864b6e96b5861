/*
 * Gives the SchemaHelper answers for a bean that declares no properties: names map to index -1,
 * flags are false, names are null and key names are empty.
 */
package weblogic.descriptor.internal;

/**
 * Answers for a bean that has no properties; each bean's SchemaHelper2 adds its own.
 */
public abstract class AbstractSchemaHelper2 implements SchemaHelper {
  /**
   * Munger.readBean passes over an attribute whose name gives -1, and rejects a child element
   * whose name gives -1 as unknown.
   */
  public int getPropertyIndex(String elementName) {
    return -1;
  }

  public SchemaHelper getSchemaHelper(int propIndex) {
    return null;
  }

  public String getElementName(int propIndex) {
    return null;
  }

  public boolean isArray(int propIndex) {
    return false;
  }

  public boolean isBean(int propIndex) {
    return false;
  }

  public boolean isConfigurable(int propIndex) {
    return false;
  }

  public boolean isKey(int propIndex) {
    return false;
  }

  public boolean hasKey() {
    return false;
  }

  public String[] getKeyElementNames() {
    return new String[0];
  }

  public boolean isAttribute(int propIndex) {
    return false;
  }

  public String getAttributeName(int propIndex) {
    return null;
  }
}
