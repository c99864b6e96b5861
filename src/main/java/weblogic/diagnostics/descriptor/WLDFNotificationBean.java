/*
 * Extends the named bean with an enabled flag that can be read, set and checked.
 */
package weblogic.diagnostics.descriptor;

public interface WLDFNotificationBean extends WLDFBean {
  boolean isEnabled();

  boolean isEnabledSet();

  void setEnabled(boolean enabled);
}
