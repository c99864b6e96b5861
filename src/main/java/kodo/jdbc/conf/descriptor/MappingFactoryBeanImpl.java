/*
 * Implements the descriptor bean for the mapping factory within the WebLogic descriptor framework.
 * It adds no properties, so all hashing, diffing, update and copy work passes straight to
 * AbstractDescriptorBean and its helper classes. The framework obtains the Helper through
 * _createHelper. Element names are turned into property indexes by SchemaHelper, which is created
 * afresh on each request, or by SchemaHelper2, which is shared statically. Every switch holds only
 * a default branch.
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
public class MappingFactoryBeanImpl extends AbstractDescriptorBean   implements MappingFactoryBean, Serializable {
	
	public MappingFactoryBeanImpl() {
		// Passing -1 returns true straight away; nothing is initialized because the bean has no
		// default-valued properties.
		_initializeProperty(-1);
	}

	public MappingFactoryBeanImpl(DescriptorBean parent, int propIndex) {
		super(parent,propIndex);
		// Runs the same no-op initialization after the superclass has stored the parent bean and
		// property index.
		_initializeProperty(-1);
	}


	public Object _getKey() {
		return super._getKey();
	}


	public void _validate() throws IllegalArgumentException {
		super._validate();
	}


	protected void _unSet(int idx) {
		// For idx 4, _initializeProperty returns false and super._unSet(4) runs; for -1, it
		// returns true and only _markSet(-1,false) is called.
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
		// Negative indexes collapse to -1, so -3 is handled exactly like the all-properties
		// request.
		boolean single = idx > -1;
		if (!single) idx = -1;
		try {
			switch(idx) {
				default: {
					// A nonnegative index breaks out to the final return false, so _unSet hands
					// the reset to the superclass.
					if(single) break;
					return true;
				}
			}

		} catch (RuntimeException re) {
			throw re;
		}
		catch (Exception e) {
			// Runtime exceptions are rethrown above, and any other exception becomes an
			// AssertionError carrying it as its cause.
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
		 * Holds the owning bean with its concrete type; the superclass stores the same reference.
		 */
		private MappingFactoryBeanImpl bean;

		protected Helper(MappingFactoryBeanImpl bean) {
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
			// No child iterators are added, so callers walking the bean tree find no children
			// under this bean.
			ArrayList childIterators = new ArrayList();
			return new CombinedIterator(childIterators);
		}

        protected long computeHashValue(CRC32 crc)
        {
        	try {
	        // take the CRC of just the super class first
	            long superclassCrc=super.computeHashValue(crc);

			// A superclass CRC of 987 appends "987", whose bytes are folded into the same crc
			// before getValue is read; a zero CRC leaves the buffer empty.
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
				// Any exception from the superclass diff or this cast, including a
				// ClassCastException, is wrapped in AssertionError because only Exception is
				// caught.
				MappingFactoryBeanImpl proposed = (MappingFactoryBeanImpl)proposedBean;
			}
			catch (Exception e) {
            	throw (Error) new AssertionError("Impossible Exception").initCause(e);
            }
        }

        protected void applyPropertyUpdate(final BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update)  {
			try {

	            MappingFactoryBeanImpl source = (MappingFactoryBeanImpl) event.getSourceBean();
	            MappingFactoryBeanImpl proposed = (MappingFactoryBeanImpl) event.getProposedBean();
	            String propName = update.getPropertyName();
	            int op = update.getUpdateType();

				// Updates flagged as derived return without effect; the superclass applies all
				// others.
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
				MappingFactoryBeanImpl copy = (MappingFactoryBeanImpl)initialCopy;

				// The copy is completed by the superclass and returned as the same object; there
				// are no subclass fields to transfer.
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
		// Each call builds a fresh SchemaHelper, whereas _getSchemaHelper2 always returns the
		// single static SchemaHelper2.
		return new SchemaHelper();
	}
    public  String _getElementName(int propIndex) {
	  switch(propIndex) {
	    default: return super._getElementName(propIndex);
	  }
	}

	public static class SchemaHelper extends AbstractSchemaHelper implements Munger.SchemaHelper {
	        public  int getPropertyIndex(String elementName) {
			// The element name must not be null, since length() is called first; every length
			// reaches the default branch and the superclass lookup.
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
	 * Static and shared across all instances of this bean class.
	 */
	private  static SchemaHelper2 _schemaHelper = new SchemaHelper2();

	public  weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
		return _schemaHelper;
	}
	
	public static class SchemaHelper2 extends AbstractSchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {

 	    public  int getPropertyIndex(String elementName) {
			// A null element name fails here as well, before the superclass lookup.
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
