/*
 * Adds no properties of its own to the query compilation cache descriptor bean: every property
 * index, element name, schema lookup, hash, diff, update and copy passes through to
 * QueryCompilationCacheBeanImpl and its helpers. The constructors run _initializeProperty(-1),
 * which sets up nothing here. _createHelper ties a Helper to this bean, so the descriptor
 * framework's hashing, diffing, update and copy steps pass through it to the parent's helper.
 * _getSchemaHelper builds a fresh SchemaHelper on each call, while _getSchemaHelper2 always
 * returns one static SchemaHelper2.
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

public class DefaultQueryCompilationCacheBeanImpl extends
		QueryCompilationCacheBeanImpl implements
		DefaultQueryCompilationCacheBean, Serializable {
	public DefaultQueryCompilationCacheBeanImpl() {
		// With -1 the index counts as not initialized, so _initializeProperty returns true at once
		// and changes no state.
		_initializeProperty(-1);
	}

	public DefaultQueryCompilationCacheBeanImpl(DescriptorBean parent,
			int propIndex) {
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
	 * An index of 0 or more makes _initializeProperty return false, so the superclass clears it;
	 * for example, propIndex 3 goes to super._unSet(3). Only a negative index, say -5, returns
	 * true and reaches _markSet(-5, false) here.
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
	 * Returns true only for a negative propIndex, which it folds to -1; any index of 0 or more
	 * breaks out of the switch and returns false.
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

	protected static class Helper extends
			QueryCompilationCacheBeanImpl.Helper {
		private DefaultQueryCompilationCacheBeanImpl bean;

		protected Helper(DefaultQueryCompilationCacheBeanImpl bean) {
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
		 * The iterator combines an empty list, so it yields no child beans.
		 */
		public Iterator getChildren() {
			List iterators = new ArrayList();
			return new CombinedIterator(iterators);
		}

		/**
		 * Folds the superclass hash into the same CRC. A superclass result of 12345 feeds the
		 * bytes of "12345" into crc and returns its new value; a result of 0 appends nothing, so
		 * crc's value after the superclass call comes back unchanged. Every exception, runtime
		 * ones included, surfaces as an AssertionError.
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
				// Only Exception is caught here, so a ClassCastException from this cast, like any
				// failure in super.computeDiff, is rethrown wrapped in an AssertionError.
				DefaultQueryCompilationCacheBeanImpl proposed = (DefaultQueryCompilationCacheBeanImpl) proposedBean;
			} catch (Exception e) {
				throw (Error) new AssertionError("Impossible Exception").initCause(e);
			}
		}

		protected void applyPropertyUpdate(BeanUpdateEvent event,
				BeanUpdateEvent.PropertyUpdate update) {
			try {
				DefaultQueryCompilationCacheBeanImpl source = (DefaultQueryCompilationCacheBeanImpl) event
						.getSourceBean();
				DefaultQueryCompilationCacheBeanImpl proposed = (DefaultQueryCompilationCacheBeanImpl) event
						.getProposedBean();
				// Derived updates stop here and never reach the superclass. Runtime exceptions,
				// such as a failed cast of the source or proposed bean, propagate unchanged.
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
				DefaultQueryCompilationCacheBeanImpl copy = (DefaultQueryCompilationCacheBeanImpl) initialCopy;
				// The superclass completes the copy in place, and the same object is returned.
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
	 * Each lookup switches on an index or on the element name's length, but has only a default
	 * branch, so the superclass resolves everything. getPropertyIndex needs a non-null elementName
	 * because it calls length() first.
	 */
	public static class SchemaHelper extends
			QueryCompilationCacheBeanImpl.SchemaHelper implements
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
	 * Created once and shared by every instance of this class.
	 */
	private static SchemaHelper2 _schemaHelper = new SchemaHelper2();

	public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
		return _schemaHelper;
	}

	public static class SchemaHelper2 extends
			QueryCompilationCacheBeanImpl.SchemaHelper2 implements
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
