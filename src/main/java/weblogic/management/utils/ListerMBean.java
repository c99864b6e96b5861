/*
 * Cursor-style listing operations, each taking the cursor as a string and able to throw
 * InvalidCursorException.
 */
package weblogic.management.utils;

public interface ListerMBean {
  boolean haveCurrent(String parmString) throws InvalidCursorException;

  void advance(String parmString) throws InvalidCursorException;

  void close(String parmString) throws InvalidCursorException;
}
