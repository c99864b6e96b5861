/*
 * Descriptor bean without fields. Key, validation, property index, element name and schema lookups
 * all go to AbstractDescriptorBean or its helper bases. _unSet asks _initializeProperty whether an
 * index is local, and since none is, indexes from 0 up go to the superclass. The Helper hashes
 * only the superclass value, reports no children and skips derived updates, leaving diffing and
 * copying to the base helper. Most helper methods let a RuntimeException pass and wrap any other
 * Exception in an AssertionError, but computeHashValue and computeDiff wrap every Exception.
 */
package weblogic.management.configuration;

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

/**
 * A configuration property child of WebserviceSecurityConfigurationMBeanImpl; no properties are
 * read from it, so it declares none.
 */
public class ConfigurationPropertyMBeanImpl extends AbstractDescriptorBean implements ConfigurationPropertyMBean, Serializable {

  public ConfigurationPropertyMBeanImpl() {
    // The -1 case of _initializeProperty returns true and resets nothing.
    _initializeProperty(-1);
  }

  public ConfigurationPropertyMBeanImpl(DescriptorBean parent, int propIndex) {
    super(parent, propIndex);
    _initializeProperty(-1);
  }

  public Object _getKey() {
    return super._getKey();
  }

  public void _validate() throws IllegalArgumentException {
    super._validate();
  }

  protected void _unSet(int propIndex) {
    // Only negative indexes give true and are then marked not set here; for example _unSet(4) gets
    // false and goes to super._unSet(4).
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

  private boolean _initializeProperty(int propIndex) {
    // Any negative index is normalised to -1, so -5 and -1 both reach case -1.
    boolean single = propIndex > -1;
    if (!single) {
      propIndex = -1;
    }
    try {
      // Although default is written first, -1 jumps to case -1 and drops out of the switch to
      // return true; indexes from 0 up take default and return false.
      switch (propIndex) {
        default:
          if (single) {
            return false;
          }
        case -1:
      }
      return true;
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      throw (Error) new AssertionError("Impossible Exception").initCause(e);
    }
  }

  protected static class Helper extends AbstractDescriptorBeanHelper {
    private ConfigurationPropertyMBeanImpl bean;

    protected Helper(ConfigurationPropertyMBeanImpl bean) {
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

    public Iterator getChildren() {
      // The list is empty, so the combined iterator yields no children.
      ArrayList children = new ArrayList();
      return new CombinedIterator(children);
    }

    protected long computeHashValue(CRC32 crc) {
      // This catch also takes RuntimeException, so any failure here, including one from super,
      // surfaces as an AssertionError.
      try {
        StringBuffer buf = new StringBuffer();
        long superValue = super.computeHashValue(crc);
        // A non-zero superclass value is appended as decimal text; zero leaves the buffer empty,
        // and the CRC then receives zero bytes.
        if (superValue != 0L) {
          buf.append(String.valueOf(superValue));
        }
        crc.update(buf.toString().getBytes());
        return crc.getValue();
      } catch (Exception e) {
        throw (Error) new AssertionError("Impossible Exception").initCause(e);
      }
    }

    protected void computeDiff(AbstractDescriptorBean other) {
      try {
        super.computeDiff(other);
        // A bean of another class fails this cast, and the catch turns the ClassCastException into
        // an AssertionError.
        ConfigurationPropertyMBeanImpl otherTyped = (ConfigurationPropertyMBeanImpl) other;
      } catch (Exception e) {
        throw (Error) new AssertionError("Impossible Exception").initCause(e);
      }
    }

    protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
      try {
        // Source and proposed beans must both be of this class; otherwise the ClassCastException
        // passes out through the RuntimeException catch.
        ConfigurationPropertyMBeanImpl source = (ConfigurationPropertyMBeanImpl) event.getSourceBean();
        ConfigurationPropertyMBeanImpl proposed = (ConfigurationPropertyMBeanImpl) event.getProposedBean();
        // Derived updates are dropped before super sees them.
        if (update.isDerivedUpdate()) {
          return;
        }
        super.applyPropertyUpdate(event, update);
      } catch (RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw (Error) new AssertionError("Impossible Exception").initCause(e);
      }
    }

    protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete, List excludeProps) {
      try {
        // The cast fails with ClassCastException for a copy of another class; super does the
        // copying and the same object is returned.
        ConfigurationPropertyMBeanImpl copy = (ConfigurationPropertyMBeanImpl) initialCopy;
        super.finishCopy(copy, includeObsolete, excludeProps);
        return copy;
      } catch (RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw (Error) new AssertionError("Impossible Exception").initCause(e);
      }
    }

    protected void inferSubTree(Class clazz, Object annotation) {
      super.inferSubTree(clazz, annotation);
    }
  }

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
      // Switching on the length needs a non-null name, so null throws NullPointerException; every
      // length falls to the superclass.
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

  /**
   * One SchemaHelper2 is shared by all instances, while _getSchemaHelper makes a new SchemaHelper
   * on each call.
   */
  private static SchemaHelper2 _schemaHelper = new SchemaHelper2();

  public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
    return _schemaHelper;
  }

  public static class SchemaHelper2 extends AbstractSchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {
    public int getPropertyIndex(String elementName) {
      // As in SchemaHelper, a null name throws NullPointerException and every other name goes to
      // the superclass.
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
