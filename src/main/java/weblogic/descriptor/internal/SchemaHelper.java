package weblogic.descriptor.internal;

/**
 * Maps the XML names of a bean's elements and attributes to its property indexes.
 */
public interface SchemaHelper {
  int getPropertyIndex(String elementName);

  SchemaHelper getSchemaHelper(int propIndex);

  String getElementName(int propIndex);

  boolean isArray(int propIndex);

  boolean isBean(int propIndex);

  boolean isConfigurable(int propIndex);

  boolean isKey(int propIndex);

  boolean hasKey();

  String[] getKeyElementNames();

  boolean isAttribute(int propIndex);

  String getAttributeName(int propIndex);
}
