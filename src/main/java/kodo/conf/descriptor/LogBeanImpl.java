/*
 * Implements the log descriptor bean, which declares no properties, so its lookups and helper
 * operations delegate to AbstractDescriptorBean and the base helper classes. The nested Helper and
 * schema helpers are extendable: Log4JLogFactoryBeanImpl subclasses this bean and all three of
 * these types. Each bean gets its own Helper through _createHelper. A single private static
 * SchemaHelper2 serves all LogBeanImpl instances, while each _getSchemaHelper call creates a new
 * SchemaHelper.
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
public class LogBeanImpl extends AbstractDescriptorBean implements LogBean, Serializable {

  // Root initialization sets nothing here; the value it returns is discarded.
  public LogBeanImpl() {
    _initializeProperty(-1);
  }

  // The base bean is constructed with the parent and transient state before the root
  // initialization runs.
  public LogBeanImpl(DescriptorBean parent, int propIndex) {
    super(parent, propIndex);
    _initializeProperty(-1);
  }

  public Object _getKey() { return super._getKey(); }


  public void _validate() throws IllegalArgumentException {
    super._validate();
  }

  // Negative indices take the else branch and are only marked unset; any index of 0 or more goes
  // to AbstractDescriptorBean._unSet.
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
    // Folding every value of -1 or below to -1 keeps the switch on one root value; non-negative
    // values fall to return false.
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

  // Protected rather than private, so the Log4J subclass helper can call these methods through
  // super.
  protected static class Helper extends AbstractDescriptorBeanHelper {
    private LogBeanImpl bean;
    protected Helper(LogBeanImpl bean) {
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
     * Returns no children; the list is created empty and is never filled.
     */
    public Iterator getChildren() {
      ArrayList children = new ArrayList();
      return new CombinedIterator(children);
    }

    /**
     * Adds the base helper's hash, as decimal text, to the shared CRC32 and returns the resulting
     * checksum. For example, a base result of 987 feeds the bytes of "987"; a base result of 0
     * appends nothing. When reached from the Log4J helper, this result is fed into the same CRC32
     * again.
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
     * The catch wraps every Exception, including a ClassCastException from the cast, in an
     * AssertionError.
     */
    protected void computeDiff(AbstractDescriptorBean proposedBean) {
      try {
        super.computeDiff(proposedBean);
        LogBeanImpl proposed = (LogBeanImpl) proposedBean;
        
      } catch (Exception e) {
        throw new AssertionError("Impossible Exception", e);
      }
    }

    /**
     * Both the source and proposed beans must be LogBeanImpl instances, or a ClassCastException is
     * rethrown unchanged; derived updates return before reaching the base helper.
     */
    protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
      try {
        LogBeanImpl original = (LogBeanImpl) event.getSourceBean();
        LogBeanImpl proposed = (LogBeanImpl) event.getProposedBean();
        if (update.isDerivedUpdate()) return;
        super.applyPropertyUpdate(event, update);
      }
      catch (RuntimeException e) { throw e; }
      catch (Exception e) { throw new AssertionError("Impossible Exception", e); }
    }

    /**
     * The base helper completes the copy; the same object is returned, narrowed to this type.
     */
    protected AbstractDescriptorBean finishCopy(
      AbstractDescriptorBean _initialCopy,
      boolean _includeObsolete, List excludeProps) {
      try {
        LogBeanImpl _copy = (LogBeanImpl) _initialCopy;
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

  // Builds a new SchemaHelper on every call; schema lookups through _getSchemaHelper2 share one
  // static instance instead.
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
    /**
     * Calling length() turns a null element name into a NullPointerException before
     * AbstractSchemaHelper is consulted.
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

  // Private, so subclasses declare their own instance and do not share this one.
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
