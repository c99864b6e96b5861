/*
 * Holds a descriptor bean with two string properties, a database type at index 0 and SQL text at
 * index 1. Setters trim values and report each change through _postSet, and isDatabaseTypeSet and
 * isSqlSet read the set flag for the same index. Those flags decide what the nested Helper hashes
 * and copies. Helper also maps indexes to property names, diffs two beans and applies proposed
 * updates, while SchemaHelper and SchemaHelper2 map the XML element names to the same indexes, so
 * every switch here must agree on 0 and 1.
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

public class DatabaseSpecificSqlBeanImpl extends AbstractDescriptorBean implements DatabaseSpecificSqlBean, Serializable {
  
  private String _DatabaseType;
  private String _Sql;
  
  public DatabaseSpecificSqlBeanImpl() {
    // Passing -1 resets every property, so both fields start as null.
    this._initializeProperty(-1);
  }

  public DatabaseSpecificSqlBeanImpl(DescriptorBean parent, int index) {
    super(parent, index);
    this._initializeProperty(-1);
  }

  public String getDatabaseType() {
    return this._DatabaseType;
  }

  public boolean isDatabaseTypeSet() {
    return (this._isSet(0));
  }

  public void setDatabaseType(String value) {
    // A non-null value is trimmed before storing, so "  oracle " becomes "oracle". A null value is
    // stored as null. The old and new values then go to _postSet under index 0.
    if (value == null) ; else value = value.trim();
    String old = this._DatabaseType;
    this._DatabaseType = value;
    this._postSet(0, old, value);
  }

  public String getSql() {
    return this._Sql;
  }

  public boolean isSqlSet() {
    return (this._isSet(1));
  }

  public void setSql(String value) {
    // Trimmed like the database type, and reported under index 1.
    if (value == null) ; else value = value.trim();
    String old = this._Sql;
    this._Sql = value;
    this._postSet(1, old, value);
  }

  public Object _getKey() {
    return super._getKey();
  }

  public void _validate() throws IllegalArgumentException {
    super._validate();
  }
  
  protected void _unSet(int index) {
    // For an index this class owns, _initializeProperty has already reset the field to null, so
    // only the set flag is cleared. Any other index goes to the superclass.
    if (!(this._initializeProperty(index))) {
      super._unSet(index);
    } else {
      this._markSet(index, false);
    }
  }

  protected AbstractDescriptorBeanHelper _createHelper() {
    return new Helper(this);
  }

  public boolean _isAnythingSet() {
    return super._isAnythingSet();
  }

  // Resets one property (index > -1) or all of them (index -1) to the default;
  // returns false for an index this class does not own.
  private boolean _initializeProperty(int index) {
    boolean single = false;
    // A request for -1 is turned into index 0, so the switch begins at the first case and runs
    // through every property.
    if (index > -1) single = true; else index = 0;
    try {
      switch (index) {
      case 0:
        this._DatabaseType = null;
        if (single) return true;
      // The cases have no break. With index -1, both fields are cleared and default returns true
      // because single is false. With index 1, only _Sql is cleared and true is returned. An index
      // such as 5 reaches default directly and returns false.
      case 1:
        this._Sql = null;
        if (single) return true;
      default:
        return (!single);
      }
    }
    catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
      // Runtime exceptions pass through unchanged. Any checked exception is wrapped in an
      // AssertionError.
      throw (Error) new AssertionError("Impossible Exception").initCause(e);
    }
  }
  
  protected static class Helper extends AbstractDescriptorBeanHelper
  {
    private DatabaseSpecificSqlBeanImpl bean;
    
    protected Helper(DatabaseSpecificSqlBeanImpl bean) {
      super(bean);
      this.bean = bean;
    }
    
    public String getPropertyName(int index) {
      // These names must match the strings tested in getPropertyIndex, computeDiff and
      // applyPropertyUpdate.
      switch (index) {
      case 0:
        return "DatabaseType";
      case 1:
        return "Sql";
      }
      return super.getPropertyName(index);
    }
    
    public int getPropertyIndex(String propertyName) {
      if (propertyName.equals("DatabaseType"))
        return 0;
      if (propertyName.equals("Sql")) return 1; return super.getPropertyIndex(propertyName);
    }
    
    public Iterator getChildren()
    {
      // Neither property is a child bean, so the iterator is built over an empty list.
      ArrayList list = new ArrayList();
      return new CombinedIterator(list);
    }
    
    protected long computeHashValue(CRC32 crc)
    {
      try
      {
        // The string holds the parent hash, appended only when it is nonzero, then a name/value
        // pair for each set property. For example, with only DatabaseType set to "oracle" and a
        // parent hash of 0, "DatabaseTypeoracle" is fed to the CRC. A property set to null adds
        // "null", while an unset one adds nothing.
        StringBuffer buffer = new StringBuffer();
        long cVal = super.computeHashValue(crc);
        if (cVal != 0L) buffer.append(String.valueOf(cVal));

        if (this.bean.isDatabaseTypeSet()) {
          buffer.append("DatabaseType");
          buffer.append(String.valueOf(this.bean.getDatabaseType()));
        }
        if (this.bean.isSqlSet()) {
          buffer.append("Sql");
          buffer.append(String.valueOf(this.bean.getSql()));
        }
        // getBytes uses the platform default charset, so non-ASCII values can hash differently on
        // platforms whose default charset differs.
        crc.update(buffer.toString().getBytes());
        return crc.getValue();
      }
      catch (Exception e) {
                  throw (Error) new AssertionError("Impossible Exception").initCause(e);
      }
    }

    protected void computeDiff(AbstractDescriptorBean other)
    {
      try {
        super.computeDiff(other);
        DatabaseSpecificSqlBeanImpl otherImpl = (DatabaseSpecificSqlBeanImpl)other;

        // Both values are compared whether or not they are flagged as set on either bean.
        computeDiff("DatabaseType", this.bean.getDatabaseType(), otherImpl.getDatabaseType(), false);
        computeDiff("Sql", this.bean.getSql(), otherImpl.getSql(), false);
      }
      catch (Exception e)
      {
        throw (Error) new AssertionError("Impossible Exception").initCause(e);
      }
    }

    protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
      try {
        DatabaseSpecificSqlBeanImpl sourceBean = (DatabaseSpecificSqlBeanImpl)event.getSourceBean();
        DatabaseSpecificSqlBeanImpl proposedBean = (DatabaseSpecificSqlBeanImpl)event.getProposedBean();
        String propertyName = update.getPropertyName();
        boolean derived = update.isDerivedUpdate();

        // Derived updates are ignored, and neither property is touched.
        if (derived) return;

        if (propertyName.equals("DatabaseType")) {
          // The proposed value is copied first. _conditionalUnset then clears the set flag for
          // index 0 when the update was an unset, so the source ends up unset rather than set to
          // the proposed value.
          sourceBean.setDatabaseType(proposedBean.getDatabaseType()); sourceBean._conditionalUnset(update.isUnsetUpdate(), 0);
        } else if (propertyName.equals("Sql")) {
          sourceBean.setSql(proposedBean.getSql()); sourceBean._conditionalUnset(update.isUnsetUpdate(), 1);
        } else {
          super.applyPropertyUpdate(event, update);
        }
      }
      catch (RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw (Error) new AssertionError("Impossible Exception").initCause(e);
      }
    }

    protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean target, boolean flag, List excluded) {
      try {
        DatabaseSpecificSqlBeanImpl copy = (DatabaseSpecificSqlBeanImpl)target;
        super.finishCopy(copy, flag, excluded);

        // A property is copied only if it is set on this bean and not named in excluded. A null
        // list excludes nothing. Copying goes through the setter, so the value is marked set on
        // the copy.
        if (((excluded == null) || (!(excluded.contains("DatabaseType")))) && 
          (this.bean.isDatabaseTypeSet()))
          copy.setDatabaseType(this.bean.getDatabaseType());

        if (((excluded == null) || (!(excluded.contains("Sql")))) && 
          (this.bean.isSqlSet()))
          copy.setSql(this.bean.getSql());

        return copy; } catch (RuntimeException e) {
        throw e;
      } catch (Exception e) {
        throw (Error) new AssertionError("Impossible Exception").initCause(e);
      }
    }

    protected void inferSubTree(Class clazz, Object annotation) { super.inferSubTree(clazz, annotation);
    }
  }

  public Munger.SchemaHelper _getSchemaHelper() { return new SchemaHelper();
  }

  /**
   * These element names must match those returned by SchemaHelper2.getElementName and parsed by
   * both getPropertyIndex methods.
   */
  public String _getElementName(int index) { switch (index) {
    case 0:
      return "database-type";
    case 1:
      return "sql";
    }
    return super._getElementName(index);
  }

  public static class SchemaHelper extends AbstractSchemaHelper
    implements Munger.SchemaHelper
  {
    public int getPropertyIndex(String elementName)
    {
      // The switch is on length before the string comparison. "database-type" has 13 characters
      // and "sql" has 3. Another name of the same length fails the equals, breaks out and falls to
      // the superclass.
      switch (elementName.length()) {
      case 13:
        if (elementName.equals("database-type"))
          return 0; break;
      case 3:
        if (elementName.equals("sql")) {
          return 1;
        }break;
      }
      return super.getPropertyIndex(elementName);
    }

    /**
     * Both properties hold a single value, not an array.
     */
    public boolean isArray(int index) { switch (index) {
      case 0:
        return false;
      case 1:
        return false;
      }
      return super.isArray(index);
    }

    public boolean isBean(int index) { 
                                // No index here is a bean, so every index is answered by the
                                // superclass.
                                switch (index) {
        
        }
      return super.isBean(index);
    }

    public Munger.SchemaHelper getSchemaHelper(int index) {
      switch (index)
      {
      }
      return super.getSchemaHelper(index);
    }
  }

  /**
   * A single static instance is shared and returned by _getSchemaHelper2, whereas _getSchemaHelper
   * creates a new SchemaHelper on each call.
   */
  private static SchemaHelper2 _schemaHelper = new SchemaHelper2();

  public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
    return _schemaHelper;
  }

  public static class SchemaHelper2 extends AbstractSchemaHelper2
    implements weblogic.descriptor.internal.SchemaHelper
  {
    public int getPropertyIndex(String elementName)
    {
      // This mapping duplicates SchemaHelper.getPropertyIndex and must stay in step with it.
      switch (elementName.length()) {
      case 13:
        if (elementName.equals("database-type"))
          return 0; break;
      case 3:
        if (elementName.equals("sql")) {
          return 1;
        }break;
      }
      return super.getPropertyIndex(elementName);
    }

    public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int index) {
      switch (index)
      {
      }
      return super.getSchemaHelper(index);
    }

    public String getElementName(int index) {
      // This is the reverse of getPropertyIndex above, so index 0 maps back to "database-type" and
      // index 1 to "sql".
      switch (index) {
      case 0:
        return "database-type";
      case 1:
        return "sql";
      }
      return super.getElementName(index);
    }
  }
}
