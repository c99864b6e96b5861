/*
 * Descriptor bean that adds nothing to its base classes. Its constructors forward to
 * AbstractDescriptorBean, its Helper only passes the bean on to AbstractDescriptorBeanHelper, and
 * neither schema helper overrides anything.
 */
package weblogic.j2ee.descriptor.wl;

import java.io.Serializable;

import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper2;
import weblogic.descriptor.internal.Munger;

/** A method of a transaction isolation; it declares no properties. */
public class MethodBeanImpl extends AbstractDescriptorBean implements MethodBean, Serializable {

  public MethodBeanImpl() {
  }

  public MethodBeanImpl(DescriptorBean parent, int initialTransientIndex) {
    super(parent, initialTransientIndex);
  }

  protected AbstractDescriptorBeanHelper _createHelper() {
    return new Helper(this);
  }

  protected static class Helper extends AbstractDescriptorBeanHelper {
    protected Helper(MethodBeanImpl bean) {
      super(bean);
    }
  }

  public Munger.SchemaHelper _getSchemaHelper() {
    return new SchemaHelper();
  }

  /**
   * One SchemaHelper2 is shared by every instance, while _getSchemaHelper builds a new
   * SchemaHelper on each call.
   */
  private static SchemaHelper2 _schemaHelper = new SchemaHelper2();

  public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
    return _schemaHelper;
  }

  public static class SchemaHelper extends AbstractSchemaHelper implements Munger.SchemaHelper {
  }

  public static class SchemaHelper2 extends AbstractSchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {
  }
}
