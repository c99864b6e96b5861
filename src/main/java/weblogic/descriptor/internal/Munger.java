package weblogic.descriptor.internal;

/**
 * Reads descriptors into bean trees.
 */
public class Munger {
  /** The element names of a bean's properties, as the reader walks them. */
  public interface SchemaHelper {
    int getPropertyIndex(String elementName);

    boolean isArray(int propIndex);

    boolean isBean(int propIndex);

    SchemaHelper getSchemaHelper(int propIndex);
  }

  /** The element the reader is at. */
  public interface ReaderEventInfo {
    String getElementName();

    /** True when the reader's path is the given one. */
    boolean compareXpaths(String xpath);
  }
}
