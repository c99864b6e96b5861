/*
 * A configuration bean that adds two boolean lock-manager flags to LockManagerBeanImpl:
 * VersionCheckOnReadLock at property index 0 and VersionUpdateOnWriteLock at index 1. Each setter
 * stores the value and reports the old and new values to _postSet under that index, and _isSet
 * reads the set state for that index. The Helper uses those set marks when hashing and copying,
 * compares raw values when diffing, and pulls values from a proposed bean when applying updates.
 * SchemaHelper and SchemaHelper2 map the XML names version-check-on-read-lock and
 * version-update-on-write-lock to the same indexes. Names and indexes not matched here pass to the
 * LockManagerBeanImpl counterparts, so the index numbers must agree across all of these switches.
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

public class SingleJVMExclusiveLockManagerBeanImpl
  extends LockManagerBeanImpl
  implements SingleJVMExclusiveLockManagerBean, Serializable
{
  /**
   * Both flags default to false, the value _initializeProperty restores, so the getters return
   * false for a flag that was never set.
   */
  private boolean _VersionCheckOnReadLock;
  private boolean _VersionUpdateOnWriteLock;

  public SingleJVMExclusiveLockManagerBeanImpl()
  {
    _initializeProperty(-1);
  }

  public SingleJVMExclusiveLockManagerBeanImpl(DescriptorBean parent, int index)
  {
    super(parent, index);
    _initializeProperty(-1);
  }

  public boolean getVersionCheckOnReadLock()
  {
    return this._VersionCheckOnReadLock;
  }

  public boolean isVersionCheckOnReadLockSet()
  {
    return _isSet(0);
  }

  public void setVersionCheckOnReadLock(boolean value)
  {
    // The prior value is captured before the write so _postSet receives both old and new values
    // for index 0.
    boolean oldValue = this._VersionCheckOnReadLock;
    this._VersionCheckOnReadLock = value;
    _postSet(0, oldValue, value);
  }

  public boolean getVersionUpdateOnWriteLock()
  {
    return this._VersionUpdateOnWriteLock;
  }

  public boolean isVersionUpdateOnWriteLockSet()
  {
    return _isSet(1);
  }

  public void setVersionUpdateOnWriteLock(boolean value)
  {
    boolean oldValue = this._VersionUpdateOnWriteLock;
    this._VersionUpdateOnWriteLock = value;
    _postSet(1, oldValue, value);
  }

  public Object _getKey()
  {
    return super._getKey();
  }

  public void _validate()
    throws IllegalArgumentException
  {
    super._validate();
  }

  protected void _unSet(int index)
  {
    // For index 0 or 1 the field is reset to false here and only its set mark is cleared; any
    // other index is not claimed by _initializeProperty and goes to LockManagerBeanImpl.
    if (!_initializeProperty(index))
    {
      super._unSet(index);
      return;
    }

    _markSet(index, false);
  }

  protected AbstractDescriptorBeanHelper _createHelper()
  {
    return new Helper(this);
  }

  public boolean _isAnythingSet()
  {
    return super._isAnythingSet();
  }

  // A non-negative index resets a single property, otherwise all properties fall through to their defaults.
  private boolean _initializeProperty(int index)
  {
    // A negative index becomes 0, so the switch enters at case 0 and falls through case 1,
    // resetting both fields in order. Example: -1 resets both and returns true at the end; 1
    // resets only _VersionUpdateOnWriteLock and returns true; 7 reaches default, breaks out and
    // returns false.
    boolean single = index > -1;
    if (!single)
      index = 0;
    try
    {
      switch (index)
      {
      // Reached only for indexes other than 0 and 1, which occur only in single mode, so it always
      // breaks and the method returns false.
      default:
        if (single)
          break;
      case 0:
        this._VersionCheckOnReadLock = false;
        if (single)
          return true;
      case 1:
        this._VersionUpdateOnWriteLock = false;
        if (single)
          return true;
      }

      if (!single)
        return true;

      return false;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      throw ((Error)new AssertionError("Impossible Exception").initCause(e));
    }
  }

  /**
   * Extends the LockManagerBeanImpl helper so properties not named here are resolved by the
   * parent's helper.
   */
  protected static class Helper extends LockManagerBeanImpl.Helper
  {
    private SingleJVMExclusiveLockManagerBeanImpl bean;

    protected Helper(SingleJVMExclusiveLockManagerBeanImpl bean)
    {
      super(bean);
      this.bean = bean;
    }

    public String getPropertyName(int index)
    {
      switch (index)
      {
      case 0:
        return "VersionCheckOnReadLock";
      case 1:
        return "VersionUpdateOnWriteLock";
      }

      return super.getPropertyName(index);
    }

    public int getPropertyIndex(String name)
    {
      // Matching is exact and case-sensitive on the property names, not the hyphenated XML names.
      if (name.equals("VersionCheckOnReadLock"))
        return 0;
      if (name.equals("VersionUpdateOnWriteLock"))
        return 1;

      return super.getPropertyIndex(name);
    }

    public Iterator getChildren()
    {
      // Returns an iterator over an empty list without consulting the parent helper, so no child
      // beans are reported through this helper.
      ArrayList list = new ArrayList();
      CombinedIterator iterator = new CombinedIterator(list);

      return iterator;
    }

    protected long computeHashValue(CRC32 crc)
    {
      try
      {
        // The hash text is the base hash (skipped when 0) followed by the name and value of each
        // flag that is explicitly set. Example: base hash 0, VersionCheckOnReadLock set to true
        // and the other unset gives "VersionCheckOnReadLocktrue". An unset flag adds nothing, so a
        // flag explicitly set to false hashes differently from one left at its default.
        StringBuffer buffer = new StringBuffer();
        long hash = super.computeHashValue(crc);
        if (hash != 0L)
          buffer.append(String.valueOf(hash));
        if (this.bean.isVersionCheckOnReadLockSet())
        {
          buffer.append("VersionCheckOnReadLock");
          buffer.append(String.valueOf(this.bean.getVersionCheckOnReadLock()));
        }

        if (this.bean.isVersionUpdateOnWriteLockSet())
        {
          buffer.append("VersionUpdateOnWriteLock");
          buffer.append(String.valueOf(this.bean.getVersionUpdateOnWriteLock()));
        }

        crc.update(buffer.toString().getBytes());
        return crc.getValue();
      }
      catch (Exception e)
      {
        throw ((Error)new AssertionError("Impossible Exception").initCause(e));
      }
    }

    protected void computeDiff(AbstractDescriptorBean other)
    {
      try
      {
        // After the parent's diff, both flags' current values are compared whether or not they are
        // set; a target of another class fails the cast and is wrapped in an AssertionError.
        super.computeDiff(other);
        SingleJVMExclusiveLockManagerBeanImpl otherBean = (SingleJVMExclusiveLockManagerBeanImpl)other;
        computeDiff("VersionCheckOnReadLock", this.bean.getVersionCheckOnReadLock(), otherBean.getVersionCheckOnReadLock(), false);

        computeDiff("VersionUpdateOnWriteLock", this.bean.getVersionUpdateOnWriteLock(), otherBean.getVersionUpdateOnWriteLock(), false);
      }
      catch (Exception e)
      {
        throw ((Error)new AssertionError("Impossible Exception").initCause(e));
      }
    }

    protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update)
    {
      try
      {
        SingleJVMExclusiveLockManagerBeanImpl sourceBean = (SingleJVMExclusiveLockManagerBeanImpl)event.getSourceBean();
        SingleJVMExclusiveLockManagerBeanImpl proposedBean = (SingleJVMExclusiveLockManagerBeanImpl)event.getProposedBean();
        String propertyName = update.getPropertyName();
        // Derived updates are ignored and leave the source bean unchanged.
        if (update.isDerivedUpdate())
          return;
        if (propertyName.equals("VersionCheckOnReadLock"))
        {
          // The setter runs first, marking the property set, so that _conditionalUnset, given
          // whether this is an unset update, acts on the state the setter left for index 0.
          sourceBean.setVersionCheckOnReadLock(proposedBean.getVersionCheckOnReadLock());

          sourceBean._conditionalUnset(update.isUnsetUpdate(), 0);
        }
        else if (propertyName.equals("VersionUpdateOnWriteLock"))
        {
          sourceBean.setVersionUpdateOnWriteLock(proposedBean.getVersionUpdateOnWriteLock());

          sourceBean._conditionalUnset(update.isUnsetUpdate(), 1);
        }
        else
        {
          // Names matching neither flag belong to inherited properties and are applied by the
          // parent helper.
          super.applyPropertyUpdate(event, update);
        }
      }
      catch (RuntimeException e)
      {
        throw e;
      }
      catch (Exception e)
      {
        throw ((Error)new AssertionError("Impossible Exception").initCause(e));
      }
    }

    protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean target, boolean flag, List excludedProperties)
    {
      try
      {
        SingleJVMExclusiveLockManagerBeanImpl copy = (SingleJVMExclusiveLockManagerBeanImpl)target;
        super.finishCopy(copy, flag, excludedProperties);
        // A flag is copied only when it is not excluded and is explicitly set on the source; a
        // null exclusion list excludes nothing. An unset flag therefore stays unset on the copy
        // and keeps whatever value the copy already holds.
        if ((excludedProperties == null) || (!excludedProperties.contains("VersionCheckOnReadLock")))

          if (this.bean.isVersionCheckOnReadLockSet())
            copy.setVersionCheckOnReadLock(this.bean.getVersionCheckOnReadLock());
        if ((excludedProperties == null) || (!excludedProperties.contains("VersionUpdateOnWriteLock")))

          if (this.bean.isVersionUpdateOnWriteLockSet())
            copy.setVersionUpdateOnWriteLock(this.bean.getVersionUpdateOnWriteLock());

        return copy;
      }
      catch (RuntimeException e)
      {
        throw e;
      }
      catch (Exception e)
      {
        throw ((Error)new AssertionError("Impossible Exception").initCause(e));
      }
    }

    protected void inferSubTree(Class type, Object annotation)
    {
      super.inferSubTree(type, annotation);
    }
  }

  public Munger.SchemaHelper _getSchemaHelper()
  {
    return new SchemaHelper();
  }

  public String _getElementName(int index)
  {
    // Supplies the hyphenated XML element names for the two flags; other indexes are named by the
    // parent bean.
    switch (index)
    {
    case 0:
      return "version-check-on-read-lock";
    case 1:
      return "version-update-on-write-lock";
    }

    return super._getElementName(index);
  }

  public static class SchemaHelper extends LockManagerBeanImpl.SchemaHelper
    implements Munger.SchemaHelper
  {
    public int getPropertyIndex(String name)
    {
      int length = name.length();
      // Dispatches on length before comparing: "version-check-on-read-lock" has 26 characters and
      // "version-update-on-write-lock" has 28. A name is compared only against the one candidate
      // of its length, and anything else, including a 26-character mismatch, goes to the parent.
      switch (length)
      {
      case 26:
        if (name.equals("version-check-on-read-lock"))
          return 0;
        break;
      case 28:
        if (name.equals("version-update-on-write-lock"))
          return 1;
        break;
      }

      return super.getPropertyIndex(name);
    }

    public boolean isArray(int index)
    {
      // Both flags are single values, not repeated elements.
      switch (index)
      {
      case 0:
        return false;
      case 1:
        return false;
      }

      return super.isArray(index);
    }

    public boolean isBean(int index)
    {
      // Neither flag is a nested bean, so every index is decided by the parent.
      switch (index)
      {
      }

      return super.isBean(index);
    }

    public Munger.SchemaHelper getSchemaHelper(int index)
    {
      switch (index)
      {
      }

      return super.getSchemaHelper(index);
    }
  }

  /**
   * One instance is shared by all beans of this class and returned by _getSchemaHelper2.
   */
  private static SchemaHelper2 _schemaHelper = new SchemaHelper2();

  public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2()
  {
    return _schemaHelper;
  }

  public static class SchemaHelper2 extends LockManagerBeanImpl.SchemaHelper2
    implements weblogic.descriptor.internal.SchemaHelper
  {
    public int getPropertyIndex(String name)
    {
      int length = name.length();
      // Same length-bucketed lookup as SchemaHelper, so the two helpers must be changed together
      // when a name changes.
      switch (length)
      {
      case 26:
        if (name.equals("version-check-on-read-lock"))
          return 0;
        break;
      case 28:
        if (name.equals("version-update-on-write-lock"))
          return 1;
        break;
      }

      return super.getPropertyIndex(name);
    }

    public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int index)
    {
      switch (index)
      {
      }

      return super.getSchemaHelper(index);
    }

    public String getElementName(int index)
    {
      // Returns the same names as _getElementName for indexes 0 and 1, keeping both name paths
      // consistent.
      switch (index)
      {
      case 0:
        return "version-check-on-read-lock";
      case 1:
        return "version-update-on-write-lock";
      }

      return super.getElementName(index);
    }
  }
}
