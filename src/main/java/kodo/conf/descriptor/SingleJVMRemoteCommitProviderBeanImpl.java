/*
 * A configuration bean for a remote commit provider that adds no properties of its own to
 * RemoteCommitProviderBeanImpl. Key, validation, unset, hashing, diffing, update application and
 * copying therefore all resolve in the parent bean and its helpers. Construction and
 * single-property unset go through _initializeProperty, which claims no index here. The schema
 * helpers differ from the parent only for index 0: SchemaHelper reports it as not an array, and
 * SchemaHelper2 reports it as configurable. Every other name and index falls through to the
 * parent's helpers.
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

public class SingleJVMRemoteCommitProviderBeanImpl
  extends RemoteCommitProviderBeanImpl
  implements SingleJVMRemoteCommitProviderBean, Serializable
{
  public SingleJVMRemoteCommitProviderBeanImpl()
  {
    // Runs the full reset, which has no fields to clear here and just returns true.
    _initializeProperty(-1);
  }

  public SingleJVMRemoteCommitProviderBeanImpl(DescriptorBean parent, int index)
  {
    super(parent, index);
    _initializeProperty(-1);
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
    // No non-negative index is claimed by _initializeProperty, so every single-property unset is
    // handled by RemoteCommitProviderBeanImpl.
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

  // A non-negative index resets a single property, otherwise all properties are reset.
  private boolean _initializeProperty(int index)
  {
    // Negative input is normalized to -1 and returns true; any other index, e.g. 0, reaches the
    // same label in single mode, breaks out and returns false.
    boolean single = index > -1;
    if (!single)
      index = -1;
    try
    {
      switch (index)
      {
      case -1:
      default:
        if (single)
          break;
        return true;
      }

      return false;
    }
    catch (RuntimeException e)
    {
      throw e;
    }
    catch (Exception e)
    {
      // Runtime exceptions are rethrown untouched above; any checked one is wrapped in an
      // AssertionError.
      throw ((Error)new AssertionError("Impossible Exception").initCause(e));
    }
  }

  /**
   * Extends the parent bean's helper so all inherited properties are resolved there.
   */
  protected static class Helper extends RemoteCommitProviderBeanImpl.Helper
  {
    private SingleJVMRemoteCommitProviderBeanImpl bean;

    protected Helper(SingleJVMRemoteCommitProviderBeanImpl bean)
    {
      super(bean);
      this.bean = bean;
    }

    public String getPropertyName(int index)
    {
      switch (index)
      {
      }

      return super.getPropertyName(index);
    }

    public int getPropertyIndex(String name)
    {
      return super.getPropertyIndex(name);
    }

    public Iterator getChildren()
    {
      // Returns an iterator over an empty list rather than the parent helper's children, so no
      // child beans are reported here.
      ArrayList list = new ArrayList();
      CombinedIterator iterator = new CombinedIterator(list);

      return iterator;
    }

    protected long computeHashValue(CRC32 crc)
    {
      try
      {
        // The hashed text is the base hash in decimal, or nothing when it is 0; its bytes update
        // the shared CRC, whose value is returned. Example: a base hash of 12 adds the two bytes
        // of "12".
        StringBuffer buffer = new StringBuffer();
        long hash = super.computeHashValue(crc);
        if (hash != 0L)
          buffer.append(String.valueOf(hash));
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
        // Only the parent's diff runs; an argument of another class fails the cast, and the
        // ClassCastException is wrapped in an AssertionError.
        super.computeDiff(other);
        SingleJVMRemoteCommitProviderBeanImpl otherBean = (SingleJVMRemoteCommitProviderBeanImpl)other;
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
        // The casts check both event beans' types; a mismatch throws ClassCastException, which is
        // rethrown unchanged.
        SingleJVMRemoteCommitProviderBeanImpl sourceBean = (SingleJVMRemoteCommitProviderBeanImpl)event.getSourceBean();
        SingleJVMRemoteCommitProviderBeanImpl proposedBean = (SingleJVMRemoteCommitProviderBeanImpl)event.getProposedBean();
        // Derived updates are dropped; everything else is applied by the parent helper.
        if (update.isDerivedUpdate())
          return;
        super.applyPropertyUpdate(event, update);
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
        SingleJVMRemoteCommitProviderBeanImpl copy = (SingleJVMRemoteCommitProviderBeanImpl)target;
        // Nothing beyond the parent's copy is needed, and the target is returned as given.
        super.finishCopy(copy, flag, excludedProperties);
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
    // Creates a fresh SchemaHelper on each call, while _getSchemaHelper2 shares one static
    // instance.
    return new SchemaHelper();
  }

  public String _getElementName(int index)
  {
    switch (index)
    {
    }

    return super._getElementName(index);
  }

  public static class SchemaHelper extends RemoteCommitProviderBeanImpl.SchemaHelper
    implements Munger.SchemaHelper
  {
    public int getPropertyIndex(String name)
    {
      int length = name.length();
      switch (length)
      {
      }

      return super.getPropertyIndex(name);
    }

    public boolean isArray(int index)
    {
      // Index 0 is answered as a non-array here before the parent is asked; other indexes go to
      // the parent.
      switch (index)
      {
      case 0:
        return false;
      }

      return super.isArray(index);
    }

    public boolean isBean(int index)
    {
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
   * Shared by all instances; SchemaHelper2 keeps no per-bean state.
   */
  private static SchemaHelper2 _schemaHelper = new SchemaHelper2();

  public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2()
  {
    return _schemaHelper;
  }

  public static class SchemaHelper2 extends RemoteCommitProviderBeanImpl.SchemaHelper2
    implements weblogic.descriptor.internal.SchemaHelper
  {
    public int getPropertyIndex(String name)
    {
      int length = name.length();
      switch (length)
      {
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
      switch (index)
      {
      }

      return super.getElementName(index);
    }

    public boolean isConfigurable(int index)
    {
      // Index 0 is reported as configurable without consulting the parent; all other indexes defer
      // to it.
      switch (index)
      {
      case 0:
        return true;
      }

      return super.isConfigurable(index);
    }
  }
}
