/*
 * Keeps one trimmed string, the name, as both the bean's only own property and its key. The tables
 * that link that property to its index, Java name and XML element name (Helper, _getElementName
 * and both schema helpers) must agree with one another, because hashing, diffing, update replay
 * and copying look the property up through them. SchemaHelper2 also marks the name as an XML
 * attribute and as the key.
 */
package weblogic.j2ee.descriptor.wl;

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
 * A named foreign JNDI object. Name, the key, is property 1 (the attribute "name"); index 0 holds
 * nothing, and subclasses number theirs from 2.
 */
public class ForeignJNDIObjectBeanImpl extends AbstractDescriptorBean implements ForeignJNDIObjectBean, Serializable {
  private String _Name;

  public ForeignJNDIObjectBeanImpl() {
    _initializeProperty(-1);
  }

  public ForeignJNDIObjectBeanImpl(DescriptorBean parent, int propIndex) {
    super(parent, propIndex);
    _initializeProperty(-1);
  }

  public String getName() {
    return _Name;
  }

  public boolean isNameSet() {
    return _isSet(1);
  }

  public void setName(String value) {
    // Trimming means "  jms  " is stored and compared as "jms"; null stays null rather than
    // failing.
    value = value == null ? null : value.trim();
    String old = _Name;
    _Name = value;
    // The index passed here must match isNameSet, _initializeProperty and every helper table
    // below.
    _postSet(1, old, value);
  }

  /**
   * The key is the current name, so it stays null until a name is set.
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

  /**
   * Only an element called name whose xpath matches this bean's name path counts as a key; any
   * other element is left to the superclass.
   */
  public boolean _isPropertyAKey(Munger.ReaderEventInfo info) {
    String name = info.getElementName();
    if (name.equals("name")) {
      return info.compareXpaths(_getPropertyXpath("name"));
    }
    return super._isPropertyAKey(info);
  }

  /**
   * For index -1 or 1 the name is cleared to null and only its set flag is dropped; other indexes
   * go to the superclass.
   */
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

  // -1 resets every property; an index this class does not own returns false.
  private boolean _initializeProperty(int propIndex) {
    // -1 falls through into case 1, so resetting everything and resetting the name both null the
    // single field.
    switch (propIndex) {
      case -1:
      case 1:
        _Name = null;
        return true;
      default:
        return false;
    }
  }

  protected static class Helper extends AbstractDescriptorBeanHelper {
    private ForeignJNDIObjectBeanImpl bean;

    protected Helper(ForeignJNDIObjectBeanImpl bean) {
      super(bean);
      this.bean = bean;
    }

    public String getPropertyName(int propIndex) {
      switch (propIndex) {
        case 1: return "Name";
        default: return super.getPropertyName(propIndex);
      }
    }

    public int getPropertyIndex(String propName) {
      if (propName.equals("Name")) {
        return 1;
      }
      return super.getPropertyIndex(propName);
    }

    public Iterator getChildren() {
      return new CombinedIterator(new ArrayList());
    }

    /**
     * The text fed to the CRC is the superclass value when nonzero, then "Name" and the name; with
     * a zero superclass value and name jms it is "Namejms". An unset name adds nothing.
     */
    protected long computeHashValue(CRC32 crc) {
      StringBuffer buf = new StringBuffer();
      long superValue = super.computeHashValue(crc);
      if (superValue != 0) {
        buf.append(String.valueOf(superValue));
      }
      if (bean.isNameSet()) {
        buf.append("Name");
        buf.append(String.valueOf(bean.getName()));
      }
      crc.update(buf.toString().getBytes());
      return crc.getValue();
    }

    /**
     * After the superclass diff, this bean's name is compared with the proposed bean's name under
     * the property name "Name".
     */
    protected void computeDiff(AbstractDescriptorBean proposedBean) {
      super.computeDiff(proposedBean);
      ForeignJNDIObjectBeanImpl proposed = (ForeignJNDIObjectBeanImpl) proposedBean;
      computeDiff("Name", bean.getName(), proposed.getName(), false);
    }

    protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
      ForeignJNDIObjectBeanImpl source = (ForeignJNDIObjectBeanImpl) event.getSourceBean();
      ForeignJNDIObjectBeanImpl proposed = (ForeignJNDIObjectBeanImpl) event.getProposedBean();
      if (update.isDerivedUpdate()) {
        return;
      }
      // A Name update copies the proposed name onto the source, then passes the update's unset
      // flag with index 1 to _conditionalUnset.
      if (update.getPropertyName().equals("Name")) {
        source.setName(proposed.getName());
        source._conditionalUnset(update.isUnsetUpdate(), 1);
      } else {
        super.applyPropertyUpdate(event, update);
      }
    }

    /**
     * The name is copied only when it is set on this bean and "Name" is not in excludeProps; a
     * null excludeProps excludes nothing.
     */
    protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean flag, List excludeProps) {
      ForeignJNDIObjectBeanImpl copy = (ForeignJNDIObjectBeanImpl) initialCopy;
      super.finishCopy(copy, flag, excludeProps);
      if ((excludeProps == null || !excludeProps.contains("Name")) && bean.isNameSet()) {
        copy.setName(bean.getName());
      }
      return copy;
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
      case 1: return "name";
      default: return super._getElementName(propIndex);
    }
  }

  public static class SchemaHelper extends AbstractSchemaHelper implements Munger.SchemaHelper {
    public int getPropertyIndex(String name) {
      if (name.equals("name")) {
        return 1;
      }
      return super.getPropertyIndex(name);
    }
  }

  /**
   * One SchemaHelper2 shared by all instances; _getSchemaHelper instead returns a new SchemaHelper
   * on each call.
   */
  private static SchemaHelper2 _schemaHelper = new SchemaHelper2();

  public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
    return _schemaHelper;
  }

  public static class SchemaHelper2 extends AbstractSchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {
    public int getPropertyIndex(String name) {
      if (name.equals("name")) {
        return 1;
      }
      return super.getPropertyIndex(name);
    }

    public String getElementName(int propIndex) {
      switch (propIndex) {
        case 1: return "name";
        default: return super.getElementName(propIndex);
      }
    }

    /**
     * Index 1 is written as an attribute, and getAttributeName reuses the element name, so the
     * attribute is also called "name".
     */
    public boolean isAttribute(int propIndex) {
      return propIndex == 1 || super.isAttribute(propIndex);
    }

    public String getAttributeName(int propIndex) {
      return getElementName(propIndex);
    }

    /**
     * isKey, hasKey and getKeyElementNames must stay in line with _hasKey and _isPropertyAKey on
     * the bean itself.
     */
    public boolean isKey(int propIndex) {
      return propIndex == 1 || super.isKey(propIndex);
    }

    public boolean hasKey() {
      return true;
    }

    public String[] getKeyElementNames() {
      return new String[] { "name" };
    }
  }
}
