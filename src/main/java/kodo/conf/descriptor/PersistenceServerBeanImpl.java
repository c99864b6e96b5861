/*
 * Defines a descriptor bean with no properties of its own, whose operations all end in
 * AbstractDescriptorBean and its helpers. _createHelper supplies a Helper for hashing, diffing,
 * copying and applying updates, and every override in it adds nothing beyond the base behaviour.
 * Schema lookups go through a SchemaHelper built anew on each _getSchemaHelper call, or through a
 * single SchemaHelper2 that is created in the static initializer and shared.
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

public class PersistenceServerBeanImpl extends AbstractDescriptorBean implements PersistenceServerBean, Serializable {

	public PersistenceServerBeanImpl() {
		// A -1 argument means "reset all"; since no fields exist, nothing is cleared and true
		// comes back.
		_initializeProperty(-1);
	}

	public PersistenceServerBeanImpl(DescriptorBean parent, int propIndex) {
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
	 * Any non-negative idx makes _initializeProperty return false, so the base class performs the
	 * unset.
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
		// A negative idx is forced to -1 and treated as the whole bean; single marks a
		// single-index request.
		boolean single = idx > -1;
		if(!single)
		idx = -1;
		try {
			// With no cases, every idx lands in default: a single index breaks out and returns
			// false, while -1 returns true.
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
			// Only checked exceptions are wrapped, in an AssertionError; runtime exceptions were
			// already rethrown untouched above.
			throw (Error)(new AssertionError("Impossible Exception")).initCause(exception);
		}
	}

	/**
	 * Obtained by the base class through _createHelper and bound to one bean for its whole life.
	 */
	protected static class Helper extends AbstractDescriptorBeanHelper {
		//reference to Bean
		private PersistenceServerBeanImpl bean;

		protected Helper(PersistenceServerBeanImpl bean) {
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
			// No child beans exist, so callers get an iterator over an empty list.
			ArrayList listChildren = new ArrayList();
			return new CombinedIterator(listChildren);
		}

		protected long computeHashValue(CRC32 crc32) {
			try {
				StringBuffer computeBuffer = new StringBuffer();
				// A nonzero base hash is appended as decimal text; a zero one leaves the buffer
				// empty, so crc32 keeps its current value.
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
				PersistenceServerBeanImpl proposed = (PersistenceServerBeanImpl)proposedBean;
			} catch(Exception exception) {
				throw (Error)(new AssertionError("Impossible Exception")).initCause(exception);
			}
		}

		protected void applyPropertyUpdate(BeanUpdateEvent updateEvent, BeanUpdateEvent.PropertyUpdate propertyUpdate) {
			try {
				PersistenceServerBeanImpl source = (PersistenceServerBeanImpl)updateEvent.getSourceBean();
				PersistenceServerBeanImpl proposed = (PersistenceServerBeanImpl)updateEvent.getProposedBean();
				// Derived updates are ignored; every other update is handled by the base class.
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
				// A destination of another class fails the cast with a ClassCastException, which
				// is rethrown unchanged.
				PersistenceServerBeanImpl finishCopyBean = (PersistenceServerBeanImpl)initialCopy;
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
		// Unlike _getSchemaHelper2, this builds a new helper on each call.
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
			// The length of propertyName is read first, so a null name throws before the base
			// class is reached.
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
		// Built once when the class loads and then shared by all instances.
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
