package kodo.conf.descriptor;

public interface KodoPersistenceMetaDataFactoryBean extends MetaDataFactoryBean {
  String getURLs();

  boolean isURLsSet();

  void setURLs(String s);

  String getFiles();

  boolean isFilesSet();

  void setFiles(String s);

  String getClasspathScan();

  boolean isClasspathScanSet();

  void setClasspathScan(String s);

  String getDefaultAccessType();

  boolean isDefaultAccessTypeSet();

  void setDefaultAccessType(String s);

  boolean getFieldOverride();

  boolean isFieldOverrideSet();

  void setFieldOverride(boolean flag);

  String getTypes();

  boolean isTypesSet();

  void setTypes(String s);

  int getStoreMode();

  boolean isStoreModeSet();

  void setStoreMode(int i);

  boolean getStrict();

  boolean isStrictSet();

  void setStrict(boolean flag);

  String getResources();

  boolean isResourcesSet();

  void setResources(String s);
}
