/*
 * The same four boolean detach options as DetachOptionsAllBean, each with a getter, a setter and
 * an is...Set query, extending the empty DetachStateBean.
 */
package kodo.conf.descriptor;

public interface DetachOptionsFetchGroupsBean extends DetachStateBean {
  boolean getDetachedStateManager();

  boolean isDetachedStateManagerSet();

  void setDetachedStateManager(boolean value);

  boolean getDetachedStateTransient();

  boolean isDetachedStateTransientSet();

  void setDetachedStateTransient(boolean value);

  boolean getAccessUnloaded();

  boolean isAccessUnloadedSet();

  void setAccessUnloaded(boolean value);

  boolean getDetachedStateField();

  boolean isDetachedStateFieldSet();

  void setDetachedStateField(boolean value);
}
