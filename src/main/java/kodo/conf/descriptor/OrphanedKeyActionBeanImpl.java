/*
 * Descriptor bean built directly on AbstractDescriptorBean that declares no properties: each
 * lookup switch has only a default branch passing to the framework base.
 * NoneOrphanedKeyActionBeanImpl extends it along with its Helper, SchemaHelper and SchemaHelper2.
 * Helper, obtained through _createHelper, handles hashing, diffing, copying, updates and subtree
 * inference by calling the base helper. _getSchemaHelper creates a new SchemaHelper per call,
 * whereas _getSchemaHelper2 always returns the same static SchemaHelper2.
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

public class OrphanedKeyActionBeanImpl extends AbstractDescriptorBean implements
    OrphanedKeyActionBean, Serializable {

  public OrphanedKeyActionBeanImpl() {
    _initializeProperty( -1);
  }

  public OrphanedKeyActionBeanImpl(DescriptorBean parent, int propIndex) {
    super(parent, propIndex);
    // The base constructor links the bean to parent at propIndex first. The following call with -1
    // then returns true and sets nothing.
    _initializeProperty( -1);
  }

  public Object _getKey() {
    return super._getKey();
  }

  public void _validate() throws IllegalArgumentException {
    super._validate();
  }

  /**
   * Non-negative indexes make _initializeProperty return false and are reset by the base class.
   * Negative ones return true and only have their set flag cleared, as in _unSet(-1), which calls
   * _markSet(-1, false).
   */
  protected void _unSet(int propIndex) {
    if (!_initializeProperty(propIndex)) {
      super._unSet(propIndex);
    } else {
      _markSet(propIndex, false);
    }
  }

  protected AbstractDescriptorBeanHelper _createHelper() {
    return new OrphanedKeyActionBeanImpl.Helper(this);
  }

  public boolean _isAnythingSet() {
    return super._isAnythingSet();
  }

  /**
   * Any index below zero is normalised to -1 and returns true. Any index of 0 or more breaks out
   * of the switch and returns false. No property here has a default, so nothing is assigned in
   * either case.
   */
  private boolean _initializeProperty(int propIndex) {
    boolean single = propIndex > -1;
    if (!single) {
      propIndex = -1;
    }
    try {
      switch (propIndex) {
        default:
          if (single) {
            break;
          } else {
            return true;
          }
      }
      return false;
    } catch (RuntimeException re) {
      throw re;
    } catch (Exception e) {
      throw (Error) (new AssertionError(
          "Impossible Exception")).initCause(e);
    }
  }

  protected static class Helper extends AbstractDescriptorBeanHelper {

    private OrphanedKeyActionBeanImpl bean;

    protected Helper(OrphanedKeyActionBeanImpl bean) {
      super(bean);
      this.bean = bean;
    }

    public String getPropertyName(int idx) {
      switch (idx) {
        default:
          return super.getPropertyName(idx);
      }
    }

    public int getPropertyIndex(String propName) {
      return super.getPropertyIndex(propName);
    }

    /**
     * Always iterates over nothing, since this bean keeps no child beans.
     */
    public Iterator getChildren() {
      ArrayList result = new ArrayList();
      return new CombinedIterator(result);
    }

    protected long computeHashValue(CRC32 hasher) {
      try {
        StringBuffer buf = new StringBuffer();
        // A nonzero base result is appended as decimal digits and hashed into the shared CRC32,
        // whose running value is returned. For example, a base result of 0 adds no bytes.
        long superValue = super.computeHashValue(hasher);
        if (superValue != 0) {
          buf.append(String.valueOf(superValue));
        }
        hasher.update(buf.toString().getBytes());
        return hasher.getValue();
      } catch (Exception e) {
        throw (Error) (new AssertionError(
            "Impossible Exception")).initCause(e);
      }
    }

    protected void computeDiff(AbstractDescriptorBean proposedBean) {
      try {
        // After the base diff, a destination of another type fails the cast, and that failure is
        // rethrown wrapped in an AssertionError.
        super.computeDiff(proposedBean);
        OrphanedKeyActionBeanImpl proposed = (OrphanedKeyActionBeanImpl) proposedBean;
      } catch (Exception e) {
        throw (Error) (new AssertionError(
            "Impossible Exception")).initCause(e);
      }
    }

    protected void applyPropertyUpdate(BeanUpdateEvent event,
        BeanUpdateEvent.PropertyUpdate update) {
      try {
        OrphanedKeyActionBeanImpl source = (OrphanedKeyActionBeanImpl)
            event.getSourceBean();
        OrphanedKeyActionBeanImpl proposed = (OrphanedKeyActionBeanImpl)
            event.getProposedBean();
        // Derived updates are dropped without reaching the base; a ClassCastException from the
        // casts above propagates unchanged.
        if (update.isDerivedUpdate()) {
          return;
        }
        super.applyPropertyUpdate(event, update);
      } catch (RuntimeException re) {
        throw re;
      } catch (Exception e) {
        throw (Error) (new AssertionError(
            "Impossible Exception")).initCause(e);
      }
    }

    protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean
        initialCopy, boolean includeObsolete, List excludeProps) {
      try {
        OrphanedKeyActionBeanImpl copy =
            (OrphanedKeyActionBeanImpl) initialCopy;
        // The base fills in the copy in place, and the same object is returned.
        super.finishCopy(copy, includeObsolete, excludeProps);
        return copy;
      } catch (RuntimeException re) {
        throw re;
      } catch (Exception e) {
        throw (Error) (new AssertionError(
            "Impossible Exception")).initCause(e);
      }
    }

    protected void inferSubTree(Class clazz, Object annotation) {
      // Only the base inference runs; this class has no children to infer.
      super.inferSubTree(clazz, annotation);
    }
  }

  public Munger.SchemaHelper _getSchemaHelper() {
    return (new OrphanedKeyActionBeanImpl.SchemaHelper());
  }

  public String _getElementName(int propIndex) {
    switch (propIndex) {
      default:
        return super._getElementName(propIndex);
    }
  }

  public static class SchemaHelper extends AbstractSchemaHelper implements
      Munger.SchemaHelper {

    public int getPropertyIndex(String name) {
      switch (name.length()) {
        default:
          return super.getPropertyIndex(name);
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

  /**
   * One instance with no fields, shared by all beans of this class.
   */
  private static OrphanedKeyActionBeanImpl.SchemaHelper2 _schemaHelper =
      new OrphanedKeyActionBeanImpl.SchemaHelper2();

  public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
    return (_schemaHelper);
  }

  public static class SchemaHelper2 extends AbstractSchemaHelper2 implements
      weblogic.descriptor.internal.SchemaHelper {

    public int getPropertyIndex(String name) {
      switch (name.length()) {
        default:
          return super.getPropertyIndex(name);
      }
    }

    public weblogic.descriptor.internal.SchemaHelper
        getSchemaHelper(int propIndex) {
      switch (propIndex) {
        default:
          return (super.getSchemaHelper(propIndex));
      }
    }

    /**
     * Every index resolves through the base helper.
     */
    public String getElementName(int propIndex) {
      switch (propIndex) {
        default:
          return super.getElementName(propIndex);
      }
    }
  }
}
