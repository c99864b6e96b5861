/*
 * A descriptor bean with no properties of its own, used as the element type of
 * InterceptionBeanImpl's Associations array, which creates it with itself as parent and index -1.
 * Its Helper and two schema helpers override the hooks for hashing, diffing, updates, copying and
 * name lookups. Each override defers to its superclass, so all behaviour comes from
 * AbstractDescriptorBean.
 */
package weblogic.j2ee.descriptor.wl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.CRC32;

import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper2;
import weblogic.descriptor.internal.Munger;
import weblogic.utils.collections.CombinedIterator;

public class AssociationBeanImpl extends AbstractDescriptorBean implements AssociationBean, Serializable {
  public AssociationBeanImpl() {
    _initializeProperty(-1);
  }

  public AssociationBeanImpl(DescriptorBean parent, int propIndex) {
    super(parent, propIndex);
    _initializeProperty(-1);
  }

  /**
   * A negative index makes _initializeProperty return true, so only its set flag is cleared; every
   * index from 0 up goes to the superclass's _unSet.
   */
  protected void _unSet(int propIndex) {
    if (!_initializeProperty(propIndex)) {
      super._unSet(propIndex);
    } else {
      _markSet(propIndex, false);
    }
  }

  protected AbstractDescriptorBeanHelper _createHelper() {
    return new Helper(this);
  }

  /** Resets the property at the index, or all for -1; false for an index not this bean's. */
  private boolean _initializeProperty(int propIndex) {
    // With no fields, nothing is reset; the sign alone decides the result, so -1 gives true and 0
    // gives false.
    return propIndex <= -1;
  }

  protected static class Helper extends AbstractDescriptorBeanHelper {
    private AssociationBeanImpl bean;

    protected Helper(AssociationBeanImpl bean) {
      super(bean);
      this.bean = bean;
    }

    public String getPropertyName(int propIndex) {
      switch (propIndex) {
        default:
          return super.getPropertyName(propIndex);
      }
    }

    public int getPropertyIndex(String propName) {
      return super.getPropertyIndex(propName);
    }

    /**
     * The iterator list is empty, so the combined iterator yields no child beans.
     */
    public Iterator getChildren() {
      List iterators = new ArrayList();
      return new CombinedIterator(iterators);
    }

    /**
     * The CRC is updated with the superclass value in decimal, or with no bytes when that value is
     * zero, and the resulting CRC value is returned.
     */
    protected long computeHashValue(CRC32 crc) {
      StringBuffer buf = new StringBuffer();
      long superValue = super.computeHashValue(crc);
      if (superValue != 0) {
        buf.append(String.valueOf(superValue));
      }
      crc.update(buf.toString().getBytes());
      return crc.getValue();
    }

    protected void computeDiff(AbstractDescriptorBean proposedBean) {
      super.computeDiff(proposedBean);
    }

    protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
      // Derived updates stop here; every other update is handled by the superclass.
      AssociationBeanImpl source = (AssociationBeanImpl) event.getSourceBean();
      if (update.isDerivedUpdate()) {
        return;
      }
      super.applyPropertyUpdate(event, update);
    }

    /**
     * Returns the same object handed in, after the superclass copy.
     */
    protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean flag, List excludeProps) {
      AssociationBeanImpl copy = (AssociationBeanImpl) initialCopy;
      super.finishCopy(copy, flag, excludeProps);
      return copy;
    }

    protected void inferSubTree(Class clazz, Object annotation) {
      super.inferSubTree(clazz, annotation);
    }
  }

  public Munger.SchemaHelper _getSchemaHelper() {
    return new SchemaHelper();
  }

  public String _getElementName(int propIndex) {
    switch (propIndex) {
      default:
        return super._getElementName(propIndex);
    }
  }

  public static class SchemaHelper extends AbstractSchemaHelper implements Munger.SchemaHelper {
    public int getPropertyIndex(String name) {
      return super.getPropertyIndex(name);
    }

  }

  /**
   * Shared across instances, whereas _getSchemaHelper makes a fresh SchemaHelper on every call.
   */
  private static SchemaHelper2 _schemaHelper = new SchemaHelper2();

  public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
    return _schemaHelper;
  }

  public static class SchemaHelper2 extends AbstractSchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {
    public int getPropertyIndex(String name) {
      return super.getPropertyIndex(name);
    }

  }
}
