/*
 * Declares a String array of package names, settable whole or one name at a time, with a set
 * check.
 */
package weblogic.j2ee.descriptor.wl;

public interface PreferApplicationPackagesBean {
  String[] getPackageNames();

  boolean isPackageNamesSet();

  void addPackageName(String packageName);

  void setPackageNames(String[] value);

  void removePackageName(String packageName);
}
