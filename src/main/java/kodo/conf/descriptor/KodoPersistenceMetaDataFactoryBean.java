/*
 * Nine metadata-factory settings with a getter, a setter and an is...Set query each: six strings
 * (URLs, files, classpath scan, default access type, types, resources), two booleans (field
 * override, strict) and an int store mode. It has default access type and field override where
 * DeprecatedJDOMetaDataFactoryBean has schema validation and scan top-down.
 */
package kodo.conf.descriptor;

public interface KodoPersistenceMetaDataFactoryBean extends MetaDataFactoryBean {
  String getURLs();

  boolean isURLsSet();

  void setURLs(String value);

  String getFiles();

  boolean isFilesSet();

  void setFiles(String value);

  String getClasspathScan();

  boolean isClasspathScanSet();

  void setClasspathScan(String value);

  String getDefaultAccessType();

  boolean isDefaultAccessTypeSet();

  void setDefaultAccessType(String value);

  boolean getFieldOverride();

  boolean isFieldOverrideSet();

  void setFieldOverride(boolean value);

  String getTypes();

  boolean isTypesSet();

  void setTypes(String value);

  int getStoreMode();

  boolean isStoreModeSet();

  void setStoreMode(int value);

  boolean getStrict();

  boolean isStrictSet();

  void setStrict(boolean value);

  String getResources();

  boolean isResourcesSet();

  void setResources(String value);
}
