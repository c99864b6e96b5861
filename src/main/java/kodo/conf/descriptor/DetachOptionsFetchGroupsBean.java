package kodo.conf.descriptor;

public interface DetachOptionsFetchGroupsBean extends DetachStateBean {
  boolean getDetachedStateManager();

  boolean isDetachedStateManagerSet();

  void setDetachedStateManager(boolean param0);

  boolean getDetachedStateTransient();

  boolean isDetachedStateTransientSet();

  void setDetachedStateTransient(boolean param0);

  boolean getAccessUnloaded();

  boolean isAccessUnloadedSet();

  void setAccessUnloaded(boolean param0);

  boolean getDetachedStateField();

  boolean isDetachedStateFieldSet();

  void setDetachedStateField(boolean param0);
}
