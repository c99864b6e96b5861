/*
 * Declares a bean holding up to three single child beans, instrumentation, harvester and watch
 * notification. Each child has a getter, a setter, an is-set check, and create and destroy
 * methods.
 */
package weblogic.diagnostics.descriptor;

public interface WLDFResourceBean {
  WLDFInstrumentationBean getInstrumentation();

  boolean isInstrumentationSet();

  void setInstrumentation(WLDFInstrumentationBean value);

  WLDFInstrumentationBean createInstrumentation();

  void destroyInstrumentation(WLDFInstrumentationBean value);

  WLDFHarvesterBean getHarvester();

  boolean isHarvesterSet();

  void setHarvester(WLDFHarvesterBean value);

  WLDFHarvesterBean createHarvester();

  void destroyHarvester(WLDFHarvesterBean value);

  WLDFWatchNotificationBean getWatchNotification();

  boolean isWatchNotificationSet();

  void setWatchNotification(WLDFWatchNotificationBean value);

  WLDFWatchNotificationBean createWatchNotification();

  void destroyWatchNotification(WLDFWatchNotificationBean value);
}
