/*
 * Implements the lock-manager descriptor bean as a bean with no properties of its own, so every
 * property, element-name and schema lookup falls through to AbstractDescriptorBean and its
 * helpers. The bean creates a Helper bound to itself, and that Helper hashes, diffs, applies
 * updates and copies by calling the base helper first and adding only type casts. Each
 * _getSchemaHelper call builds a new SchemaHelper, while one static SchemaHelper2 is shared by
 * every instance.
 */
package kodo.conf.descriptor;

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

@SuppressWarnings({"unchecked", "unused"}) 
public class LockManagerBeanImpl extends AbstractDescriptorBean implements LockManagerBean, Serializable {

  // Runs the root initialization; with no properties of its own it changes no state, and its true
  // result is ignored.
  public LockManagerBeanImpl() {
    _initializeProperty(-1);
  }

  // The base bean receives the parent and transient state before the root initialization runs, so
  // it is fully set up first.
  public LockManagerBeanImpl(DescriptorBean parent, int propIndex) {
    super(parent, propIndex);
    _initializeProperty(-1);
  }

  public Object _getKey() { return super._getKey(); }


  public void _validate() throws IllegalArgumentException {
    super._validate();
  }

  // Any index of 0 or more makes _initializeProperty return false, so the base clears that
  // property; only a negative index such as -1 takes the else branch and is merely marked unset.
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

  public boolean _isAnythingSet() {
    return super._isAnythingSet();
  }


  // Returns true only for the root initialization (negative index).
  private boolean _initializeProperty(int propIndex) {
    // Every value of -1 or below counts as root and is folded to -1 for the switch; 0 and above
    // break out and reach return false.
    boolean _isRoot = propIndex <= -1;
    try {
      switch (_isRoot ? -1 : propIndex) {
        default:
          if (!_isRoot) break;
          return true;
      }
    }
    catch (RuntimeException e) { throw e; }
    catch (Exception e) { throw new AssertionError("Impossible Exception", e); }
    return false;
  }

  public static class Helper extends AbstractDescriptorBeanHelper {
    private LockManagerBeanImpl bean;
    protected Helper(LockManagerBeanImpl bean) {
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
     * Iterates over an empty list, so this bean reports no child beans.
     */
    public Iterator getChildren() {
      ArrayList children = new ArrayList();
      return new CombinedIterator(children);
    }

    /**
     * Feeds the base helper's result into the same CRC32 and returns that running checksum. For
     * example, if the base returns 12345, the five bytes of "12345" are added and crc.getValue()
     * is returned; if it returns 0, nothing is appended and no bytes are fed.
     */
    protected long computeHashValue(CRC32 crc) {
      try {
        StringBuffer _keyBuff = new StringBuffer();
        long _superHash = super.computeHashValue(crc);
        if (_superHash != 0) _keyBuff.append(String.valueOf(_superHash));

        crc.update(_keyBuff.toString().getBytes());
        return crc.getValue();
      } catch (Exception e) {
        throw new AssertionError("Impossible Exception", e);
      }
    }

    /**
     * The cast runs after the base diff, and because the catch takes every Exception, a
     * ClassCastException caused by another bean type surfaces as an AssertionError.
     */
    protected void computeDiff(AbstractDescriptorBean proposedBean) {
      try {
        super.computeDiff(proposedBean);
        LockManagerBeanImpl proposed = (LockManagerBeanImpl) proposedBean;
        
      } catch (Exception e) {
        throw new AssertionError("Impossible Exception", e);
      }
    }

    /**
     * Both beans are cast first, so a mismatched type throws a ClassCastException, which is
     * rethrown unchanged; derived updates stop here and all others go to the base helper.
     */
    protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
      try {
        LockManagerBeanImpl original = (LockManagerBeanImpl) event.getSourceBean();
        LockManagerBeanImpl proposed = (LockManagerBeanImpl) event.getProposedBean();
        if (update.isDerivedUpdate()) return;
        super.applyPropertyUpdate(event, update);
      }
      catch (RuntimeException e) { throw e; }
      catch (Exception e) { throw new AssertionError("Impossible Exception", e); }
    }

    /**
     * Returns the object it was given, after the base helper has finished filling it.
     */
    protected AbstractDescriptorBean finishCopy(
      AbstractDescriptorBean _initialCopy,
      boolean _includeObsolete, List excludeProps) {
      try {
        LockManagerBeanImpl _copy = (LockManagerBeanImpl) _initialCopy;
        super.finishCopy(_copy, _includeObsolete, excludeProps);
        return _copy;
      }
      catch (RuntimeException e) { throw e; }
      catch (Exception e) { throw new AssertionError("Impossible Exception", e); }
    }

    protected void inferSubTree(Class clazz, Object annotation) {
      super.inferSubTree(clazz, annotation);
    }
  }

  // Creates a new SchemaHelper on every call, unlike _getSchemaHelper2, which returns the shared
  // static instance.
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
    public int getPropertyIndex(String elementName) {
      // Calling length() makes a null element name throw a NullPointerException before the base
      // lookup is reached.
      switch (elementName.length()) {
        default:
          return super.getPropertyIndex(elementName);
        }
    }

    public boolean isArray(int propIndex) {
      switch (propIndex) {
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

  // A single instance, created at class initialization and returned to every bean of this class.
  private static SchemaHelper2 _schemaHelper = new SchemaHelper2();
  public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
    return _schemaHelper;
  }

  public static class SchemaHelper2 extends AbstractSchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {
    public int getPropertyIndex(String elementName) {
      switch (elementName.length()) {
        default:
          return super.getPropertyIndex(elementName);
        }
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
}
