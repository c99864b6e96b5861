/*
 * Declares two int properties, a maximum stuck thread time and a stuck thread count, plus an id,
 * each with a getter, a setter and a set check.
 */
package weblogic.j2ee.descriptor.wl;

public interface WorkManagerShutdownTriggerBean {
  int getMaxStuckThreadTime();

  boolean isMaxStuckThreadTimeSet();

  void setMaxStuckThreadTime(int value);

  int getStuckThreadCount();

  boolean isStuckThreadCountSet();

  void setStuckThreadCount(int value);

  String getId();

  boolean isIdSet();

  void setId(String value);
}
