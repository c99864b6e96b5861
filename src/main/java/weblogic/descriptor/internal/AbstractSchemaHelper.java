package weblogic.descriptor.internal;

/**
 * Answers for a bean that has no properties; each bean's SchemaHelper adds its own.
 */
public abstract class AbstractSchemaHelper implements Munger.SchemaHelper {
  public int getPropertyIndex(String elementName) {
    return -1;
  }

  public boolean isArray(int propIndex) {
    return false;
  }

  public boolean isBean(int propIndex) {
    return false;
  }

  public Munger.SchemaHelper getSchemaHelper(int propIndex) {
    return null;
  }
}
