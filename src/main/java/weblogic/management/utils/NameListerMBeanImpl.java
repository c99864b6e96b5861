/*
 * Defines a descriptor bean that extends ListerMBeanImpl without adding properties. Its Helper,
 * SchemaHelper and SchemaHelper2 each extend the matching ListerMBeanImpl class, so every request
 * passes first through that class's version and then on to the framework classes. This layering
 * means hashing feeds the checksum once per level, and diffing casts the other bean once per
 * level. The bean creates a new SchemaHelper on each request and shares one static SchemaHelper2
 * across instances.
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
import weblogic.descriptor.internal.Munger;
import weblogic.utils.collections.CombinedIterator;

public class NameListerMBeanImpl
  extends ListerMBeanImpl
  implements NameListerMBean, Serializable
{
  /**
   * The implicit super() runs ListerMBeanImpl's constructor, with its own private initialization
   * step, before this class's _initializeProperty(-1); neither step changes any state.
   */
  public NameListerMBeanImpl() {
    this._initializeProperty(-1);
  }
  /**
   * Parent and index are handed to ListerMBeanImpl, which passes them on to its own superclass.
   */
  public NameListerMBeanImpl(DescriptorBean parent, int index) {
    super(parent, index);
    this._initializeProperty(-1);
  }
  public String getCurrentName(String parmString) throws InvalidCursorException {
    throw new AssertionError("Method not implemented");
	 
  }
  public Object _getKey() {
    return super._getKey();
  }
  public void _validate() throws IllegalArgumentException {
    super._validate();
  }
  /**
   * This class's private _initializeProperty decides the path. An index such as 0 gets false and
   * goes to ListerMBeanImpl's _unSet, which checks it again with its own copy; -1 only clears its
   * set flag here.
   */
  protected void _unSet(int propIndex) {
    if (!this._initializeProperty(propIndex)) {
      super._unSet(propIndex);
    } else
      this._markSet(propIndex, false);
  }
  /**
   * Replaces ListerMBeanImpl's helper with this subclass's Helper, which still runs the parent
   * helper's logic through super calls.
   */
  protected AbstractDescriptorBeanHelper _createHelper() {
    return new NameListerMBeanImpl.Helper(this);
  }
  public boolean _isAnythingSet() {
    return super._isAnythingSet();
  }
  // This bean has no properties of its own; only the "all properties" index (-1) reports as initialized.
  private boolean _initializeProperty(int propIndex) {
    // A negative index such as -3 is treated as -1, meaning the bean as a whole rather than one
    // property.
    boolean single = propIndex > -1;
    if (!single) {
      propIndex = -1;
    }
    try {
      // There are no cases, so the answer depends only on the sign: 5 returns false and -1 returns
      // true.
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
      // Only checked exceptions reach here, and they come out wrapped in an AssertionError;
      // runtime exceptions were rethrown unchanged above.
      throw (Error) new AssertionError("Impossible Exception").initCause(e);
    }
  }
  
  public static class Helper
    extends ListerMBeanImpl.Helper
  {
    /**
     * Typed reference to the bean being described; ListerMBeanImpl.Helper holds the same object
     * under its own type.
     */
    private NameListerMBeanImpl bean;
    protected Helper(NameListerMBeanImpl bean) {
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
     * The list is always empty and never reaches ListerMBeanImpl.Helper, so no children are
     * reported at any level.
     */
    public Iterator getChildren() {
      ArrayList list = new ArrayList();
      return new CombinedIterator(list);
    }
    protected long computeHashValue(CRC32 crc)
    {
      try {
        StringBuffer buf = new StringBuffer();
        // super runs ListerMBeanImpl.Helper's computeHashValue, which already adds its own text to
        // the CRC. If that returns, say, 4242, the text "4242" is fed into the CRC a second time
        // here.
        long superValue = super.computeHashValue(crc);
        if (superValue != 0L) {
          buf.append(String.valueOf(superValue));
        }
        // If the parent level returned 0, no bytes are added, and the CRC value the parent left is
        // returned unchanged.
        crc.update(buf.toString().getBytes());
        return crc.getValue();
      } catch (Exception e) {
        throw (Error) new AssertionError("Impossible Exception").initCause(e);
      }
    }
    protected void computeDiff(AbstractDescriptorBean other)
    {
      try {
        // ListerMBeanImpl.Helper first casts the other bean to ListerMBeanImpl, and this level
        // casts it to NameListerMBeanImpl. A plain ListerMBeanImpl passes the first cast but fails
        // here, and the catch turns that into an AssertionError.
        super.computeDiff(other);
        NameListerMBeanImpl otherBean = (NameListerMBeanImpl) other;

      }
      catch (Exception e) {
        throw (Error) new AssertionError("Impossible Exception").initCause(e);
      }
    }
    
    protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
      try {
        NameListerMBeanImpl original = (NameListerMBeanImpl) event.getSourceBean();
        NameListerMBeanImpl proposed = (NameListerMBeanImpl) event.getProposedBean();
        // A derived update stops here and never reaches ListerMBeanImpl.Helper. Non-derived
        // updates are cast at both levels before the framework applies them.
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
        NameListerMBeanImpl copy = (NameListerMBeanImpl) initialCopy;
        // ListerMBeanImpl.Helper casts the copy again and passes it to its own superclass; the
        // object filled in there is the one returned.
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
 * Each call returns a new instance; its lookups defer through ListerMBeanImpl.SchemaHelper.
 */
public Munger.SchemaHelper _getSchemaHelper() {
    return new NameListerMBeanImpl.SchemaHelper();
}

  public String _getElementName(int propIndex) {
    switch (propIndex) {
    default:
      return super._getElementName(propIndex);
    }
  }
  /**
   * Same schema location and namespace strings as ListerMBeanImpl, so both beans belong to one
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
     * Indexes 0 and 1 are answered false here, as ListerMBeanImpl.SchemaHelper would also answer;
     * any other index defers to that class.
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
   * Separate from ListerMBeanImpl's static field of the same name, so each class shares its own
   * single instance.
   */
  private static SchemaHelper2 _schemaHelper = new SchemaHelper2();
public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
    return _schemaHelper;
}
  /**
   * Extends ListerMBeanImpl.SchemaHelper2, so index, element-name and nested-helper lookups pass
   * through that class before AbstractSchemaHelper2.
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
 * Names NameListerMBean, not the parent's ListerMBean, so this bean reports its own interface.
 */
public String wls_getInterfaceClassName() {
    return "weblogic.management.utils.NameListerMBean";
}
}
