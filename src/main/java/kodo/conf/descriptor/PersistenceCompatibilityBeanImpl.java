/*
 * Describes a descriptor bean that declares no properties of its own, so nearly every operation is
 * passed on to AbstractDescriptorBean and its helper classes. A Helper is built on request for
 * hashing, diffing, copying and applying updates. The bean hands out two schema helpers: a fresh
 * SchemaHelper on each call, and one SchemaHelper2 created once when the class loads and shared by
 * all instances. Every index or name lookup ends in the base class, because no switch here has a
 * case of its own.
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

public class PersistenceCompatibilityBeanImpl extends AbstractDescriptorBean implements PersistenceCompatibilityBean, Serializable {

	public PersistenceCompatibilityBeanImpl() {
		// Passing -1 asks for every property to be reset; with none declared, the call only
		// returns true.
		_initializeProperty(-1);
	}

	public PersistenceCompatibilityBeanImpl(DescriptorBean parent, int propIndex) {
		super(parent, propIndex);
		_initializeProperty(-1);
	}

	public Object _getKey() {
		return super._getKey();
	}

	public void _validate() throws IllegalArgumentException {
		super._validate();
	}

	/**
	 * For a non-negative idx, _initializeProperty returns false, so the base class's _unSet does
	 * the work; only a negative idx would take the _markSet branch.
	 */
	protected void _unSet(int idx) {
		if(!_initializeProperty(idx))
		super._unSet(idx);
		else
		_markSet(idx, false);
	}

	protected AbstractDescriptorBeanHelper _createHelper() {
		return new Helper(this);
	}

	public boolean _isAnythingSet() {
		return super._isAnythingSet();
	}

	/**
	* Resets the property at idx, or all properties when idx is negative, to its default.
	* Called from the constructors and from _unSet.
	*/
	private boolean _initializeProperty(int idx) {
		// single is true when a single non-negative index is given; any negative value is
		// normalised to -1, meaning the whole bean.
		boolean single = idx > -1;
		if(!single)
		idx = -1;
		try {
			// Trace: idx -1 reaches default with single false and returns true; idx 3 reaches
			// default with single true, breaks, and returns false, telling _unSet that the index
			// is not one of this class's.
			switch(idx) {
				default:
					if(single)
						break;
					 	return true;
			}
			return false;
		} catch(RuntimeException runtimeexception) {
			throw runtimeexception;
		} catch(Exception exception) {
			// Checked exceptions are wrapped in an AssertionError so the method needs no throws
			// clause, while runtime exceptions pass through unchanged.
			throw (Error)(new AssertionError("Impossible Exception")).initCause(exception);
		}
	}

	/**
	 * Per-bean helper that the base class obtains through _createHelper; it keeps a typed
	 * reference to the bean it serves.
	 */
	protected static class Helper extends AbstractDescriptorBeanHelper {
		//reference to Bean
		private PersistenceCompatibilityBeanImpl bean;

		protected Helper(PersistenceCompatibilityBeanImpl bean) {
			super(bean);
			this.bean = bean;
		}

		public String getPropertyName(int propIndex) {
			switch(propIndex) {
				default:
					return super.getPropertyName(propIndex);
			}
		}

		public int getPropertyIndex(String propertyName) {
			return super.getPropertyIndex(propertyName);
		}

		public Iterator getChildren() {
			// The bean has no child beans, so the iterator runs over an empty list.
			ArrayList listChildren = new ArrayList();
			return new CombinedIterator(listChildren);
		}

		protected long computeHashValue(CRC32 crc32) {
			try {
				StringBuffer computeBuffer = new StringBuffer();
				// The base hash is folded in only when it is nonzero. If it is 0, the buffer stays
				// empty, updating with no bytes leaves crc32 unchanged, and the checksum already
				// in crc32 is returned.
				long superValue = super.computeHashValue(crc32);
				if(superValue != 0L)
					computeBuffer.append(String.valueOf(superValue));
				crc32.update(computeBuffer.toString().getBytes());
				return crc32.getValue();
			} catch(Exception exception) {
				throw (Error)(new AssertionError("Impossible Exception")).initCause(exception);
			}
		}

		protected void computeDiff(AbstractDescriptorBean proposedBean) {
			try {
				super.computeDiff(proposedBean);
				PersistenceCompatibilityBeanImpl proposed = (PersistenceCompatibilityBeanImpl)proposedBean;
			} catch(Exception exception) {
				throw (Error)(new AssertionError("Impossible Exception")).initCause(exception);
			}
		}

		protected void applyPropertyUpdate(BeanUpdateEvent updateEvent, BeanUpdateEvent.PropertyUpdate propertyUpdate) {
			try {
				PersistenceCompatibilityBeanImpl source = (PersistenceCompatibilityBeanImpl)updateEvent.getSourceBean();
				PersistenceCompatibilityBeanImpl proposed = (PersistenceCompatibilityBeanImpl)updateEvent.getProposedBean();
				// Derived updates are skipped entirely; all others go to the base class, since no
				// property here needs its own handling.
				if(propertyUpdate.isDerivedUpdate())
				return;
				super.applyPropertyUpdate(updateEvent, propertyUpdate);
			} catch(RuntimeException runtimeexception) {
				throw runtimeexception;
			} catch(Exception exception) {
				throw (Error)(new AssertionError("Impossible Exception")).initCause(exception);
			}
		}

		protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean flag, List excludeProps) {
			try {
				// The cast throws ClassCastException for a bean of another type, and the
				// RuntimeException clause rethrows it as is.
				PersistenceCompatibilityBeanImpl finishCopyBean = (PersistenceCompatibilityBeanImpl)initialCopy;
				super.finishCopy(finishCopyBean, flag, excludeProps);
				return finishCopyBean;
			} catch(RuntimeException runtimeexception) {
				throw runtimeexception;
			} catch(Exception exception) {
				throw (Error)(new AssertionError("Impossible Exception")).initCause(exception);
			}
		}

		protected void inferSubTree(Class clazz, Object annotation) {
			super.inferSubTree(clazz, annotation);
		}
	}

	public Munger.SchemaHelper _getSchemaHelper() {
		// A new SchemaHelper is built on every call, unlike _getSchemaHelper2, which returns one
		// shared instance.
		return (new SchemaHelper());
	}

	public String _getElementName(int propIndex) {
		switch(propIndex) {
			default:
				return super._getElementName(propIndex);
		}
	}

	public static class SchemaHelper extends AbstractSchemaHelper implements Munger.SchemaHelper {
		public int getPropertyIndex(String propertyName) {
			// propertyName must be non-null, because its length is read before the base class sees
			// it.
			switch(propertyName.length()) {
				default:
					return super.getPropertyIndex(propertyName);
			}
		}

		public boolean isArray(int propIndex) {
			switch(propIndex) {
				default:
					return super.isArray(propIndex);
			}
		}

		public boolean isBean(int propIndex) {
			switch(propIndex) {
				default:
					return super.isBean(propIndex);
			}
		}

		public Munger.SchemaHelper getSchemaHelper(int propIndex) {
			switch(propIndex) {
				default:
					return super.getSchemaHelper(propIndex);
			}
		}
	}

	private static SchemaHelper2 _schemaHelper;

	static {
		// Created once at class load and returned to every instance by _getSchemaHelper2.
		_schemaHelper = new SchemaHelper2();
	}
	public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
		return _schemaHelper;
	}

	public static class SchemaHelper2 extends AbstractSchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {
		public int getPropertyIndex(String propertyName) {
			switch(propertyName.length()) {
				default:
					return super.getPropertyIndex(propertyName);
			}
		}

		public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex) {
			switch(propIndex) {
				default:
					return super.getSchemaHelper(propIndex);
			}
		}

		public String getElementName(int propIndex) {
			switch(propIndex) {
				default:
					return super.getElementName(propIndex);
			}
		}
	}
}
