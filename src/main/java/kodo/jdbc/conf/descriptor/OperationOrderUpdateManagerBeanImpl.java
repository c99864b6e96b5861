/*
 * Describes, as a descriptor bean, an update-manager setting that declares no properties of its
 * own and hands property lookup, hashing, diffing, copying and validation to
 * UpdateManagerBeanImpl. Both constructors run _initializeProperty(-1) after the superclass
 * constructor. The nested Helper (from _createHelper) and the two schema helpers follow one
 * pattern: each resolves any index or element name it doesn't recognise through the superclass.
 * Checked exceptions inside helper methods are rethrown as AssertionError with the original as
 * cause, while RuntimeExceptions pass through unchanged where they are caught.
 */
package kodo.jdbc.conf.descriptor;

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

public class OperationOrderUpdateManagerBeanImpl
    extends UpdateManagerBeanImpl
    implements OperationOrderUpdateManagerBean, Serializable
    {

    //~ Constructors ---------------------------------------------------------

    /**
    * Initializes the object
    */
    public OperationOrderUpdateManagerBeanImpl()
	{
	super();
	// With -1 the switch in _initializeProperty takes its default branch with single false and
	// returns true, so nothing is initialised and no exception is raised.
	_initializeProperty(-1);
	}

    /**
     * Initializes the object
     */
    public OperationOrderUpdateManagerBeanImpl(DescriptorBean parent,
	int propertyIndex)
	{
	super(parent, propertyIndex);
	_initializeProperty(-1);
	}

    /**
     * Holds the bean it serves so the superclass helper and this subclass share one target; every
     * override either calls super or adds only a cast.
     */
    protected static class Helper
	extends UpdateManagerBeanImpl.Helper
	{

	//~ Instance fields --------------------------------------------------

	private OperationOrderUpdateManagerBeanImpl bean;

	//~ Constructors -----------------------------------------------------

	protected Helper(OperationOrderUpdateManagerBeanImpl bean)
	    {
	    super(bean);
	    this.bean = bean;
	    }

	//~ Methods ----------------------------------------------------------

	public String getPropertyName(int propertyIndex)
	    {
	    return super.getPropertyName(propertyIndex);
	    }

	public int getPropertyIndex(String propertyName)
	    {
	    return super.getPropertyIndex(propertyName);
	    }

	/**
	 * Iterates an empty list, so this helper reports no child beans.
	 */
	public Iterator getChildren()
	    {
	    ArrayList iterators = new ArrayList();
	    return new CombinedIterator(iterators);
	    }

	/**
	 * Folds the superclass hash into the given CRC as decimal text. For example, if super returns
	 * 12345, the bytes of "12345" are fed to crc and the CRC's new value is returned. A zero
	 * superclass result appends nothing.
	 */
	protected long computeHashValue(CRC32 crc)
	    {
	    try
		{
		StringBuffer buf = new StringBuffer();
		long superValue = super.computeHashValue(crc);

		if (superValue != 0L)
		    buf.append(String.valueOf(superValue));

		crc.update(buf.toString().getBytes());

		return crc.getValue();
		}
	    catch (Exception exception)
		{
		throw (Error) new AssertionError(
		    "Impossible Exception").initCause(exception);
		}
	    }

	/**
	 * Only the inherited properties are compared; the cast fails with ClassCastException, wrapped
	 * as an AssertionError, if the other bean is not of this type.
	 */
	protected void computeDiff(AbstractDescriptorBean proposedBean)
	    {
	    try
		{
		super.computeDiff(proposedBean);
		OperationOrderUpdateManagerBeanImpl proposed = (OperationOrderUpdateManagerBeanImpl)
		    proposedBean;

		}
	    catch (Exception exception)
		{
		throw (Error) new AssertionError(
		    "Impossible Exception").initCause(exception);
		}
	    }

	/**
	 * Updates flagged as derived are ignored and return at once; every other update is applied by
	 * the superclass.
	 */
	protected void applyPropertyUpdate(BeanUpdateEvent event,
	    BeanUpdateEvent.PropertyUpdate update)
	    {
	    try
		{
		OperationOrderUpdateManagerBeanImpl source = (OperationOrderUpdateManagerBeanImpl)
		    event.getSourceBean();
		OperationOrderUpdateManagerBeanImpl target = (OperationOrderUpdateManagerBeanImpl)
		    event.getProposedBean();
		String prop = update.getPropertyName();
		int type = update.getUpdateType();
		boolean derived = update.isDerivedUpdate();

		if (derived)
		    {
		    return;
		    }
		else
		    {
		    super.applyPropertyUpdate(event, update);
		    }
		}
	    catch (RuntimeException rte)
		{
		throw rte;
		}
	    catch (Exception e)
		{
		throw (Error) new AssertionError(
		    "Impossible Exception").initCause(e);
		}
	    }

	/**
	 * The copy must already be an instance of this class; the superclass finishes it and the same
	 * object is returned.
	 */
	protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy,
	    boolean flag, List excludeProps)
	    {
	    try
		{
		OperationOrderUpdateManagerBeanImpl copy = (OperationOrderUpdateManagerBeanImpl)
		    initialCopy;
		super.finishCopy(copy, flag, excludeProps);

		return copy;
		}
	    catch (RuntimeException rte)
		{
		throw rte;
		}
	    catch (Exception exception)
		{
		throw (Error) new AssertionError(
		    "Impossible Exception").initCause(exception);
		}
	    }

	protected void inferSubTree(Class clazz, Object annotation)
	    {
	    super.inferSubTree(clazz, annotation);
	    }
	}

    //~ Methods --------------------------------------------------------------

    public Object _getKey()
	{
	return super._getKey();
	}

    public void _validate()
	throws IllegalArgumentException
	{
	super._validate();
	}

    /**
	 * Resets to default the value of a specific property
	 * @param propertyIndex property index of the property to unset
     */
    protected void _unSet(int propertyIndex)
	{
	// For any index of 0 or more _initializeProperty returns false, so the reset goes to
	// super._unSet. For example, _unSet(3) reaches the default branch with single true and
	// delegates. Only a negative index takes the _markSet(index, false) branch.
	if (_initializeProperty(propertyIndex))
	    _markSet(propertyIndex, false);
	else
	    super._unSet(propertyIndex);
	}

    protected AbstractDescriptorBeanHelper _createHelper()
	{
	return new OperationOrderUpdateManagerBeanImpl.Helper(this);
	}

    /**
	 * Returns true if anything has been set on this bean
     */
    public boolean _isAnythingSet()
	{
	return super._isAnythingSet();
	}

    /**
     * Negative indexes are normalised to -1 and report true; any non-negative index reports false,
     * because the switch has no property cases of its own.
     */
    private boolean _initializeProperty(int propertyIndex)
	{
	boolean single = (propertyIndex > -1);
	if (!single)
	    propertyIndex = -1;

	try
	    {
	    switch (propertyIndex)
		{
		default:
		    {
		    if (single)
			return false;
		    }
		}

	    return true;
	    }
	catch (RuntimeException rte)
	    {
	    throw rte;
	    }
	catch (Exception exception)
	    {
	    throw (Error) new AssertionError(
		"Impossible Exception").initCause(exception);
	    }
	}

    public Munger.SchemaHelper _getSchemaHelper()
	{
	// A new SchemaHelper is built on every call, unlike _getSchemaHelper2, which returns one
	// shared static instance.
	return new OperationOrderUpdateManagerBeanImpl.SchemaHelper();
	}

    public String _getElementName(int propIndex)
	{
	return super._getElementName(propIndex);
	}

    //~ Inner Classes --------------------------------------------------------

    public static class SchemaHelper
	extends UpdateManagerBeanImpl.SchemaHelper
	implements Munger.SchemaHelper
	{
	public int getPropertyIndex(String elementName)
	    {
	    // The switch on name length has only a default case, so every name goes to the superclass;
	    // a null name throws NullPointerException first.
	    switch (elementName.length())
		{
		default:
		    {
		    return super.getPropertyIndex(elementName);
		    }
		}
	    }

	public boolean isArray(int propIndex)
	    {
	    return super.isArray(propIndex);
	    }

	public boolean isBean(int propIndex)
	    {
	    return super.isBean(propIndex);
	    }

	public Munger.SchemaHelper getSchemaHelper(int propIndex)
	    {
	    return super.getSchemaHelper(propIndex);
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

    public static class SchemaHelper2
	extends UpdateManagerBeanImpl.SchemaHelper2
	implements weblogic.descriptor.internal.SchemaHelper
	{
	public int getPropertyIndex(String elementName)
	    {
	    switch (elementName.length())
		{
		default:
		    {
		    return super.getPropertyIndex(elementName);
		    }
		}
	    }

	public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex)
	    {
	    return super.getSchemaHelper(propIndex);
	    }

	public String getElementName(int propIndex)
	    {
	    // Every index, including unknown ones, is resolved by the superclass element-name table.
	    switch (propIndex)
		{
		default:
		    {
		    return super.getElementName(propIndex);
		    }
		}
	    }
	}
    }
