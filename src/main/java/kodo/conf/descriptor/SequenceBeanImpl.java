/*
 * A configuration descriptor bean that declares no properties of its own, so every lifecycle hook
 * ends up in the AbstractDescriptorBean base classes. Those hooks are key, validation, unset,
 * hashing, diffing, update application, copying and schema lookup. Construction and unset go
 * through _initializeProperty, which only reports whether an index belongs to this class, and here
 * none does. The per-instance Helper built by _createHelper carries the hash, diff, update and
 * copy logic. SchemaHelper (new on each call) and the shared static SchemaHelper2 translate XML
 * element names and indexes, and every lookup falls through to their base versions.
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

public class SequenceBeanImpl
  extends AbstractDescriptorBean
  implements SequenceBean, Serializable
{
  public SequenceBeanImpl()
  {
    // Runs the full reset path; with no fields to clear it only returns true.
    _initializeProperty(-1);
  }

  public SequenceBeanImpl(DescriptorBean parent, int index)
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
    // _initializeProperty returns false for every non-negative index in this class, so a
    // single-property unset always reaches the base class; _markSet is used only when the reset
    // claims the index.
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
    // Any negative index is normalized to -1 and means "reset everything". Example: -1 gives
    // single false, matches case -1 and returns true; 4 gives single true, reaches the
    // same label, breaks out and returns false.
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
      // Runtime exceptions pass through the handler above unchanged; any checked exception is
      // wrapped as an AssertionError.
      throw ((Error)new AssertionError("Impossible Exception").initCause(e));
    }
  }

  public static class Helper extends AbstractDescriptorBeanHelper
  {
    private SequenceBeanImpl bean;

    protected Helper(SequenceBeanImpl bean)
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

    /**
     * Returns an iterator over an empty list, so this bean reports no child beans.
     */
    public Iterator getChildren()
    {
      ArrayList list = new ArrayList();
      CombinedIterator iterator = new CombinedIterator(list);

      return iterator;
    }

    /**
     * Folds the base hash in as decimal text, omitted when it is 0, then feeds the text's bytes
     * (platform default charset) to the shared CRC and returns its running value. Example: a base
     * hash of 0 leaves the buffer empty, so no bytes are added and the CRC's current value is
     * returned.
     */
    protected long computeHashValue(CRC32 crc)
    {
      try
      {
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

    /**
     * Only the base diff runs; an argument that is not a SequenceBeanImpl makes the cast throw
     * ClassCastException, which this catch wraps in an AssertionError.
     */
    protected void computeDiff(AbstractDescriptorBean other)
    {
      try
      {
        super.computeDiff(other);
        SequenceBeanImpl otherBean = (SequenceBeanImpl)other;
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
        // Casting both event beans checks their type; a mismatch throws ClassCastException, which
        // the RuntimeException handler rethrows as is.
        SequenceBeanImpl sourceBean = (SequenceBeanImpl)event.getSourceBean();
        SequenceBeanImpl proposedBean = (SequenceBeanImpl)event.getProposedBean();
        // Derived updates are skipped entirely; all others are applied by the base helper, since
        // this class has no property names to match.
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
        SequenceBeanImpl copy = (SequenceBeanImpl)target;
        // Copies only what the base helper copies, then hands back the same target object it was
        // given.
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

  /**
   * Builds a new SchemaHelper on every call, whereas _getSchemaHelper2 hands out one shared static
   * instance.
   */
  public Munger.SchemaHelper _getSchemaHelper()
  {
    return new SchemaHelper();
  }

  public String _getElementName(int index)
  {
    switch (index)
    {
    }

    return super._getElementName(index);
  }

  public static class SchemaHelper extends AbstractSchemaHelper
    implements Munger.SchemaHelper
  {
    public int getPropertyIndex(String name)
    {
      // Names are bucketed by length before any equals check; with no buckets here every name,
      // known or not, goes straight to the base, and a null name fails with NullPointerException
      // at length().
      int length = name.length();
      switch (length)
      {
      }

      return super.getPropertyIndex(name);
    }

    public boolean isArray(int index)
    {
      switch (index)
      {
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
   * One instance serves all SequenceBeanImpl objects; the SchemaHelper2 shown holds no fields.
   */
  private static SchemaHelper2 _schemaHelper = new SchemaHelper2();

  public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2()
  {
    return _schemaHelper;
  }

  public static class SchemaHelper2 extends AbstractSchemaHelper2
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
  }
}
