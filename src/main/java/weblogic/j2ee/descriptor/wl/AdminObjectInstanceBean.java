/*
 * Contract for an admin object instance: a JNDI name, a resource link and an id, plus one
 * ConfigPropertiesBean child that can be set, created or destroyed, with an is...Set check beside
 * each getter.
 */
package weblogic.j2ee.descriptor.wl;

import javax.management.InvalidAttributeValueException;

public interface AdminObjectInstanceBean {
  String getJNDIName();

  boolean isJNDINameSet();

  void setJNDIName(String value);

  String getResourceLink();

  boolean isResourceLinkSet();

  void setResourceLink(String value);

  ConfigPropertiesBean getProperties();

  boolean isPropertiesSet();

  void setProperties(ConfigPropertiesBean value) throws InvalidAttributeValueException;

  ConfigPropertiesBean createProperties();

  void destroyProperties(ConfigPropertiesBean value);

  String getId();

  boolean isIdSet();

  void setId(String value);
}
