package weblogic.descriptor.internal;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * Keeps the beans of one tree. No bean of these descriptors refers to another, so no bean has
 * references that would keep it from being removed.
 */
public class ReferenceManager {
  private final Set<AbstractDescriptorBean> beans = Collections.newSetFromMap(new IdentityHashMap<>());

  public void registerBean(AbstractDescriptorBean bean, boolean root) {
    beans.add(bean);
  }

  public void unregisterBean(AbstractDescriptorBean bean) {
    beans.remove(bean);
  }

  public List getResolvedReferences(AbstractDescriptorBean bean) {
    return Collections.EMPTY_LIST;
  }
}
