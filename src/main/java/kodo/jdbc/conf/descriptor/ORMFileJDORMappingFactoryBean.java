/*
 * Extends MappingFactoryBean with eleven settings, each exposed as a getter, a setter and an
 * is...Set check that tells an explicit value from a default. It has every member of
 * ExtensionDeprecatedJDOMappingFactoryBean plus Mapping and ConstraintNames. StoreMode is an int;
 * the other settings are booleans or strings.
 */
package kodo.jdbc.conf.descriptor;

public interface ORMFileJDORMappingFactoryBean extends MappingFactoryBean {
  boolean getUseSchemaValidation();

  boolean isUseSchemaValidationSet();

  void setUseSchemaValidation(boolean value);

  String getMapping();

  boolean isMappingSet();

  void setMapping(String value);

  String getURLs();

  boolean isURLsSet();

  void setURLs(String value);

  String getFiles();

  boolean isFilesSet();

  void setFiles(String value);

  String getClasspathScan();

  boolean isClasspathScanSet();

  void setClasspathScan(String value);

  boolean getConstraintNames();

  boolean isConstraintNamesSet();

  void setConstraintNames(boolean value);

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

  boolean getScanTopDown();

  boolean isScanTopDownSet();

  void setScanTopDown(boolean value);
}
