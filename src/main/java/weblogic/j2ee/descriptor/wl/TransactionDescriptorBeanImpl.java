/*
 * Describes a transaction setting with two properties: a timeout in seconds at index 0 and a
 * trimmed id string at index 1, each tracked as set or unset by that index. Setters report each
 * change through _postSet, while the constructors and _unSet reset fields through
 * _initializeProperty. The nested Helper maps indexes to property names and uses the two values
 * for hashing, diffing, applying updates and copying. SchemaHelper and SchemaHelper2 map the XML
 * element names to the same indexes, so every switch on 0 and 1 here must stay in agreement.
 */
package weblogic.j2ee.descriptor.wl;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.CRC32;

import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.beangen.LegalChecks;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper2;
import weblogic.descriptor.internal.Munger;
import weblogic.utils.collections.CombinedIterator;

public class TransactionDescriptorBeanImpl extends AbstractDescriptorBean
    implements TransactionDescriptorBean, Serializable
{
  private String _Id;
  /**
   * Starts at the int default of 0; the setter checks values against a minimum of 0 before storing
   * them.
   */
  private int _TransTimeoutSeconds;

  public TransactionDescriptorBeanImpl()
  {
    // Index -1 resets both fields instead of a single one.
    _initializeProperty(-1);
  }

  public TransactionDescriptorBeanImpl(DescriptorBean parent, int index)
  {
    super(parent, index);
    _initializeProperty(-1);
  }

  public int getTransTimeoutSeconds()
  {
    return this._TransTimeoutSeconds;
  }

  public boolean isTransTimeoutSecondsSet() {
    // The set flag at index 0 tells an explicitly stored 0 apart from the default 0.
    return _isSet(0);
  }
  public void setTransTimeoutSeconds(int seconds) {
    // The check comes before any assignment, so the field is not touched until the value has
    // passed it.
    LegalChecks.checkMin("TransTimeoutSeconds", seconds, 0);
    int oldValue = this._TransTimeoutSeconds;
    this._TransTimeoutSeconds = seconds;
    // Index 0 here must match the index used by _initializeProperty, Helper and both schema
    // helpers for this property.
    _postSet(0, oldValue, seconds);
  }

  public String getId()
  {
    return this._Id;
  }

  public boolean isIdSet() {
    return _isSet(1);
  }
  public void setId(String id) {
    // Null stays null, and other values lose surrounding whitespace, so " tx1 " is stored as
    // "tx1".
    if (id == null) id = null; else id = id.trim();
    String oldId = this._Id;
    this._Id = id;
    _postSet(1, oldId, id);
  }

  public Object _getKey() {
    return super._getKey();
  }

  public void _validate() throws IllegalArgumentException {
    super._validate();
  }

  protected void _unSet(int index)
  {
    // For index 0 or 1 the field goes back to its default and its set flag is cleared; any other
    // index is handled by the superclass.
    if (!(_initializeProperty(index)))
      super._unSet(index);
    else
      _markSet(index, false);
  }

  protected AbstractDescriptorBeanHelper _createHelper()
  {
    return new Helper(this);
  }

  public boolean _isAnythingSet() {
    return super._isAnythingSet();
  }

  // An index of -1 resets every property by falling through all cases.
  private boolean _initializeProperty(int index) {
    boolean single = index > -1;
    // A full reset starts at the highest case, 1, so control falls through into case 0 and clears
    // both fields.
    if (!single)
      index = 1;
    try
    {
      switch (index) {
      case 1:
        this._Id = null;
        if (single)
          return true;
      case 0:
        this._TransTimeoutSeconds = 0;
        if (single) {
          return true;
        }
        break;
      default:
        break;
      }
      // A full reset reports true, while an unknown single index such as 2 reaches default and
      // returns false, which sends _unSet to the superclass.
      if (!single)
        return true;
      return false;
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      // Runtime exceptions are rethrown above as they are; only checked exceptions get wrapped in
      // an AssertionError.
      throw ((Error)new AssertionError("Impossible Exception").initCause(e));
    }
  }

  /**
   * Implements the generic bean operations for this class by switching on property names and
   * indexes and delegating anything unknown to the superclass.
   */
  protected static class Helper extends AbstractDescriptorBeanHelper
  {
    private TransactionDescriptorBeanImpl bean;

    protected Helper(TransactionDescriptorBeanImpl bean)
    {
      super(bean);
      this.bean = bean;
    }

    public String getPropertyName(int index) {
      switch (index) {
      case 0:
        return "TransTimeoutSeconds";
      case 1:
        return "Id";
      }
      return super.getPropertyName(index);
    }

    public int getPropertyIndex(String name)
    {
      if (name.equals("Id"))
        return 1;
      if (name.equals("TransTimeoutSeconds"))
        return 0;
      return super.getPropertyIndex(name);
    }

    public Iterator getChildren() {
      // This bean has no child beans, so the iterator is always empty.
      ArrayList children = new ArrayList();
      return new CombinedIterator(children);
    }

    protected long computeHashValue(CRC32 crc)
    {
      try {
        StringBuffer buffer = new StringBuffer();
        // A nonzero parent hash comes first in the buffer, followed by the name and value of each
        // set property in a fixed order. With a parent hash of 0, id "tx1" set and the timeout
        // unset, the CRC is fed "Idtx1". An unset property adds nothing to the buffer.
        long parentHash = super.computeHashValue(crc);
        if (parentHash != 0L)
          buffer.append(String.valueOf(parentHash));
        if (this.bean.isIdSet()) {
          buffer.append("Id");
          buffer.append(String.valueOf(this.bean.getId()));
        }
        if (this.bean.isTransTimeoutSecondsSet()) {
          buffer.append("TransTimeoutSeconds");
          buffer.append(String.valueOf(this.bean.getTransTimeoutSeconds()));
        }
        // getBytes uses the platform default charset, so non-ASCII ids may hash differently on
        // different platforms.
        crc.update(buffer.toString().getBytes());
        return crc.getValue();
      }
      catch (Exception e) {
        throw ((Error)new AssertionError("Impossible Exception").initCause(e));
      }
    }

    protected void computeDiff(AbstractDescriptorBean other)
    {
      try {
        super.computeDiff(other);
        TransactionDescriptorBeanImpl otherBean = (TransactionDescriptorBeanImpl)other;
        // Each property of this bean is compared with the same property of the other bean, which
        // must also be a TransactionDescriptorBeanImpl or the cast fails.
        computeDiff("Id", this.bean.getId(), otherBean.getId(), false);
        computeDiff("TransTimeoutSeconds", this.bean.getTransTimeoutSeconds(), otherBean.getTransTimeoutSeconds(), true);
      }
      catch (Exception e) {
        throw ((Error)new AssertionError("Impossible Exception").initCause(e));
      }
    }

    protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update)
    {
      try {
        TransactionDescriptorBeanImpl sourceBean = (TransactionDescriptorBeanImpl)event.getSourceBean();
        TransactionDescriptorBeanImpl proposedBean = (TransactionDescriptorBeanImpl)event.getProposedBean();
        String propertyName = update.getPropertyName();
        // Derived updates are skipped, so only direct changes get copied into the source bean.
        if (update.isDerivedUpdate())
          return;
        if (propertyName.equals("Id")) {
          sourceBean.setId(proposedBean.getId());
          // _conditionalUnset runs after the setter, so an unset update acts on the value that was
          // just copied.
          sourceBean._conditionalUnset(update.isUnsetUpdate(), 1);
        }
        else if (propertyName.equals("TransTimeoutSeconds")) {
          sourceBean.setTransTimeoutSeconds(proposedBean.getTransTimeoutSeconds());
          sourceBean._conditionalUnset(update.isUnsetUpdate(), 0);
        }
        else
        {
          super.applyPropertyUpdate(event, update);
        }
      } catch (RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw ((Error)new AssertionError("Impossible Exception").initCause(e));
      }
    }

    protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean copy, boolean flag, List excludedProperties) {
      try {
        TransactionDescriptorBeanImpl copyBean = (TransactionDescriptorBeanImpl)copy;
        super.finishCopy(copyBean, flag, excludedProperties);
        // Only set properties get copied, and a null exclusion list excludes nothing, so an unset
        // property keeps its default in the copy.
        if (((excludedProperties == null) || (!excludedProperties.contains("Id"))) && (this.bean.isIdSet()))
          copyBean.setId(this.bean.getId());
        if (((excludedProperties == null) || (!excludedProperties.contains("TransTimeoutSeconds"))) && (this.bean.isTransTimeoutSecondsSet()))
          copyBean.setTransTimeoutSeconds(this.bean.getTransTimeoutSeconds());
        return copyBean;
      } catch (RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw ((Error)new AssertionError("Impossible Exception").initCause(e));
      }
    }

    protected void inferSubTree(Class clazz, Object annotation)
    {
      super.inferSubTree(clazz, annotation);
    }
  }

  public Munger.SchemaHelper _getSchemaHelper()
  {
    return new SchemaHelper();
  }

  public String _getElementName(int index)
  {
    switch (index) {
    case 0:
      return "trans-timeout-seconds";
    case 1:
      return "id";
    }
    return super._getElementName(index);
  }

  public static class SchemaHelper extends AbstractSchemaHelper
    implements Munger.SchemaHelper
  {
    public int getPropertyIndex(String elementName)
    {
      // Switching on length first means equals only runs on a plausible name: 21 is the length of
      // "trans-timeout-seconds" and 2 is the length of "id".
      switch (elementName.length()) {
      case 21:
        if (elementName.equals("trans-timeout-seconds"))
          return 0;
        break;
      case 2:
        if (elementName.equals("id")) {
          return 1;
        }
        break;
      }
      return super.getPropertyIndex(elementName);
    }

    public boolean isArray(int index)
    {
      // Neither property repeats, so both are single values.
      switch (index) {
      case 0:
        return false;
      case 1:
        return false;
      }
      return super.isArray(index);
    }

    public boolean isBean(int index)
    {
      // There are no bean-valued properties, so every index goes to the superclass.
      switch (index) {
      }
      return super.isBean(index);
    }

    public Munger.SchemaHelper getSchemaHelper(int index)
    {
      switch (index) {
      }
      return super.getSchemaHelper(index);
    }
  }

  /**
   * One static instance is shared by every bean, while _getSchemaHelper creates a new SchemaHelper
   * on each call.
   */
  private static SchemaHelper2 _schemaHelper = new SchemaHelper2();

  public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() { return _schemaHelper; }

  public static class SchemaHelper2 extends AbstractSchemaHelper2
    implements weblogic.descriptor.internal.SchemaHelper
  {
    public int getPropertyIndex(String elementName)
    {
      // Uses the same length-then-equals lookup as SchemaHelper.getPropertyIndex, so both return
      // the same indexes.
      switch (elementName.length()) {
      case 21:
        if (elementName.equals("trans-timeout-seconds"))
          return 0;
        break;
      case 2:
        if (elementName.equals("id")) {
          return 1;
        }
        break;
      }
      return super.getPropertyIndex(elementName);
    }

    public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int index)
    {
      switch (index) {
      }
      return super.getSchemaHelper(index);
    }

    public String getElementName(int index) {
      // These names must stay the same as those returned by the bean's _getElementName for the
      // same indexes.
      switch (index) {
      case 0:
        return "trans-timeout-seconds";
      case 1:
        return "id";
      }
      return super.getElementName(index);
    }
  }
}
