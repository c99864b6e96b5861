/*
 * Defines a descriptor bean that extends ListerMBeanImpl without adding properties. Its interface
 * method returns a java.util.Properties. Helper, SchemaHelper and SchemaHelper2 each extend the
 * matching ListerMBeanImpl class and pass every request up through it. As a result, hashing feeds
 * the shared CRC32 once per level, and diff and update checks cast the beans once per level.
 * Schema lookups use a new SchemaHelper per request and one static SchemaHelper2 shared across
 * instances.
 */
package weblogic.management.utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.zip.CRC32;

import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;
import weblogic.descriptor.internal.Munger;
import weblogic.utils.collections.CombinedIterator;

public class PropertiesListerMBeanImpl
  extends ListerMBeanImpl
  implements PropertiesListerMBean, Serializable
{
  /**
   * super() runs ListerMBeanImpl's constructor first. Both private _initializeProperty calls then
   * return true for -1 without touching any state.
   */
  public PropertiesListerMBeanImpl() {
    this._initializeProperty(-1);
  }
  /**
   * The parent bean and the index within it are passed up unchanged through ListerMBeanImpl.
   */
  public PropertiesListerMBeanImpl(DescriptorBean parent, int index) {
    super(parent, index);
    this._initializeProperty(-1);
  }
  public Properties getCurrentProperties(String parmString) throws InvalidCursorException {
    throw new AssertionError("Method not implemented");
	 
  }
  public Object _getKey() {
    return super._getKey();
  }
  public void _validate() throws IllegalArgumentException {
    super._validate();
  }
  /**
   * An index of 0 or more, such as 1, gets false and is passed to ListerMBeanImpl's _unSet. A
   * negative index returns true and only has its set flag cleared here.
   */
  protected void _unSet(int propIndex) {
    if (!this._initializeProperty(propIndex)) {
      super._unSet(propIndex);
    } else
      this._markSet(propIndex, false);
  }
  /**
   * Overrides the parent's factory so that hash, diff, update and copy requests start in this
   * class's Helper.
   */
  protected AbstractDescriptorBeanHelper _createHelper() {
    return new PropertiesListerMBeanImpl.Helper(this);
  }
  public boolean _isAnythingSet() {
    return super._isAnythingSet();
  }
  // This bean has no properties of its own; only the "all properties" index (-1) reports as initialized.
  private boolean _initializeProperty(int propIndex) {
    // Negative indexes all collapse to -1; for example, -2 takes the same path as -1.
    boolean single = propIndex > -1;
    if (!single) {
      propIndex = -1;
    }
    try {
      // The empty switch leaves only the default branch: 3 returns false because single is true,
      // and -1 returns true.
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
      // Checked exceptions are wrapped in an AssertionError with the original as cause; runtime
      // ones were already rethrown unchanged.
      throw (Error) new AssertionError("Impossible Exception").initCause(e);
    }
  }
  
  public static class Helper
    extends ListerMBeanImpl.Helper
  {
    /**
     * Holds the bean under its PropertiesListerMBeanImpl type; the parent helper keeps the same
     * object under its own type.
     */
    private PropertiesListerMBeanImpl bean;
    protected Helper(PropertiesListerMBeanImpl bean) {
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
     * An empty list is iterated, so this bean has no child beans.
     */
    public Iterator getChildren() {
      ArrayList list = new ArrayList();
      return new CombinedIterator(list);
    }
    protected long computeHashValue(CRC32 crc)
    {
      try {
        StringBuffer buf = new StringBuffer();
        // ListerMBeanImpl.Helper has already fed its own text into the CRC by the time this
        // returns. A result of 555 is therefore fed in again as "555", while 0 adds nothing.
        long superValue = super.computeHashValue(crc);
        if (superValue != 0L) {
          buf.append(String.valueOf(superValue));
        }
        crc.update(buf.toString().getBytes());
        // The CRC's current value is returned and becomes the hash for this bean.
        return crc.getValue();
      } catch (Exception e) {
        throw (Error) new AssertionError("Impossible Exception").initCause(e);
      }
    }
    protected void computeDiff(AbstractDescriptorBean other)
    {
      try {
        // The first cast, to ListerMBeanImpl, happens inside the parent helper. The cast here
        // rejects any other ListerMBeanImpl subtype, and the catch wraps that failure in an
        // AssertionError.
        super.computeDiff(other);
        PropertiesListerMBeanImpl otherBean = (PropertiesListerMBeanImpl) other;

      }
      catch (Exception e) {
        throw (Error) new AssertionError("Impossible Exception").initCause(e);
      }
    }
    
    protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
      try {
        PropertiesListerMBeanImpl original = (PropertiesListerMBeanImpl) event.getSourceBean();
        PropertiesListerMBeanImpl proposed = (PropertiesListerMBeanImpl) event.getProposedBean();
        // Derived updates end here; any other update is cast again in ListerMBeanImpl.Helper and
        // then applied by the framework.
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
        PropertiesListerMBeanImpl copy = (PropertiesListerMBeanImpl) initialCopy;
        // The framework fills in the initial copy in place; the same object, not a new one, is
        // returned.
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
 * A new SchemaHelper is made per call; only the SchemaHelper2 below is shared.
 */
public Munger.SchemaHelper _getSchemaHelper() {
    return new PropertiesListerMBeanImpl.SchemaHelper();
}

  public String _getElementName(int propIndex) {
    switch (propIndex) {
    default:
      return super._getElementName(propIndex);
    }
  }
  /**
   * Reuses the parent's schema location and namespace, so this bean's elements sit in the same
   * schema.
   */
  protected String getSchemaLocation() {
    return "http://www.bea.com/ns/weblogic/90/security.xsd";
  }
  protected String getTargetNamespace() {
    return "http://www.bea.com/ns/weblogic/90/security";
  }
  public  static class SchemaHelper extends ListerMBeanImpl.SchemaHelper implements Munger.SchemaHelper {

    public int getPropertyIndex(String propName) {
      switch (propName.length()) {
      }
      return super.getPropertyIndex(propName);
    }
    /**
     * Indexes 0 and 1 are answered as non-array here; any other index is passed to
     * ListerMBeanImpl.SchemaHelper.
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
   * Shared by all PropertiesListerMBeanImpl instances and kept apart from the parent's field of
   * the same name.
   */
  private static SchemaHelper2 _schemaHelper = new SchemaHelper2();
public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
    return _schemaHelper;
}
  /**
   * Lookups with no entry of their own fall through ListerMBeanImpl.SchemaHelper2 to
   * AbstractSchemaHelper2.
   */
  public static class SchemaHelper2 extends ListerMBeanImpl.SchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {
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
 * Returns the PropertiesListerMBean interface name, which differs from the parent's ListerMBean.
 */
public String wls_getInterfaceClassName() {
    return "weblogic.management.utils.PropertiesListerMBean";
}
}
