/*
 * Marker type for the watch-notification descriptor bean; it declares no methods.
 */
package weblogic.diagnostics.descriptor;

public interface WLDFWatchNotificationBean {
}
