package weblogic.descriptor;

/**
 * The differences found between a bean of the current tree and its counterpart in a proposed
 * tree, one PropertyUpdate for each property that differs.
 */
public class BeanUpdateEvent {
  private final DescriptorBean sourceBean;
  private final DescriptorBean proposedBean;
  private final PropertyUpdate[] updates;

  public BeanUpdateEvent(DescriptorBean sourceBean, DescriptorBean proposedBean, PropertyUpdate[] updates) {
    this.sourceBean = sourceBean;
    this.proposedBean = proposedBean;
    this.updates = updates;
  }

  public DescriptorBean getSourceBean() {
    return sourceBean;
  }

  public DescriptorBean getProposedBean() {
    return proposedBean;
  }

  public PropertyUpdate[] getUpdateList() {
    return updates;
  }

  public static class PropertyUpdate {
    public static final int CHANGE = 1;
    public static final int ADD = 2;
    public static final int REMOVE = 3;

    private final String propertyName;
    private final int updateType;
    private final boolean unsetUpdate;
    private Object addedObject;
    private final Object removedObject;

    public PropertyUpdate(String propertyName, int updateType, boolean unsetUpdate,
                          Object addedObject, Object removedObject) {
      this.propertyName = propertyName;
      this.updateType = updateType;
      this.unsetUpdate = unsetUpdate;
      this.addedObject = addedObject;
      this.removedObject = removedObject;
    }

    public String getPropertyName() {
      return propertyName;
    }

    public int getUpdateType() {
      return updateType;
    }

    /** No property of these beans is derived from another. */
    public boolean isDerivedUpdate() {
      return false;
    }

    /** True when the proposed bean has the property unset. */
    public boolean isUnsetUpdate() {
      return unsetUpdate;
    }

    public Object getAddedObject() {
      return addedObject;
    }

    public Object getRemovedObject() {
      return removedObject;
    }

    public void resetAddedObject(Object addedObject) {
      this.addedObject = addedObject;
    }

    public String toString() {
      return propertyName + "(" + updateType + (unsetUpdate ? ", unset)" : ")");
    }
  }
}
