package kodo.jdbc.conf.descriptor;

public interface ORMFileJDORMappingFactoryBean extends MappingFactoryBean {
  boolean getUseSchemaValidation();

  boolean isUseSchemaValidationSet();

  void setUseSchemaValidation(boolean param0);

  String getMapping();

  boolean isMappingSet();

  void setMapping(String param0);

  String getURLs();

  boolean isURLsSet();

  void setURLs(String param0);

  String getFiles();

  boolean isFilesSet();

  void setFiles(String param0);

  String getClasspathScan();

  boolean isClasspathScanSet();

  void setClasspathScan(String param0);

  boolean getConstraintNames();

  boolean isConstraintNamesSet();

  void setConstraintNames(boolean param0);

  String getTypes();

  boolean isTypesSet();

  void setTypes(String param0);

  int getStoreMode();

  boolean isStoreModeSet();

  void setStoreMode(int param0);

  boolean getStrict();

  boolean isStrictSet();

  void setStrict(boolean param0);

  String getResources();

  boolean isResourcesSet();

  void setResources(String param0);

  boolean getScanTopDown();

  boolean isScanTopDownSet();

  void setScanTopDown(boolean param0);
}
