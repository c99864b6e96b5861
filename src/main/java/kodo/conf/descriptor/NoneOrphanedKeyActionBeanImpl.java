/*
 * Descriptor bean that extends OrphanedKeyActionBeanImpl without declaring any property, so every
 * lookup by index or element name is answered by the parent. Its Helper, returned from
 * _createHelper, wraps each parent helper operation (hash, diff, update, copy, inference) and
 * contributes no state of its own. SchemaHelper and SchemaHelper2 override the parent's schema
 * helpers only to delegate. _getSchemaHelper returns a fresh object per call, and
 * _getSchemaHelper2 returns a single static instance shared by all beans of this class.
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

public class NoneOrphanedKeyActionBeanImpl extends OrphanedKeyActionBeanImpl
    implements NoneOrphanedKeyActionBean, Serializable {

  /**
   * The call with -1 returns true and assigns nothing, so construction leaves every property at
   * the parent's state.
   */
  public NoneOrphanedKeyActionBeanImpl() {
    _initializeProperty( -1);
  }

  public NoneOrphanedKeyActionBeanImpl(DescriptorBean parent, int propIndex) {
    super(parent, propIndex);
    _initializeProperty( -1);
  }

  public Object _getKey() {
    return super._getKey();
  }

  public void _validate() throws IllegalArgumentException {
    super._validate();
  }

  protected void _unSet(int propIndex) {
    if (!_initializeProperty(propIndex)) {
      super._unSet(propIndex);
    } else {
      _markSet(propIndex, false);
    }
  }

  protected AbstractDescriptorBeanHelper _createHelper() {
    return new NoneOrphanedKeyActionBeanImpl.Helper(this);
  }

  public boolean _isAnythingSet() {
    return super._isAnythingSet();
  }

  /**
   * Tells _unSet who resets a property. It returns false for indexes of 0 or more, which go to the
   * parent, and true for negative ones, which only get their set flag cleared. For example, 7
   * gives false and -3 gives true.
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

  protected static class Helper extends OrphanedKeyActionBeanImpl.Helper {

    /**
     * Typed reference to the served bean, assigned once in the constructor.
     */
    private NoneOrphanedKeyActionBeanImpl bean;

    protected Helper(NoneOrphanedKeyActionBeanImpl bean) {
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

    public Iterator getChildren() {
      ArrayList result = new ArrayList();
      return new CombinedIterator(result);
    }

    protected long computeHashValue(CRC32 hasher) {
      try {
        StringBuffer buf = new StringBuffer();
        // The catch below covers all exceptions, so even a runtime failure in the parent's hashing
        // surfaces as an AssertionError with the original as cause. When the parent returns 0, an
        // empty byte array goes to the CRC32, leaving its value unchanged.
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
        // The parent computes the whole diff first; the cast only confirms the destination type. A
        // failed cast is reported as an AssertionError.
        super.computeDiff(proposedBean);
        NoneOrphanedKeyActionBeanImpl proposed = (NoneOrphanedKeyActionBeanImpl)
            proposedBean;
      } catch (Exception e) {
        throw (Error) (new AssertionError(
            "Impossible Exception")).initCause(e);
      }
    }

    protected void applyPropertyUpdate(BeanUpdateEvent event,
        BeanUpdateEvent.PropertyUpdate update) {
      try {
        NoneOrphanedKeyActionBeanImpl source = (NoneOrphanedKeyActionBeanImpl)
            event.getSourceBean();
        NoneOrphanedKeyActionBeanImpl proposed =
            (NoneOrphanedKeyActionBeanImpl) event.getProposedBean();
        // Returning early keeps derived updates away from the parent, which applies only direct
        // ones.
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
        NoneOrphanedKeyActionBeanImpl copy =
            (NoneOrphanedKeyActionBeanImpl) initialCopy;
        // The parent completes the copy in place, honouring includeObsolete and excludeProps, and
        // the same object passed in is returned.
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
      super.inferSubTree(clazz, annotation);
    }
  }

  public Munger.SchemaHelper _getSchemaHelper() {
    // Allocates a new helper each time; callers that need to reuse one use _getSchemaHelper2.
    return (new NoneOrphanedKeyActionBeanImpl.SchemaHelper());
  }

  public String _getElementName(int propIndex) {
    switch (propIndex) {
      default:
        return super._getElementName(propIndex);
    }
  }

  public static class SchemaHelper extends OrphanedKeyActionBeanImpl.SchemaHelper implements
      Munger.SchemaHelper {

    /**
     * Switching on length means a null name throws NullPointerException here; any other name goes
     * to the parent.
     */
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
   * Created once when the class loads and shared by every instance; it has no fields.
   */
  private static NoneOrphanedKeyActionBeanImpl.SchemaHelper2 _schemaHelper =
      new NoneOrphanedKeyActionBeanImpl.SchemaHelper2();

  public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
    return (_schemaHelper);
  }

  public static class SchemaHelper2 extends OrphanedKeyActionBeanImpl.SchemaHelper2 implements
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

    public String getElementName(int propIndex) {
      switch (propIndex) {
        default:
          return super.getElementName(propIndex);
      }
    }
  }
}
