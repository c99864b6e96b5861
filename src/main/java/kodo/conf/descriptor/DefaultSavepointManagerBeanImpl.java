/*
 * Extends the savepoint manager descriptor bean without adding properties: the bean, its Helper
 * and both schema helpers hand every request to their SavepointManagerBeanImpl counterparts. The
 * framework gets the Helper through _createHelper and calls it for hashing, diffing, applying
 * updates and finishing copies. Each helper step first checks that the beans it receives are of
 * this class, then delegates. Schema lookups go either through a SchemaHelper built anew on each
 * _getSchemaHelper call, or through the single static SchemaHelper2 that _getSchemaHelper2
 * returns.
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

public class DefaultSavepointManagerBeanImpl extends SavepointManagerBeanImpl
		implements DefaultSavepointManagerBean, Serializable {
	public DefaultSavepointManagerBeanImpl() {
		_initializeProperty(-1);
	}

	public DefaultSavepointManagerBeanImpl(DescriptorBean parent,
			int propIndex) {
		super(parent, propIndex);
		// Runs after the superclass constructor has taken the parent bean and property index. The
		// -1 argument makes _initializeProperty return true without doing anything.
		_initializeProperty(-1);
	}

	public Object _getKey() {
		return super._getKey();
	}

	public void _validate() throws IllegalArgumentException {
		super._validate();
	}

	/**
	 * Negative indexes are handled here by clearing the set flag; indexes of 0 or more, such as 2,
	 * make _initializeProperty return false and are passed to super._unSet(2).
	 */
	protected void _unSet(int propIndex) {
		if (!_initializeProperty(propIndex)) {
			super._unSet(propIndex);
			return;
		}
		_markSet(propIndex, false);
	}

	protected AbstractDescriptorBeanHelper _createHelper() {
		return new Helper(this);
	}

	public boolean _isAnythingSet() {
		return super._isAnythingSet();
	}

	/**
	 * Any propIndex below zero is treated as -1 and yields true. Zero and above fall to the break
	 * and yield false, so callers defer those indexes to the superclass.
	 */
	private boolean _initializeProperty(int propIndex) {
		boolean single = propIndex >= 0;
		if (!single)
			propIndex = -1;
		try {
			switch (propIndex) {
			case -1:
			default:
				if (single)
					break;
				return true;
			}
		} catch (RuntimeException re) {
			throw re;
		} catch (Exception e) {
			throw (Error) new AssertionError("Impossible Exception").initCause(e);
		}
		return false;
	}

	protected static class Helper extends SavepointManagerBeanImpl.Helper {
		private DefaultSavepointManagerBeanImpl bean;

		protected Helper(DefaultSavepointManagerBeanImpl bean) {
			super(bean);
			this.bean = bean;
		}

		public String getPropertyName(int propIndex) {
			switch (propIndex) {
			default:
				return super.getPropertyName(propIndex);
			}
		}

		public int getPropertyIndex(String propName) {
			return super.getPropertyIndex(propName);
		}

		/**
		 * No child iterators are collected, so the combined iterator is empty.
		 */
		public Iterator getChildren() {
			List iterators = new ArrayList();
			return new CombinedIterator(iterators);
		}

		/**
		 * The superclass hash is added to crc as text: 987 becomes the bytes of "987". A
		 * superclass result of 0 adds nothing, and the returned value is what crc already held.
		 * Any exception becomes an AssertionError.
		 */
		protected long computeHashValue(CRC32 crc) {
			try {
				StringBuffer buf = new StringBuffer();
				long superValue = super.computeHashValue(crc);
				if (superValue != 0L)
					buf.append(String.valueOf(superValue));
				crc.update(buf.toString().getBytes());
				return crc.getValue();
			} catch (Exception e) {
				throw (Error) new AssertionError("Impossible Exception").initCause(e);
			}
		}

		protected void computeDiff(AbstractDescriptorBean proposedBean) {
			try {
				super.computeDiff(proposedBean);
				// A wrong proposedBean type raises ClassCastException, which the catch below turns
				// into an AssertionError, as it does with any failure from super.computeDiff.
				DefaultSavepointManagerBeanImpl proposed = (DefaultSavepointManagerBeanImpl) proposedBean;
			} catch (Exception e) {
				throw (Error) new AssertionError("Impossible Exception").initCause(e);
			}
		}

		protected void applyPropertyUpdate(BeanUpdateEvent event,
				BeanUpdateEvent.PropertyUpdate update) {
			try {
				DefaultSavepointManagerBeanImpl source = (DefaultSavepointManagerBeanImpl) event
						.getSourceBean();
				DefaultSavepointManagerBeanImpl proposed = (DefaultSavepointManagerBeanImpl) event
						.getProposedBean();
				// Derived updates return without reaching the superclass; other updates are
				// applied by it.
				if (update.isDerivedUpdate())
					return;
				super.applyPropertyUpdate(event, update);
			} catch (RuntimeException re) {
				throw re;
			} catch (Exception e) {
				throw (Error) new AssertionError("Impossible Exception").initCause(e);
			}
		}

		protected AbstractDescriptorBean finishCopy(
				AbstractDescriptorBean initialCopy, boolean includeObsolete,
				List excludeProps) {
			try {
				// initialCopy must be this bean type; the superclass fills it in and the same
				// object is returned.
				DefaultSavepointManagerBeanImpl copy = (DefaultSavepointManagerBeanImpl) initialCopy;
				super.finishCopy(copy, includeObsolete, excludeProps);
				return copy;
			} catch (RuntimeException re) {
				throw re;
			} catch (Exception e) {
				throw (Error) new AssertionError("Impossible Exception").initCause(e);
			}
		}

		protected void inferSubTree(Class clazz, Object annotation) {
			super.inferSubTree(clazz, annotation);
		}
	}

	public Munger.SchemaHelper _getSchemaHelper() {
		return new SchemaHelper();
	}

	public String _getElementName(int propIndex) {
		switch (propIndex) {
		default:
			return super._getElementName(propIndex);
		}
	}

	/**
	 * Every method switches on its argument with only a default branch, so results come entirely
	 * from the superclass helper. getPropertyIndex throws NullPointerException on a null
	 * elementName because it reads the length first.
	 */
	public static class SchemaHelper extends
			SavepointManagerBeanImpl.SchemaHelper implements
			Munger.SchemaHelper {
		public int getPropertyIndex(String elementName) {
			switch (elementName.length()) {
			default:
				return super.getPropertyIndex(elementName);
			}
		}

		public boolean isArray(int propIndex) {
			switch (propIndex) {
			default:
				return super.isArray(propIndex);
			}
		}

		public boolean isBean(int propIndex) {
			switch (propIndex) {
			default:
				return super.isBean(propIndex);
			}
		}

		public Munger.SchemaHelper getSchemaHelper(int propIndex) {
			switch (propIndex) {
			default:
				return super.getSchemaHelper(propIndex);
			}
		}
	}

	/**
	 * A single static instance, shared by all beans of this class.
	 */
	private static SchemaHelper2 _schemaHelper = new SchemaHelper2();

	public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
		return _schemaHelper;
	}

	/**
	 * Like SchemaHelper, each lookup here falls straight to the superclass; a null elementName
	 * fails in getPropertyIndex.
	 */
	public static class SchemaHelper2 extends
			SavepointManagerBeanImpl.SchemaHelper2 implements
			weblogic.descriptor.internal.SchemaHelper {
		public int getPropertyIndex(String elementName) {
			switch (elementName.length()) {
			default:
				return super.getPropertyIndex(elementName);
			}
		}

		public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(
				int propIndex) {
			switch (propIndex) {
			default:
				return super.getSchemaHelper(propIndex);
			}
		}

		public String getElementName(int propIndex) {
			switch (propIndex) {
			default:
				return super.getElementName(propIndex);
			}
		}
	}
}
