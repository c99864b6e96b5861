/*
 * Extends the named foreign JNDI object with local and remote JNDI names, a username and a
 * password. The password can be read or written in plain form, as encrypted bytes, or as a string
 * form of the encrypted value; the username and plain password setters may throw
 * IllegalArgumentException.
 */
package weblogic.j2ee.descriptor.wl;

public interface ForeignConnectionFactoryBean extends ForeignJNDIObjectBean {
  String getLocalJNDIName();

  boolean isLocalJNDINameSet();

  void setLocalJNDIName(String value);

  String getRemoteJNDIName();

  boolean isRemoteJNDINameSet();

  void setRemoteJNDIName(String value);

  String getUsername();

  boolean isUsernameSet();

  void setUsername(String value) throws IllegalArgumentException;

  byte[] getPasswordEncrypted();

  String getPasswordEncryptedAsString();

  boolean isPasswordEncryptedSet();

  void setPasswordEncryptedAsString(String value);

  String getPassword();

  boolean isPasswordSet();

  void setPassword(String value) throws IllegalArgumentException;

  void setPasswordEncrypted(byte[] value);
}
