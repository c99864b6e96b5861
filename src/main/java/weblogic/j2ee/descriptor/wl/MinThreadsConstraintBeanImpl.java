/*
 * Holds a descriptor bean with three properties: a trimmed Name that serves as its key, an int
 * Count and a trimmed Id, addressed internally by indexes 0, 1 and 2. Each setter stores the value
 * and passes the old and new values to the inherited _postSet under its index, and the is...Set
 * methods read the inherited set marks by that same index. The nested Helper uses those marks to
 * hash, diff, copy and apply updates. SchemaHelper and SchemaHelper2 map the lowercase XML element
 * names to the same indexes, so any change to the numbering must be made in every switch at once.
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

public class MinThreadsConstraintBeanImpl extends AbstractDescriptorBean implements MinThreadsConstraintBean, Serializable
{
	private int _Count;
	private String _Id;
	private String _Name;
	
	/**
	 * Resets all three fields to their defaults (Count 0, Id and Name null) before any setter
	 * runs.
	 */
	public MinThreadsConstraintBeanImpl() 
	{
		_initializeProperty(-1);
	}

	public MinThreadsConstraintBeanImpl(DescriptorBean parent, int propIndex) 
	{
		super(parent, propIndex);
		_initializeProperty(-1);
	}
	
	/**
	 * Index 0, the bean's key; null until set.
	 */
	public String getName() 
	{
		return _Name;
	}

	public boolean isNameSet() 
	{
		return _isSet(0);
	}

	/**
	 * Leading and trailing blanks are removed before storing, so " pool " is kept as "pool"; null
	 * passes through as null.
	 */
	public void setName(String value)
	{
		value = (value == null) ? null : value.trim();
		String _oldVal = _Name;
		_Name = value;
		_postSet(0, _oldVal, value);
	}
	
	public int getCount()
	{
		return _Count;
	}

	public boolean isCountSet() 
	{
		return _isSet(1);
	}
	
	/**
	 * Index 1; no range check is made, so any int, negative included, is stored.
	 */
	public void setCount(int value)
	{
		int _oldVal = _Count;
		_Count = value;
		_postSet(1, _oldVal, value);
	}

	public String getId()
	{
		return _Id;
	}

	public boolean isIdSet() 
	{
		return _isSet(2);
	}
	
	/**
	 * Index 2; trimmed the same way as the name.
	 */
	public void setId(String value) 
	{
		value = (value == null) ? null : value.trim();
		String _oldVal = _Id;
		_Id = value;
		_postSet(2, _oldVal, value);
	}

	/**
	 * The key is the name, so it is null while the name is unset.
	 */
	public Object _getKey() 
	{
		return getName();
	}
	
	public void _validate() throws IllegalArgumentException 
	{
		super._validate();
	}

	public boolean _hasKey()
	{
		return true;
	}

	/**
	 * The length switch is a cheap filter before the string compare; only a four-character element
	 * equal to "name" is checked against this property's xpath, and every other element is left to
	 * the superclass.
	 */
	public boolean _isPropertyAKey(Munger.ReaderEventInfo info)
    {
		String elementName = info.getElementName();
		int lengthofelementName = elementName.length();
		switch (lengthofelementName)
		{
			case 4 :
				if ("name".equals(elementName)) 
				{
                    return info.compareXpaths(_getPropertyXpath("name"));
                }
            
				return super._isPropertyAKey(info);
		}
        
		return super._isPropertyAKey(info);
    }

	/**
	 * _initializeProperty returns false only for an index outside 0 to 2, which is then left to
	 * the superclass; for this class's own indexes the field is reset to its default here and its
	 * set mark is cleared.
	 */
	protected void _unSet(int propIndex) 
	{
		if (!_initializeProperty(propIndex))
		{
			super._unSet(propIndex);
		}
		else 
		{
			_markSet(propIndex, false);
		}
		return;
	}
	
	protected AbstractDescriptorBeanHelper _createHelper() 
	{
		return new Helper(this);
	}

	public boolean _isAnythingSet() 
	{
		return super._isAnythingSet();
	}

	// A negative index resets every property; otherwise only the given one is reset.
	private boolean _initializeProperty(int propIndex)
	{
		// When single is false, starting at case 1 lets the switch fall through cases 1, 2 and 0 so
		// every field is reset; when single is true, each case returns right after its own reset.
		boolean single = propIndex > -1;

		if (!single) propIndex = 1;
		try
		{
			switch (propIndex)
			{
				case 1:
					_Count = 0;
					if (single) return true;
				case 2:
					_Id = null;
					if (single) return true;
				case 0:
					_Name = null;
					if (single) return true;
					break;
				default:
					break;
			}
			// Reached with single false after a full reset (returns true), or with single true for
			// an unknown index such as 5 (returns false).
			return !single;
		} 
		catch (RuntimeException runtimeException)
		{
			throw runtimeException;
		}
		catch (Exception e) 
		{
			throw new AssertionError("Impossible Exception", e);
		}
	}
	
	/**
	 * Does the generic bean work (naming, hashing, diffing, copying, updating) for this class,
	 * working on the bean given at construction.
	 */
	protected static class Helper extends AbstractDescriptorBeanHelper 
	{
		  private MinThreadsConstraintBeanImpl bean;
		  
		  protected Helper(MinThreadsConstraintBeanImpl bean) 
		  {
			  super(bean);
			  this.bean = bean;
		  }

		  /**
		   * Property names are capitalized here, while the schema helpers use lowercase element
		   * names for the same indexes.
		   */
		  public String getPropertyName(int propIndex)
		  {
			  switch (propIndex)
			  {
				case 0:
					return "Name";
				case 1:
					return "Count";
				case 2:
					return "Id";
				default:
					return super.getPropertyName(propIndex);
			}
		}

		  public int getPropertyIndex(String propName)
		  {
			  if(propName.equals("Count"))
			  {
				  return 1;
			  }
			  else if(propName.equals("Id"))
			  {
				  return 2;
			  }
			  else if(propName.equals("Name"))
			  {
				  return 0;
			  }
			  
			  return super.getPropertyIndex(propName);
		  }
		  
		  /**
		   * This bean has no child beans, so the combined iterator is always empty.
		   */
		  public Iterator getChildren()
		  {
			  ArrayList childrenLst = new ArrayList();
			  return new CombinedIterator(childrenLst);
		  }
		  
		  /**
		   * Builds a string from the superclass value (left out when it is 0) followed by name and
		   * value for each set property, in Count, Id, Name order, then feeds its bytes into the
		   * CRC. For example, with only Count set to 5 and a superclass value of 0, the CRC is
		   * updated with the bytes of "Count5".
		   */
		  protected long computeHashValue(CRC32 crc32)
		  {
			  try
			  {
				  StringBuffer buf = new StringBuffer();
				  long superValue = super.computeHashValue(crc32);
				  
				  if (superValue != 0) 
					  buf.append(String.valueOf(superValue));
				  
				  if(bean.isCountSet()) 
				  {
					  buf.append("Count");
					  buf.append(String.valueOf(bean.getCount()));
				  }

				  if(bean.isIdSet()) 
				  {
					  buf.append("Id");
					  buf.append(String.valueOf(bean.getId()));
				  }

				  if(bean.isNameSet()) 
				  {
					  buf.append("Name");
					  buf.append(String.valueOf(bean.getName()));
				  }

				  crc32.update(buf.toString().getBytes());
				  return crc32.getValue();
			  } 
			  catch (Exception e)
			  {
				  throw new AssertionError("Impossible Exception", e);
			  }
		  }
		  
		  /**
		   * Compares each of the three properties with the proposed bean after the superclass
		   * comparison; the cast assumes the proposed bean is of this same class.
		   */
		  protected void computeDiff(AbstractDescriptorBean proposed)
		  {
			  try 
			  {
				  super.computeDiff(proposed);
				  MinThreadsConstraintBeanImpl otherTyped = (MinThreadsConstraintBeanImpl) proposed;
				  computeDiff("Count", bean.getCount(), otherTyped.getCount(), true);
				  computeDiff("Id", bean.getId(), otherTyped.getId(), false);
				  computeDiff("Name", bean.getName(), otherTyped.getName(), false);
			  } 
			  catch (Exception e) 
			  {
				  throw new AssertionError("Impossible Exception", e);
			  }
		  }

		  /**
		   * Copies one changed property from the proposed bean onto the source bean, then passes
		   * the update's unset flag to _conditionalUnset with that property's index. Derived
		   * updates return without changing anything, and names other than the three properties go
		   * to the superclass.
		   */
		  protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update)
		  {
			  try 
			  {
				  MinThreadsConstraintBeanImpl sourceBean = (MinThreadsConstraintBeanImpl) event.getSourceBean();
				  MinThreadsConstraintBeanImpl proposedBean = (MinThreadsConstraintBeanImpl) event.getProposedBean();
				  
				  String propName = update.getPropertyName();
  
				  if (update.isDerivedUpdate())
					  return;
				 
					  if(propName.equals("Count"))
					  {
						  sourceBean.setCount(proposedBean.getCount());
						  sourceBean._conditionalUnset(update.isUnsetUpdate(), 1);
					  }
					  else if(propName.equals("Id"))
					  {
						  sourceBean.setId(proposedBean.getId());
						  sourceBean._conditionalUnset(update.isUnsetUpdate(), 2);
					  }
					  else if(propName.equals("Name"))
					  {
						  sourceBean.setName(proposedBean.getName());
						  sourceBean._conditionalUnset(update.isUnsetUpdate(), 0);
					  }
					  else 
						  super.applyPropertyUpdate(event, update);
				  
			  } 
			  catch (RuntimeException runtimeException)
			  {
				  throw runtimeException;
			  } 
			  catch (Exception e) 
			  {
				  throw new AssertionError("Impossible Exception", e);
			  }
		  }

		  /**
		   * Only properties that are set on this bean and not named in excludeProps are copied, so
		   * unset ones keep the copy's defaults; a null excludeProps excludes nothing.
		   */
		  protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete, List excludeProps)
		  {
			  try 
			  {
				  MinThreadsConstraintBeanImpl copy = (MinThreadsConstraintBeanImpl) initialCopy;
				  super.finishCopy(copy, includeObsolete, excludeProps);

				  if((excludeProps == null || !excludeProps.contains("Count")) && bean.isCountSet()) 
					  copy.setCount(bean.getCount());
				  
				  if((excludeProps == null || !excludeProps.contains("Id")) && bean.isIdSet()) 
					  copy.setId(bean.getId());
				  
				  if ((excludeProps == null || !excludeProps.contains("Name")) && bean.isNameSet()) 
					  copy.setName(bean.getName());
			  
				  return copy;
			  } 
			  catch (RuntimeException runtimeException)
			  {
				  throw runtimeException;
			  } 
			  catch (Exception e)
			  {
				  throw new AssertionError("Impossible Exception", e);
			  }
		  }

		  protected void inferSubTree(Class clazz, Object annotation)
		  {
			  super.inferSubTree(clazz, annotation);
		  }
	}
	
	/**
	 * A new SchemaHelper is created on each call, unlike SchemaHelper2, which is shared.
	 */
	public Munger.SchemaHelper _getSchemaHelper() 
	{
		return new MinThreadsConstraintBeanImpl.SchemaHelper();
	}
	
	public static class SchemaHelper extends AbstractSchemaHelper implements Munger.SchemaHelper 
	{

		/**
		 * Switching on length first means only one string compare is made per name; names that are
		 * not an exact lowercase match fall through to the superclass.
		 */
		public int getPropertyIndex(String name)
		{
			int lengthofname = name.length();
			switch (lengthofname)
			{
				case 5 :
					if ("count".equals(name)) 
					{
                        return 1;
                    }
					else  
						return super.getPropertyIndex(name);

				case 4 :
					if ("name".equals(name)) 
					{
                        return 0;
                    }
					else
						return super.getPropertyIndex(name);

				case 2 :
					if ("id".equals(name)) 
                    {
						return 2;
                    }
					else 
						return super.getPropertyIndex(name);
      
				default:
					return super.getPropertyIndex(name);
			}
		}

		/**
		 * All three properties hold single values, not arrays.
		 */
		public boolean isArray(int propIndex)
		{
			switch (propIndex) 
			{
				case 0:
				case 1:
				case 2:
					return false;
					
				default:
					break;
			}	
		return super.isArray(propIndex);
	
		}

		/**
		 * No property here is a bean, so every index is left to the superclass.
		 */
		public boolean isBean(int propIndex)
		{
			switch (propIndex) 
			{
				default:
					break;
			}	
		return super.isBean(propIndex);
		
		}

		public Munger.SchemaHelper getSchemaHelper(int propIndex)
		{
			switch (propIndex) 
			{
				default:
					break;
			}
		return super.getSchemaHelper(propIndex);
		
		}
	}
	
	/**
	 * Same index-to-element mapping as SchemaHelper2.getElementName; the two must stay in step.
	 */
	public String _getElementName(int propIndex)
	{
		switch (propIndex) 
		{
			case 0:
				return "name";
			case 1:
				return "count";
			case 2:
				return "id";
			default:
				break;
		}
		return super._getElementName(propIndex);
	}
	
	/**
	 * One stateless instance shared by all beans of this class.
	 */
	private static SchemaHelper2 _schemaHelper = new SchemaHelper2(); 
	
	public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() 
	{
		return _schemaHelper;
	}
	
	public static class SchemaHelper2 extends AbstractSchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper 
	{

		/**
		 * Same mapping as SchemaHelper.getPropertyIndex, so both schema helpers resolve "count" to
		 * 1, "name" to 0 and "id" to 2.
		 */
		public int getPropertyIndex(String name)
		{
			int lengthofname = name.length();
			switch (lengthofname)
			{
				case 5 :
					if ("count".equals(name)) 
					{
                        return 1;
                    }
					else  
						return super.getPropertyIndex(name);

				case 4 :
					if ("name".equals(name)) 
					{
                        return 0;
                    }
					else
						return super.getPropertyIndex(name);

				case 2 :
					if ("id".equals(name)) 
                    {
						return 2;
                    }
					else 
						return super.getPropertyIndex(name);
      
				default:
					return super.getPropertyIndex(name);
			}
		}

		public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex)
		{
			switch (propIndex) 
			{
				default:
					break;
			}
		return super.getSchemaHelper(propIndex);
		
		}
		
		public String getElementName(int propIndex)
		{
			switch (propIndex) 
			{
				case 0:
					return "name";
				case 1:
					return "count";
				case 2:
					return "id";
				default:
					break;
			}
			return super.getElementName(propIndex);
		}

		/**
		 * All three properties report as configurable; other indexes are left to the superclass.
		 */
		public boolean isConfigurable(int propIndex)
		{
			switch (propIndex) 
			{	
				case 0:
					return true;
				case 1:
					return true;
				case 2:
					return true;
				default:
					break;
			}	
		return super.isConfigurable(propIndex);
		}

		/**
		 * Only index 0, the name, is a key, which matches _getKey and getKeyElementNames.
		 */
		public boolean isKey(int propIndex)
		{
			switch (propIndex) 
			{
				case 0:
					return true;
					
				default:
					break;
			}	
		return super.isKey(propIndex);
		
		}
		
		public boolean hasKey()
		{
			return true;
			
		}

		/**
		 * Builds a new one-element array holding "name" on each call.
		 */
		public String[] getKeyElementNames()
		{
			List result = new ArrayList();
			result.add("name");
			return (String[])( result.toArray(new String[0]));	
		}
	}
}
