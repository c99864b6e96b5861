/*
 * A descriptor bean that declares no properties. _unSet is the only override that does more than
 * forward to AbstractDescriptorBean. The Helper returned by _createHelper defers to
 * AbstractDescriptorBeanHelper for hashing, diffing, applying updates and finishing copies.
 * _getSchemaHelper makes a new SchemaHelper each call, while _getSchemaHelper2 returns one
 * SchemaHelper2 held in a static field. _unSet follows the index sign through _initializeProperty.
 */
package kodo.conf.descriptor;

import java.io.Serializable;
import java.util.List;
import java.util.zip.CRC32;

import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper2;
import weblogic.descriptor.internal.Munger;

/**
 * The base of the savepoint manager beans. It declares no properties; its members are the ones the
 * subclasses call up to.
 */
public class SavepointManagerBeanImpl extends AbstractDescriptorBean implements SavepointManagerBean, Serializable {

  public SavepointManagerBeanImpl() {
    _initializeProperty(-1);
  }

  /**
   * The superclass two-argument constructor receives parent and index before anything else runs.
   */
  public SavepointManagerBeanImpl(DescriptorBean parent, int propIndex) {
    super(parent, propIndex);
    _initializeProperty(-1);
  }

  public Object _getKey() {
    return super._getKey();
  }

  public void _validate() throws IllegalArgumentException {
    super._validate();
  }

  /**
   * For a negative index, the whole bean, only _markSet(propIndex, false) runs; for zero or above,
   * super._unSet handles the property. Worked case: _unSet(-1) makes _initializeProperty true, so
   * _markSet(-1, false) is called; _unSet(0) makes it false, so super._unSet(0) is called.
   */
  protected void _unSet(int propIndex) {
    if (!_initializeProperty(propIndex)) {
      super._unSet(propIndex);
    } else {
      _markSet(propIndex, false);
    }
  }

  /**
   * Each call yields a fresh Helper around this bean.
   */
  protected AbstractDescriptorBeanHelper _createHelper() {
    return new Helper(this);
  }

  public boolean _isAnythingSet() {
    return super._isAnythingSet();
  }

  // No property to restore: true only for the whole bean (a negative index).
  private boolean _initializeProperty(int propIndex) {
    return propIndex < 0;
  }

  /**
   * Forwards each method to AbstractDescriptorBeanHelper. With nothing declared here, all results
   * come from that superclass.
   */
  protected static class Helper extends AbstractDescriptorBeanHelper {
    protected Helper(SavepointManagerBeanImpl bean) {
      super(bean);
    }

    public String getPropertyName(int propIndex) {
      return super.getPropertyName(propIndex);
    }

    public int getPropertyIndex(String propName) {
      return super.getPropertyIndex(propName);
    }

    protected long computeHashValue(CRC32 crc) {
      return super.computeHashValue(crc);
    }

    protected void computeDiff(AbstractDescriptorBean other) {
      super.computeDiff(other);
    }

    protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
      super.applyPropertyUpdate(event, update);
    }

    protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean copy, boolean flag, List excludeProps) {
      return super.finishCopy(copy, flag, excludeProps);
    }

    protected void inferSubTree(Class clazz, Object annotation) {
      super.inferSubTree(clazz, annotation);
    }
  }

  /**
   * Builds a new SchemaHelper per call; SchemaHelper2 is instead shared.
   */
  public Munger.SchemaHelper _getSchemaHelper() {
    return new SchemaHelper();
  }

  public String _getElementName(int propIndex) {
    return super._getElementName(propIndex);
  }

  /**
   * Element-name lookup, array and bean checks, and nested helpers, all deferred to
   * AbstractSchemaHelper.
   */
  public static class SchemaHelper extends AbstractSchemaHelper implements Munger.SchemaHelper {
    public int getPropertyIndex(String elementName) {
      return super.getPropertyIndex(elementName);
    }

    public boolean isArray(int propIndex) {
      return super.isArray(propIndex);
    }

    public boolean isBean(int propIndex) {
      return super.isBean(propIndex);
    }

    public Munger.SchemaHelper getSchemaHelper(int propIndex) {
      return super.getSchemaHelper(propIndex);
    }
  }

  /**
   * One instance created at class load and returned to every bean of this type; it declares no
   * fields.
   */
  private static SchemaHelper2 _schemaHelper = new SchemaHelper2();

  public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
    return _schemaHelper;
  }

  /**
   * Name and index lookups answered by AbstractSchemaHelper2.
   */
  public static class SchemaHelper2 extends AbstractSchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {
    public int getPropertyIndex(String elementName) {
      return super.getPropertyIndex(elementName);
    }

    public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex) {
      return super.getSchemaHelper(propIndex);
    }

    public String getElementName(int propIndex) {
      return super.getElementName(propIndex);
    }
  }
}
