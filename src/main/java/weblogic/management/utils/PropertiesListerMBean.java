/*
 * Extends the cursor listing with reading the current entry as Properties.
 */
package weblogic.management.utils;

import java.util.Properties;

public interface PropertiesListerMBean extends ListerMBean {
  Properties getCurrentProperties(String parmString) throws InvalidCursorException;
}
