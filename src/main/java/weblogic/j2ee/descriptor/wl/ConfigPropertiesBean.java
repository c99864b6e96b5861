/*
 * Contract for a list of ConfigPropertyBean children, changed by whole-array set, add and remove,
 * or create and destroy, plus an id; setProperties may throw InvalidAttributeValueException.
 */
package weblogic.j2ee.descriptor.wl;

import javax.management.InvalidAttributeValueException;

public interface ConfigPropertiesBean {
  void addProperty(ConfigPropertyBean value);

  ConfigPropertyBean[] getProperties();

  boolean isPropertiesSet();

  void removeProperty(ConfigPropertyBean value);

  void setProperties(ConfigPropertyBean[] value) throws InvalidAttributeValueException;

  ConfigPropertyBean createProperty();

  void destroyProperty(ConfigPropertyBean value);

  String getId();

  boolean isIdSet();

  void setId(String value);
}
