package weblogic.descriptor;

import java.util.List;

/**
 * Thrown when a child can't be removed because other beans still refer to it.
 */
public class BeanRemoveRejectedException extends RuntimeException {
  public BeanRemoveRejectedException(DescriptorBean bean, List references) {
    super(bean + " is still referenced by " + references);
  }
}
