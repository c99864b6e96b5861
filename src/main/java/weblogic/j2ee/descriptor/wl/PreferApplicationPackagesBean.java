package weblogic.j2ee.descriptor.wl;

public interface PreferApplicationPackagesBean {
  String[] getPackageNames();

  boolean isPackageNamesSet();

  void addPackageName(String paramString);

  void setPackageNames(String[] paramArrayOfString);

  void removePackageName(String paramString);
}
