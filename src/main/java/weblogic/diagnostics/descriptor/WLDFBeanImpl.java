/*
 * Implements a descriptor bean with one string property, Name, at property index 0, which is also
 * the bean's key. The setter trims the value and reports the old and new values through _postSet.
 * The nested Helper maps index 0 to "Name" when hashing, diffing, copying and applying updates
 * from a proposed bean to a source bean. Two schema helpers map the XML element "name" to index 0;
 * the second is one shared static instance that also reports index 0 as the key. Construction
 * resets the field through _initializeProperty(-1), the same routine _unSet uses for a single
 * index.
 */
package weblogic.diagnostics.descriptor;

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
 * The parent of the diagnostics descriptor beans: Name at index 0, the key.
 */
public class WLDFBeanImpl extends AbstractDescriptorBean implements WLDFBean, Serializable {
  /**
   * Holds the trimmed name, or null before it is set or after a reset; it is index 0 in the
   * property switches below.
   */
  private String _Name;

  public WLDFBeanImpl() {
    // Passing -1 resets every property this class owns, which here only sets the name to null.
    _initializeProperty(-1);
  }

  public WLDFBeanImpl(DescriptorBean parent, int propIndex) {
    super(parent, propIndex);
    _initializeProperty(-1);
  }

  public String getName() {
    return _Name;
  }

  public boolean isNameSet() {
    return _isSet(0);
  }

  public void setName(String value) {
    // Surrounding whitespace is stripped, so "  cpu " is stored as "cpu"; null passes through
    // unchanged instead of throwing.
    value = value == null ? null : value.trim();
    // The previous value is captured before the assignment so _postSet receives both the old and
    // the new name.
    String old = _Name;
    _Name = value;
    _postSet(0, old, value);
  }

  /**
   * The key is the stored name, so two beans whose trimmed names are equal have equal keys.
   */
  public Object _getKey() {
    return getName();
  }

  public void _validate() throws IllegalArgumentException {
    super._validate();
  }

  public boolean _hasKey() {
    return true;
  }

  public boolean _isPropertyAKey(Munger.ReaderEventInfo info) {
    String name = info.getElementName();
    // Only an element literally named "name" is tested further, and its xpath must also match this
    // bean's path for the name property; every other element is left to the superclass.
    if (name.equals("name")) {
      return info.compareXpaths(_getPropertyXpath("name"));
    }
    return super._isPropertyAKey(info);
  }

  protected void _unSet(int propIndex) {
    // _initializeProperty returns false for an index this class does not own, so that index goes
    // to the superclass. For index 0 the field is reset to null and then marked as not set.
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
    // Any index of -1 or lower means reset everything; it is mapped to 0, the only property here,
    // so the one case serves both paths.
    boolean single = propIndex > -1;
    if (!single) {
      propIndex = 0;
    }
    try {
      switch (propIndex) {
        case 0:
          _Name = null;
          return true;
        default:
          return false;
      }
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      // Checked exceptions cannot arise in the switch, so any that did is wrapped in an
      // AssertionError; runtime exceptions are rethrown unchanged.
      throw (Error) new AssertionError("Impossible Exception").initCause(e);
    }
  }

  protected static class Helper extends AbstractDescriptorBeanHelper {
    private WLDFBeanImpl bean;

    protected Helper(WLDFBeanImpl bean) {
      super(bean);
      this.bean = bean;
    }

    public String getPropertyName(int propIndex) {
      switch (propIndex) {
        case 0:
          return "Name";
        default:
          return super.getPropertyName(propIndex);
      }
    }

    public int getPropertyIndex(String propName) {
      if (propName.equals("Name")) {
        return 0;
      }
      return super.getPropertyIndex(propName);
    }

    /**
     * The list stays empty because this bean holds no child beans, so the iterator yields nothing.
     */
    public Iterator getChildren() {
      ArrayList children = new ArrayList();
      return new CombinedIterator(children);
    }

    /**
     * Builds a string from the superclass hash, left out when it is 0, and, if the name is set,
     * "Name" followed by its value, then feeds the string's bytes to the CRC. Example: a
     * superclass value of 0 and the name "cpu" give "Namecpu". A name that is set but null
     * contributes "Namenull" through String.valueOf.
     */
    protected long computeHashValue(CRC32 crc) {
      try {
        StringBuffer buf = new StringBuffer();
        long superValue = super.computeHashValue(crc);
        if (superValue != 0L) {
          buf.append(String.valueOf(superValue));
        }
        if (bean.isNameSet()) {
          buf.append("Name");
          buf.append(String.valueOf(bean.getName()));
        }
        // getBytes uses the platform default charset to turn the string into bytes.
        crc.update(buf.toString().getBytes());
        return crc.getValue();
      } catch (Exception e) {
        throw (Error) new AssertionError("Impossible Exception").initCause(e);
      }
    }

    protected void computeDiff(AbstractDescriptorBean other) {
      try {
        super.computeDiff(other);
        // The cast requires the other bean to be a WLDFBeanImpl; any other type fails here and,
        // through the catch, becomes an AssertionError.
        WLDFBeanImpl otherTyped = (WLDFBeanImpl) other;
        computeDiff("Name", bean.getName(), otherTyped.getName(), false);
      } catch (Exception e) {
        throw (Error) new AssertionError("Impossible Exception").initCause(e);
      }
    }

    protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
      try {
        WLDFBeanImpl source = (WLDFBeanImpl) event.getSourceBean();
        WLDFBeanImpl proposed = (WLDFBeanImpl) event.getProposedBean();
        String propName = update.getPropertyName();
        // Derived updates are dropped before any property is touched.
        if (update.isDerivedUpdate()) {
          return;
        }
        if (propName.equals("Name")) {
          // The proposed name goes through setName and is trimmed again. _conditionalUnset is then
          // called with the update's unset flag and index 0.
          source.setName(proposed.getName());
          source._conditionalUnset(update.isUnsetUpdate(), 0);
        } else {
          super.applyPropertyUpdate(event, update);
        }
      } catch (RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw (Error) new AssertionError("Impossible Exception").initCause(e);
      }
    }

    protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete, List excludeProps) {
      try {
        WLDFBeanImpl copy = (WLDFBeanImpl) initialCopy;
        super.finishCopy(copy, includeObsolete, excludeProps);
        // The name is copied only when it is set and not named in excludeProps; a null
        // excludeProps excludes nothing.
        if ((excludeProps == null || !excludeProps.contains("Name")) && bean.isNameSet()) {
          copy.setName(bean.getName());
        }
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

  /**
   * Each call builds a new helper, whereas _getSchemaHelper2 returns the one shared static
   * instance.
   */
  public Munger.SchemaHelper _getSchemaHelper() {
    return new SchemaHelper();
  }

  public String _getElementName(int propIndex) {
    switch (propIndex) {
      case 0:
        return "name";
      default:
        return super._getElementName(propIndex);
    }
  }

  public static class SchemaHelper extends AbstractSchemaHelper implements Munger.SchemaHelper {
    public int getPropertyIndex(String elementName) {
      // Switching on the length first means only four-character names reach the string comparison;
      // every other name goes straight to the superclass.
      switch (elementName.length()) {
        case 4:
          if (elementName.equals("name")) {
            return 0;
          }
          break;
      }
      return super.getPropertyIndex(elementName);
    }

    public boolean isArray(int propIndex) {
      switch (propIndex) {
        case 0:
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
   * One instance serves every bean of this class; SchemaHelper2 declares no fields of its own.
   */
  private static SchemaHelper2 _schemaHelper = new SchemaHelper2();

  public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
    return _schemaHelper;
  }

  public static class SchemaHelper2 extends AbstractSchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {
    public int getPropertyIndex(String elementName) {
      switch (elementName.length()) {
        case 4:
          if (elementName.equals("name")) {
            return 0;
          }
          break;
      }
      return super.getPropertyIndex(elementName);
    }

    public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex) {
      switch (propIndex) {
        default:
          return super.getSchemaHelper(propIndex);
      }
    }

    public String getElementName(int propIndex) {
      switch (propIndex) {
        case 0:
          return "name";
        default:
          return super.getElementName(propIndex);
      }
    }

    /**
     * Index 0 is reported as the key, which agrees with _hasKey and _getKey on the bean.
     */
    public boolean isKey(int propIndex) {
      switch (propIndex) {
        case 0:
          return true;
        default:
          return super.isKey(propIndex);
      }
    }

    public boolean hasKey() {
      return true;
    }

    public String[] getKeyElementNames() {
      // Each call returns a new one-element array holding "name".
      List result = new ArrayList();
      result.add("name");
      return (String[]) result.toArray(new String[0]);
    }
  }
}
