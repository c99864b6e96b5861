package weblogic.j2ee.descriptor.wl;

public interface ForeignConnectionFactoryBean extends ForeignJNDIObjectBean {
  String getLocalJNDIName();

  boolean isLocalJNDINameSet();

  void setLocalJNDIName(String param0);

  String getRemoteJNDIName();

  boolean isRemoteJNDINameSet();

  void setRemoteJNDIName(String param0);

  String getUsername();

  boolean isUsernameSet();

  void setUsername(String param0) throws IllegalArgumentException;

  byte[] getPasswordEncrypted();

  String getPasswordEncryptedAsString();

  boolean isPasswordEncryptedSet();

  void setPasswordEncryptedAsString(String param0);

  String getPassword();

  boolean isPasswordSet();

  void setPassword(String param0) throws IllegalArgumentException;

  void setPasswordEncrypted(byte[] param0);
}
