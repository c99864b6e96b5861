package weblogic.j2ee.descriptor.wl;

import javax.management.InvalidAttributeValueException;

public interface AdminObjectInstanceBean {
  String getJNDIName();

  boolean isJNDINameSet();

  void setJNDIName(String val);

  String getResourceLink();

  boolean isResourceLinkSet();

  void setResourceLink(String val);

  ConfigPropertiesBean getProperties();

  boolean isPropertiesSet();

  void setProperties(ConfigPropertiesBean val) throws InvalidAttributeValueException;

  ConfigPropertiesBean createProperties();

  void destroyProperties(ConfigPropertiesBean value);

  String getId();

  boolean isIdSet();

  void setId(String val);
}
