/*
 * Defines a descriptor bean with no properties of its own, built on
 * AbstractCommoConfigurationBean. Its nested Helper handles hashing, diffing, update and copy, and
 * its two schema helpers map property names and indexes; all of them pass each request to their
 * parent classes, adding only type casts and a few fixed answers. The bean builds a new Helper in
 * _createHelper and a new SchemaHelper on every _getSchemaHelper call. It returns one static
 * SchemaHelper2 shared by all instances.
 */
package weblogic.management.utils;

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
import weblogic.management.commo.AbstractCommoConfigurationBean;
import weblogic.utils.collections.CombinedIterator;

public class ListerMBeanImpl
  extends AbstractCommoConfigurationBean
  implements ListerMBean, Serializable
{
  /**
   * With -1, _initializeProperty only returns true and changes nothing, so a new bean keeps every
   * inherited property at its default.
   */
  public ListerMBeanImpl() {
    this._initializeProperty(-1);
  }
  /**
   * The parent bean and this bean's index within it go to the superclass before the same
   * initialization step as the no-argument constructor.
   */
  public ListerMBeanImpl(DescriptorBean parent, int index) {
    super(parent, index);
    this._initializeProperty(-1);
  }
  public boolean haveCurrent(String parmString) throws InvalidCursorException {
    throw new AssertionError("Method not implemented");
	 
  }
  public void advance(String parmString) throws InvalidCursorException {
    throw new AssertionError("Method not implemented");
	 
  }
  public void close(String parmString) throws InvalidCursorException {
    throw new AssertionError("Method not implemented");
	 
  }
  public Object _getKey() {
    return super._getKey();
  }
  public void _validate() throws IllegalArgumentException {
    super._validate();
  }
  /**
   * _initializeProperty returns false for any index of 0 or more, so an index such as 2 goes to
   * the superclass's _unSet. A negative index such as -1 returns true and only has its set flag
   * cleared through _markSet.
   */
  protected void _unSet(int propIndex) {
    if (!this._initializeProperty(propIndex)) {
      super._unSet(propIndex);
    } else
      this._markSet(propIndex, false);
  }
  /**
   * Each call builds a new Helper bound to this bean.
   */
  protected AbstractDescriptorBeanHelper _createHelper() {
    return new ListerMBeanImpl.Helper(this);
  }
  public boolean _isAnythingSet() {
    return super._isAnythingSet();
  }
  // This bean has no properties of its own; only the "all properties" index (-1) reports as initialized.
  private boolean _initializeProperty(int propIndex) {
    // Any negative index means "not a single property" and is folded to -1 below, so -7 and -1
    // behave the same.
    boolean single = propIndex > -1;
    if (!single) {
      propIndex = -1;
    }
    try {
      // There are no case labels, so every index reaches default: 4 gives single true and returns
      // false, while -1 returns true.
      switch (propIndex) {
      default:
        if (single) {
          return false;
        }
        return true;
      }
    } catch (RuntimeException re) {
      throw re;
    } catch (Exception e) {
      throw (Error) new AssertionError("Impossible Exception").initCause(e);
    }
  }
  
  public static class Helper
    extends AbstractCommoConfigurationBean.Helper
  {
    /**
     * The same bean the superclass helper receives, kept with its ListerMBeanImpl type.
     */
    private ListerMBeanImpl bean;
    protected Helper(ListerMBeanImpl bean) {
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
     * The list is always empty, so this bean reports no child beans.
     */
    public Iterator getChildren() {
      ArrayList list = new ArrayList();
      return new CombinedIterator(list);
    }
    protected long computeHashValue(CRC32 crc)
    {
      try {
        StringBuffer buf = new StringBuffer();
        // The superclass's hash folds into this one. A nonzero value such as 9876 becomes the text
        // "9876"; zero leaves the text empty.
        long superValue = super.computeHashValue(crc);
        if (superValue != 0L) {
          buf.append(String.valueOf(superValue));
        }
        // The text's bytes go into the same CRC32 the superclass used, and its running value is
        // returned. Empty text adds no bytes, so a zero superclass result leaves the checksum as
        // the superclass left it.
        crc.update(buf.toString().getBytes());
        return crc.getValue();
      } catch (Exception e) {
        throw (Error) new AssertionError("Impossible Exception").initCause(e);
      }
    }
    protected void computeDiff(AbstractDescriptorBean other)
    {
      try {
        // The superclass records the differences first. The cast afterwards throws
        // ClassCastException for a bean of another type, and the catch below turns that into an
        // AssertionError.
        super.computeDiff(other);
        ListerMBeanImpl otherBean = (ListerMBeanImpl) other;

      }
      catch (Exception e) {
        throw (Error) new AssertionError("Impossible Exception").initCause(e);
      }
    }
    
    protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
      try {
        ListerMBeanImpl original = (ListerMBeanImpl) event.getSourceBean();
        ListerMBeanImpl proposed = (ListerMBeanImpl) event.getProposedBean();
        // Derived updates are dropped here, and only direct ones reach the superclass. Both beans
        // are cast first, so an event for another bean type fails with ClassCastException, which
        // is rethrown unchanged.
        if (update.isDerivedUpdate()) {
          return;
        }
        super.applyPropertyUpdate(event, update);
      }
      catch (RuntimeException re) {
        throw re;
      } catch (Exception e) {
        throw (Error) new AssertionError("Impossible Exception").initCause(e);
      }
    }
    
    protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean flag, List excludeProps)
    {
      try {
        // The superclass fills in the copy in place, and that same object is returned.
        ListerMBeanImpl copy = (ListerMBeanImpl) initialCopy;
        super.finishCopy(copy, flag, excludeProps);

        return copy;
      }
      catch (RuntimeException re) {
        throw re;
      } catch (Exception e) {
        throw (Error) new AssertionError("Impossible Exception").initCause(e);
      }
    }
  
    protected void inferSubTree(Class clazz, Object annotation)
    {
      super.inferSubTree(clazz, annotation);
    }

  }

/**
 * Each call builds a new SchemaHelper, unlike _getSchemaHelper2, which returns one shared
 * instance.
 */
public Munger.SchemaHelper _getSchemaHelper() {
    return new ListerMBeanImpl.SchemaHelper();
}

  public String _getElementName(int propIndex) {
    switch (propIndex) {
    default:
      return super._getElementName(propIndex);
    }
  }
  /**
   * The schema location and target namespace are fixed strings; both subclasses return the same
   * two values.
   */
  protected String getSchemaLocation() {
    return "http://www.bea.com/ns/weblogic/90/security.xsd";
  }
  protected String getTargetNamespace() {
    return "http://www.bea.com/ns/weblogic/90/security";
  }
  public  static class SchemaHelper extends AbstractSchemaHelper implements Munger.SchemaHelper {

    public int getPropertyIndex(String propName) {
      switch (propName.length()) {
      }
      return super.getPropertyIndex(propName);
    }
    /**
     * Indexes 0 and 1 are answered as non-array without asking the superclass; every other index
     * defers.
     */
    public boolean isArray(int propIndex) {
      switch (propIndex) {
      case 0:
        return false;
      case 1:
        return false;
      default:
        return super.isArray(propIndex);
      }
    }
    public boolean isBean(int propIndex) {
      switch (propIndex) {
      default:
        return super.isBean(propIndex);
      }
    }
    public Munger.SchemaHelper getSchemaHelper(int propIndex) {
      switch (propIndex) {
      default:
        return super.getSchemaHelper(propIndex);
      }
    }
    
  }
  /**
   * Created once when the class loads and shared by every instance; each subclass keeps its own
   * separate field.
   */
  private static SchemaHelper2 _schemaHelper = new SchemaHelper2();
public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
    return _schemaHelper;
}
  public static class SchemaHelper2 extends AbstractSchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {
    public int getPropertyIndex(String propName) {
      switch (propName.length()) {
      }
      return super.getPropertyIndex(propName);
    }

    public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex) {
      switch (propIndex) {
      default:
        return super.getSchemaHelper(propIndex);
      }
    }
    public String getElementName(int propIndex) {
      switch (propIndex) {
      default:
        return super.getElementName(propIndex);
      }
    }
  }
/**
 * Returns the fully qualified name of the interface this class implements; each subclass returns
 * its own interface name.
 */
public String wls_getInterfaceClassName() {
    return "weblogic.management.utils.ListerMBean";
}
}
