/*
 * Implements the descriptor bean for mapping defaults on top of the WebLogic descriptor framework.
 * It declares no properties of its own, so every lookup, hash, diff, update and copy step defers
 * to AbstractDescriptorBean and its helpers. The bean creates a Helper on demand to carry the
 * hash, diff, update and copy logic. Two schema helpers map XML element names to property indexes.
 * Each switch here has only a default branch, so any index or name reaches the superclass
 * unchanged.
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
import weblogic.descriptor.internal.AbstractSchemaHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper2;
import weblogic.descriptor.internal.Munger;
import weblogic.utils.collections.CombinedIterator;

@SuppressWarnings("all")
public class MappingDefaultsBeanImpl extends AbstractDescriptorBean   implements MappingDefaultsBean, Serializable {
	
	public MappingDefaultsBeanImpl() {
		// With -1, _initializeProperty returns true at once; the result is ignored because no
		// property has a default to set.
		_initializeProperty(-1);
	}

	public MappingDefaultsBeanImpl(DescriptorBean parent, int propIndex) {
		super(parent,propIndex);
		// The same all-properties call as the no-argument constructor, run after the parent and
		// property index have been recorded.
		_initializeProperty(-1);
	}


	public Object _getKey() {
		return super._getKey();
	}


	public void _validate() throws IllegalArgumentException {
		super._validate();
	}


	protected void _unSet(int idx) {
		// An index of 0 or more makes _initializeProperty return false, so _unSet(2) reaches
		// super._unSet(2); a negative index returns true and only clears the set flag through
		// _markSet.
		if(!_initializeProperty(idx)) super._unSet(idx);
		else _markSet(idx,false); 
	}

	protected AbstractDescriptorBeanHelper _createHelper() {
		return new Helper(this);
	}


	public boolean _isAnythingSet() {
		return super._isAnythingSet();
	}

	/**
	 * Resets the property at the given index to its default; an index of -1
	 * covers all properties. Returns true when nothing was left to do.
	 */
	private boolean _initializeProperty(int idx) {
		// Any negative index is treated as -1, so -5 becomes -1 and takes the all-properties path,
		// which returns true.
		boolean single = idx > -1;
		if (!single) idx = -1;
		try {
			switch(idx) {
				default: {
					// A real index breaks out here, so the method returns false and _unSet lets
					// the superclass clear that property.
					if(single) break;
					return true;
				}
			}

		} catch (RuntimeException re) {
			throw re;
		}
		catch (Exception e) {
			// Checked exceptions are wrapped in AssertionError, while runtime ones pass through
			// unchanged by the clause above.
			throw (Error) new AssertionError("Impossible Exception").initCause(e);
		}
		return false;
	}


	/**
	* Inner class used as a helper.
	*/

	@SuppressWarnings("all")
	protected static class Helper extends AbstractDescriptorBeanHelper {
		/**
		 * Kept for typed access to the owning bean; the superclass receives the same reference.
		 */
		private MappingDefaultsBeanImpl bean;

		protected Helper(MappingDefaultsBeanImpl bean) {
			super(bean);
			this.bean = bean;
		}


		public String getPropertyName(int propIndex) {
			switch(propIndex) {
				default: return super.getPropertyName(propIndex);
			}
		}


		public int getPropertyIndex(String propName) {
			return super.getPropertyIndex(propName);
		}

		public Iterator getChildren() {
			// The list stays empty, so the combined iterator yields no child beans.
			ArrayList childIterators = new ArrayList();
			return new CombinedIterator(childIterators);
		}

        protected long computeHashValue(CRC32 crc)
        {
        	try {
	        // take the CRC of just the super class first
	            long superclassCrc=super.computeHashValue(crc);

			// If the superclass hash is 12345, the bytes of "12345" are fed into the same crc and
			// its running value is returned; a superclass result of 0 leaves the buffer empty.
			StringBuffer buf = new StringBuffer();
	            if (superclassCrc!=0) {
	                buf.append(String.valueOf(superclassCrc));
	            }
	            crc.update(buf.toString().getBytes());
	            return crc.getValue();}
        	catch (Exception e)
        	{
        		throw (Error) new AssertionError("Impossible Exception").initCause(e);
        	}
	        }

        protected void computeDiff(AbstractDescriptorBean proposedBean) {
			try {
				super.computeDiff(proposedBean);
				// Because this method has no RuntimeException clause, a ClassCastException from a
				// proposed bean of another type surfaces as an AssertionError.
				MappingDefaultsBeanImpl proposed = (MappingDefaultsBeanImpl)proposedBean;
			}
			catch (Exception e) {
            	throw (Error) new AssertionError("Impossible Exception").initCause(e);
            }
        }

        protected void applyPropertyUpdate(final BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update)  {
			try {

	            MappingDefaultsBeanImpl source = (MappingDefaultsBeanImpl) event.getSourceBean();
	            MappingDefaultsBeanImpl proposed = (MappingDefaultsBeanImpl) event.getProposedBean();
	            String propName = update.getPropertyName();
	            int op = update.getUpdateType();

				// Derived updates stop here and are never applied; all other updates go to the
				// superclass.
				if(update.isDerivedUpdate()) return;

	            super.applyPropertyUpdate(event, update);
            }catch (RuntimeException re) {
					throw re;
				}
				catch (Exception e) {
					throw (Error) new AssertionError("Impossible Exception").initCause(e);
    	        }
			}

        protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean flag, List excludeProps) {
			try {
				MappingDefaultsBeanImpl copy = (MappingDefaultsBeanImpl)initialCopy;

				// The superclass fills in the copy, and the same object is returned because this
				// class has no fields of its own to copy.
				super.finishCopy(copy, flag, excludeProps);
				return copy;
			}
			catch(RuntimeException re) {
				throw re;
			}
			catch (Exception e) {
				throw (Error) new AssertionError("Impossible Exception").initCause(e);
            }
		}
	
		protected void inferSubTree(Class clazz, Object annotation) {
			super.inferSubTree(clazz,annotation);
		}
	}


	public  Munger.SchemaHelper _getSchemaHelper() {
		// A new SchemaHelper is built on each call, unlike _getSchemaHelper2, which returns one
		// shared static instance.
		return new SchemaHelper();
	}
    public  String _getElementName(int propIndex) {
	  switch(propIndex) {
	    default: return super._getElementName(propIndex);
	  }
	}

	public static class SchemaHelper extends AbstractSchemaHelper implements Munger.SchemaHelper {
	        public  int getPropertyIndex(String elementName) {
			// A null element name throws NullPointerException here, before any lookup; every
			// length falls to the default branch, and the superclass resolves the name.
			int len = elementName.length();

			switch(len) {
				default: {
					return super.getPropertyIndex(elementName);
				}

			}

		}

	
	        public  boolean isArray(int propIndex) {
			switch(propIndex) {
				default: return super.isArray(propIndex);
			}
		}


	        public  boolean isBean(int propIndex) {
			switch(propIndex) {
				default: return super.isBean(propIndex);
			}
		}


	        public  Munger.SchemaHelper getSchemaHelper(int propIndex) {
			switch(propIndex) {
				default: return super.getSchemaHelper(propIndex);
			}
		}

	}

	

	/**
	 * One instance is shared by every bean of this class, since the helper holds no per-bean state
	 * here.
	 */
	private  static SchemaHelper2 _schemaHelper = new SchemaHelper2();

	public  weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
		return _schemaHelper;
	}
	
	public static class SchemaHelper2 extends AbstractSchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {

 	    public  int getPropertyIndex(String elementName) {
			// Like the older helper, this calls length() before the lookup, so a null name fails
			// with NullPointerException.
			int len = elementName.length();

			switch(len) {
				default: {
					return super.getPropertyIndex(elementName);
				}

			}

		}

	
	        public  weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex) {
			switch(propIndex) {
				default: return super.getSchemaHelper(propIndex);
			}
		}

	
	        public  String getElementName(int propIndex) {
			switch(propIndex) {
				default: return super.getElementName(propIndex);
			}
		}

	    
	
	}
	
}
