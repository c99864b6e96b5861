/*
 * Implements the Log4J log-factory bean as a subclass of LogBeanImpl that adds no properties, so
 * each lookup passes through the LogBeanImpl layer before it reaches the descriptor base. Its
 * Helper extends LogBeanImpl.Helper and its two schema helpers extend LogBeanImpl's, so every
 * override here delegates one level up. The constructors let the superclass chain initialize first
 * and then run the root-only _initializeProperty(-1).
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
import weblogic.descriptor.internal.Munger;
import weblogic.utils.collections.CombinedIterator;

@SuppressWarnings({"unchecked", "unused"}) 
public class Log4JLogFactoryBeanImpl extends LogBeanImpl implements Log4JLogFactoryBean, Serializable {

  public Log4JLogFactoryBeanImpl() {
    _initializeProperty(-1);
  }

  // LogBeanImpl's constructor receives the parent and transient state, and runs its own root
  // initialization, before this class's own initialization runs.
  public Log4JLogFactoryBeanImpl(DescriptorBean parent, int propIndex) {
    super(parent, propIndex);
    _initializeProperty(-1);
  }

  public Object _getKey() { return super._getKey(); }


  public void _validate() throws IllegalArgumentException {
    super._validate();
  }

  // Indices of 0 and up are handed to LogBeanImpl._unSet; only negative ones are just marked unset
  // here.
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
    // A negative index returns true from the default branch; any other index breaks out and
    // returns false.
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

  // Chains to LogBeanImpl.Helper, so each operation first runs that class's logic and then the
  // descriptor base's logic.
  protected static class Helper extends LogBeanImpl.Helper {
    private Log4JLogFactoryBeanImpl bean;
    protected Helper(Log4JLogFactoryBeanImpl bean) {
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
     * Returns an iterator over an empty list; the parent helper's children are not included.
     */
    public Iterator getChildren() {
      ArrayList children = new ArrayList();
      return new CombinedIterator(children);
    }

    /**
     * The hash nests through two helpers that share one CRC32. LogBeanImpl.Helper feeds in the
     * decimal text of the base result and returns the checksum; this method then feeds in that
     * checksum's decimal text again and returns crc.getValue(). A parent result of 0 adds no
     * bytes.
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
     * A ClassCastException from the cast is caught with every other Exception and rethrown as an
     * AssertionError.
     */
    protected void computeDiff(AbstractDescriptorBean proposedBean) {
      try {
        super.computeDiff(proposedBean);
        Log4JLogFactoryBeanImpl proposed = (Log4JLogFactoryBeanImpl) proposedBean;
        
      } catch (Exception e) {
        throw new AssertionError("Impossible Exception", e);
      }
    }

    /**
     * Casting both event beans to this class means an update between different bean types fails
     * with a ClassCastException, which is rethrown as is; derived updates are dropped before
     * delegation.
     */
    protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
      try {
        Log4JLogFactoryBeanImpl original = (Log4JLogFactoryBeanImpl) event.getSourceBean();
        Log4JLogFactoryBeanImpl proposed = (Log4JLogFactoryBeanImpl) event.getProposedBean();
        if (update.isDerivedUpdate()) return;
        super.applyPropertyUpdate(event, update);
      }
      catch (RuntimeException e) { throw e; }
      catch (Exception e) { throw new AssertionError("Impossible Exception", e); }
    }

    /**
     * LogBeanImpl.Helper fills the copy; this method only narrows its type and returns that same
     * object.
     */
    protected AbstractDescriptorBean finishCopy(
      AbstractDescriptorBean _initialCopy,
      boolean _includeObsolete, List excludeProps) {
      try {
        Log4JLogFactoryBeanImpl _copy = (Log4JLogFactoryBeanImpl) _initialCopy;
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

  // A fresh SchemaHelper is built per call, whereas _getSchemaHelper2 reuses this class's static
  // SchemaHelper2.
  public Munger.SchemaHelper _getSchemaHelper() {
    return new SchemaHelper();
  }

  public String _getElementName(int propIndex) {
    switch (propIndex) {
      default:
        return super._getElementName(propIndex);
    }
  }
  public static class SchemaHelper extends LogBeanImpl.SchemaHelper implements Munger.SchemaHelper {
    /**
     * Evaluating length() makes a null name fail with a NullPointerException before LogBeanImpl's
     * lookup runs.
     */
    public int getPropertyIndex(String elementName) {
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

  // This class's own static instance, separate from LogBeanImpl's private field of the same name.
  private static SchemaHelper2 _schemaHelper = new SchemaHelper2();
  public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
    return _schemaHelper;
  }

  public static class SchemaHelper2 extends LogBeanImpl.SchemaHelper2
      implements weblogic.descriptor.internal.SchemaHelper {
    public int getPropertyIndex(String elementName) {
      // A null element name throws at length() before the call reaches LogBeanImpl.SchemaHelper2.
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
