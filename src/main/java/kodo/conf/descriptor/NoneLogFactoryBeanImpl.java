/*
 * Descriptor bean that adds no properties to LogBeanImpl: every index, name and element lookup
 * falls through a switch with only a default branch to the parent. The nested Helper, created by
 * _createHelper, does hashing, diffing, copying, update handling and subtree inference by calling
 * the parent helper and adding nothing. The two schema helpers resolve element names and indexes
 * the same way. _getSchemaHelper builds a new SchemaHelper on each call, while _getSchemaHelper2
 * hands out one shared static SchemaHelper2.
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

public class NoneLogFactoryBeanImpl extends LogBeanImpl implements
    NoneLogFactoryBean, Serializable {

  public NoneLogFactoryBeanImpl() {
    _initializeProperty( -1);
  }

  public NoneLogFactoryBeanImpl(DescriptorBean parent, int propIndex) {
    super(parent, propIndex);
    _initializeProperty( -1);
  }

  public Object _getKey() {
    return super._getKey();
  }

  public void _validate() throws IllegalArgumentException {
    super._validate();
  }

  /**
   * For a non-negative index, _initializeProperty returns false, so the parent resets the value;
   * for example, _unSet(2) reaches super._unSet(2). A negative index returns true, so only the set
   * flag is cleared, through _markSet.
   */
  protected void _unSet(int propIndex) {
    if (!_initializeProperty(propIndex)) {
      super._unSet(propIndex);
    } else {
      _markSet(propIndex, false);
    }
  }

  protected AbstractDescriptorBeanHelper _createHelper() {
    return new NoneLogFactoryBeanImpl.Helper(this);
  }

  public boolean _isAnythingSet() {
    return super._isAnythingSet();
  }

  /**
   * Returns true only for a whole-bean call, where any index below zero is normalised to -1, and
   * false for any real index. For example, -5 becomes -1 and yields true, while 0 yields false.
   * With no cases in the switch, there are no defaults to assign.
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

  protected static class Helper extends LogBeanImpl.Helper {

    private NoneLogFactoryBeanImpl bean;

    protected Helper(NoneLogFactoryBeanImpl bean) {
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
     * Always an empty iteration, because this class declares no child beans of its own.
     */
    public Iterator getChildren() {
      ArrayList result = new ArrayList();
      return new CombinedIterator(result);
    }

    /**
     * The parent's result is folded in as decimal text. A parent value of 42 feeds the bytes of
     * "42" into the shared CRC32, and the new running value is returned. A parent value of 0 adds
     * no bytes and returns the hasher's current value.
     */
    protected long computeHashValue(CRC32 hasher) {
      try {
        StringBuffer buf = new StringBuffer();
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
        // If proposedBean is of another type, the cast's ClassCastException is caught below and rethrown
        // wrapped in an AssertionError, not passed through as is.
        super.computeDiff(proposedBean);
        NoneLogFactoryBeanImpl proposed = (NoneLogFactoryBeanImpl) proposedBean;
      } catch (Exception e) {
        throw (Error) (new AssertionError(
            "Impossible Exception")).initCause(e);
      }
    }

    protected void applyPropertyUpdate(BeanUpdateEvent event,
        BeanUpdateEvent.PropertyUpdate update) {
      try {
        NoneLogFactoryBeanImpl source = (NoneLogFactoryBeanImpl)
            event.getSourceBean();
        NoneLogFactoryBeanImpl proposed = (NoneLogFactoryBeanImpl)
            event.getProposedBean();
        // Derived updates stop here and never reach the parent; all others are applied by it. A
        // ClassCastException from the casts above propagates unchanged.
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
        NoneLogFactoryBeanImpl copy =
            (NoneLogFactoryBeanImpl) initialCopy;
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

  /**
   * A new helper on each call, unlike _getSchemaHelper2, which reuses one instance.
   */
  public Munger.SchemaHelper _getSchemaHelper() {
    return (new NoneLogFactoryBeanImpl.SchemaHelper());
  }

  public String _getElementName(int propIndex) {
    switch (propIndex) {
      default:
        return super._getElementName(propIndex);
    }
  }

  public static class SchemaHelper extends LogBeanImpl.SchemaHelper implements
      Munger.SchemaHelper {

    /**
     * Because the switch reads name.length(), a null name throws NullPointerException before the
     * parent is asked. Every other name is resolved by the parent.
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

  private static NoneLogFactoryBeanImpl.SchemaHelper2 _schemaHelper =
      new NoneLogFactoryBeanImpl.SchemaHelper2();

  public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
    return (_schemaHelper);
  }

  public static class SchemaHelper2 extends LogBeanImpl.SchemaHelper2 implements
      weblogic.descriptor.internal.SchemaHelper {

    /**
     * Same rule as SchemaHelper: null fails on length(), and all other names go to the parent.
     */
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
