/*
 * Extends the cursor listing with reading the current entry's name.
 */
package weblogic.management.utils;

public interface NameListerMBean extends ListerMBean {
  String getCurrentName(String parmString) throws InvalidCursorException;
}
