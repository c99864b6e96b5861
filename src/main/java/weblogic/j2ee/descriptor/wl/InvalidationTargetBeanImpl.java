/*
 * A descriptor bean that holds two trimmed string properties: index 0 (EjbName, XML element
 * "ejb-name") and index 1 (Id, element "id"). Setters store the value and report the old and new
 * values to the AbstractDescriptorBean base through _postSet, and the base keeps the per-index set
 * flags. The nested Helper uses the same indices to hash, diff, apply updates and finish copies.
 * SchemaHelper and SchemaHelper2 map element names back to those indices. The indices must match
 * across setters, helpers and element-name methods.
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

/**
 * Cache Invalidation Target Bean
 */
public class InvalidationTargetBeanImpl extends AbstractDescriptorBean implements InvalidationTargetBean, Serializable {


	/**
	 * Property index 0. It is null after construction or after _unSet(0).
	 */
	private String _EjbName;
	private String _Id;

	/**
	 * Initializes the object
	 */
	public InvalidationTargetBeanImpl() {
		// An argument of -1 resets every property, so both fields start null.
		_initializeProperty(-1);
	}

	/**
	 * Initializes the object
	 * @param parent
	 * @param parentProperty
	 */
	public InvalidationTargetBeanImpl(DescriptorBean parent,
		int parentProperty) {
		super(parent,
			parentProperty);
		// Does the same full reset as the no-argument constructor, after super has linked the
		// parent.
		_initializeProperty(-1);
	}

	/**
	 * 
	 * Returns the name of an enterprise bean
	 * @return EjbName
	 */
	public String getEjbName() {
		return _EjbName;
	}

	/**
	 * 
	 * Checks whether the value of EjbName is set
	 * @return true if EjbName is set
	 */
	public boolean isEjbNameSet() {
		// Reads the base class's set flag for index 0 rather than testing the field for null.
		return _isSet(0);
	}

	/**
	 * 
	 * Sets the value of EjbName
	 * @param value
	 */
	public void setEjbName(String value) {
		// A null value is kept as null, so trim is never called on null. Otherwise surrounding
		// whitespace is dropped: " MyEJB " is stored as "MyEJB".
		String newValue = value == null ? null : value.trim();
		String oldValue = _EjbName;
		_EjbName = newValue;
		// The base records the change under index 0, the same index used by isEjbNameSet,
		// _initializeProperty and the helpers.
		_postSet(0,
			oldValue,
			newValue);
	}

	/**
	 * 
	 * Returns the id of this element
	 * @return Id
	 */
	public String getId() {
		return _Id;
	}

	/**
	 * 
	 * Checks whether the value of Id is set
	 * @return true if Id is set
	 */
	public boolean isIdSet() {
		return _isSet(1);
	}

	/**
	 * 
	 * Sets the value of Id
	 * @param value
	 */
	public void setId(String value) {
		// Trims in the same way as setEjbName, so the Id is stored without surrounding whitespace.
		String newValue = value == null ? null : value.trim();
		String oldValue = _Id;
		_Id = newValue;
		_postSet(1,
			oldValue,
			newValue);
	}

	/**
	 * Returns the key of this bean
	 * @return a key
	 */
	public Object _getKey() {
		return super._getKey();
	}

	/**
	 * Performs validation of the descriptor
	 * @throws IllegalArgumentException
	 */
	public void _validate() throws IllegalArgumentException {
		super._validate();
	}

	/**
	 * Resets the given property to its default
	 * @param propIndex
	 */
	protected void _unSet(int propIndex) {
		// _initializeProperty returns true only for indices 0 and 1, after nulling the field, so
		// the flag is cleared here. Unknown indices go to the base class.
		if (!_initializeProperty(propIndex))
			super._unSet(propIndex);
		else
			_markSet(propIndex,
				false);
	}

	/**
	 * Creates and returns a Helper that enables comparison with another InvalidationTargetBean
	 * @return the Helper
	 */
	protected AbstractDescriptorBeanHelper _createHelper() {
		return new Helper(this);
	}

	/**
	 * Checks whether any property is set
	 * @return true if any property is set
	 */
	public boolean _isAnythingSet() {
		return super._isAnythingSet();
	}

	/** @exclude */
	private boolean _initializeProperty(int propIndex) {

		// An index of -1 means reset all properties. Trace: for propIndex=-1, single is false and
		// propIndex becomes 0. Case 0 nulls _EjbName without returning and falls into case 1, which
		// nulls _Id. The switch then breaks and the method returns true. For propIndex=1, only _Id
		// is nulled and true is returned. For propIndex=5, nothing changes and false is returned.
		boolean single = (propIndex > -1);
		if (!single) {
			propIndex = 0;
		}

		try {
			switch (propIndex) {
			// The cases have no break, because the reset-all path must fall through every
			// property.
			case 0: {
				_EjbName = null;
				if (single) {
					return true;
				}
			}
			case 1: {
				_Id = null;
				if (single) {
					return true;
				}
			}
			default:
				break;
			}
		}
		// It is impossible to sensibly recover from any of these.
			catch (RuntimeException e) {
				throw e;
			} catch (Exception e) {
				// Runtime exceptions are rethrown unchanged. Any checked exception is wrapped as
				// the cause of an AssertionError.
				throw (Error) (new AssertionError("Impossible Exception")).initCause(e);
			}

		if (!single) {
			return true;
		} else {
			return false;
		}

	}

	/** @exclude */
	protected static class Helper extends AbstractDescriptorBeanHelper {
		/**
		 * The bean that this helper hashes, diffs and copies from.
		 */
		private InvalidationTargetBeanImpl bean;

		protected Helper(InvalidationTargetBeanImpl bean) {
			super(bean);
			this.bean = bean;
		}

		/** @exclude */
		public String getPropertyName(int propIndex) {
			switch (propIndex) {
			case 0:
				return "EjbName";
			case 1:
				return "Id";
			}
			return super.getPropertyName(propIndex);
		}

		/** @exclude */
		public int getPropertyIndex(String name) {

			// Inverse of getPropertyName. Any other name is passed to the base class.
			if (name.equals("EjbName")) {
				return 0;
			}
			if (name.equals("Id")) {
				return 1;
			}

			return super.getPropertyIndex(name);
		}

		/** @exclude */
		public Iterator getChildren() {
			// This bean has no child beans, so the iterator runs over an empty list.
			List iters = new ArrayList();

			return new CombinedIterator(iters);
		}

		/** @exclude */
		protected long computeHashValue(CRC32 crc32) {
			try {
				StringBuffer sb = new StringBuffer();
				// The base CRC is written only when it is nonzero. Each set property then adds its
				// name and value. Example: base 0, EjbName "A", Id unset gives the string
				// "EjbNameA". An unset property adds nothing, so unset and set hash differently.
				long baseCRC = super.computeHashValue(crc32);
				if (baseCRC != 0L) {
					sb.append(String.valueOf(baseCRC));
				}

				if (bean.isEjbNameSet()) {
					sb.append("EjbName");
					sb.append(String.valueOf(bean.getEjbName()));
				}
				if (bean.isIdSet()) {
					sb.append("Id");
					sb.append(String.valueOf(bean.getId()));
				}

				// getBytes uses the platform default charset, so non-ASCII values may hash
				// differently on different platforms.
				crc32.update(sb.toString().getBytes());
				return crc32.getValue();
			} catch (Exception e) {
				throw (Error) (new AssertionError("Impossible Exception")).initCause(e);
			}
		}

		/** @exclude */
		protected void computeDiff(AbstractDescriptorBean proposedBean) {
			try {
				// The base diff runs first. The cast assumes that the proposed bean is also an
				// InvalidationTargetBeanImpl, and any other type causes a ClassCastException that
				// is wrapped below.
				super.computeDiff(proposedBean);
				InvalidationTargetBeanImpl proposed = (InvalidationTargetBeanImpl) proposedBean;

				computeDiff("EjbName",
					bean.getEjbName(),
					proposed.getEjbName(),
					false);
				computeDiff("Id",
					bean.getId(),
					proposed.getId(),
					false);
			} catch (Exception e) {
				throw (Error) (new AssertionError("Impossible Exception")).initCause(e);
			}

		}

		/** @exclude */
		protected void applyPropertyUpdate(BeanUpdateEvent event,
			BeanUpdateEvent.PropertyUpdate update) {
			try {

				InvalidationTargetBeanImpl source = (InvalidationTargetBeanImpl) event.getSourceBean();
				InvalidationTargetBeanImpl proposed = (InvalidationTargetBeanImpl) event.getProposedBean();
				String prop = update.getPropertyName();

				// Derived updates leave the source bean unchanged.
				if (update.isDerivedUpdate()) {
					return;
				}

				if (prop.equals("EjbName")) {
					// Copies the proposed value first. When the update is an unset, it then clears
					// the set flag for index 0.
					source.setEjbName(proposed.getEjbName());
					source._conditionalUnset(update.isUnsetUpdate(), 0);
				} else if (prop.equals("Id")) {
					source.setId(proposed.getId());
					source._conditionalUnset(update.isUnsetUpdate(), 1);
				} else {
					super.applyPropertyUpdate(event,
						update);
				}
			} catch (RuntimeException e) {
				throw e;
			} catch (Exception e) {
				throw (Error) (new AssertionError("Impossible Exception")).initCause(e);
			}
		}

		/** @exclude */
		protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy,
			boolean includeObsolete, List excludeProps) {
			try {
				InvalidationTargetBeanImpl copy = (InvalidationTargetBeanImpl) initialCopy;

				super.finishCopy(copy,
					includeObsolete,
					excludeProps);

				// Only properties that are set on this bean and not excluded are copied. Other
				// properties keep the copy's existing values.
				if ((excludeProps == null || !excludeProps.contains("EjbName"))
					&& (bean.isEjbNameSet())) {
					copy.setEjbName(bean.getEjbName());
				}

				if ((excludeProps == null || !excludeProps.contains("Id"))
					&& (bean.isIdSet())) {
					copy.setId(bean.getId());
				}

				return copy;
			} catch (RuntimeException e) {
				throw e;
			} catch (Exception e) {
				throw (Error) (new AssertionError("Impossible Exception")).initCause(e);
			}
		}

		/** @exclude */
		protected void inferSubTree(Class clazz,
			Object annotation) {
			super.inferSubTree(clazz,
				annotation);

			// This bean has no bean-typed children, so nothing is inferred beyond what the base
			// class does.
		}

	}

	/** @exclude */
	public Munger.SchemaHelper _getSchemaHelper() {
		return (new SchemaHelper());
	}

	/** @exclude */
	public String _getElementName(int propIndex) {
		// These are the XML element names for each index, the same ones returned by
		// SchemaHelper2.getElementName.
		switch (propIndex) {
		case 0:
			return "ejb-name";
		case 1:
			return "id";
		default:
			return super._getElementName(propIndex);
		}
	}

	/** @exclude */
	public static class SchemaHelper extends AbstractSchemaHelper implements
		Munger.SchemaHelper {

		public int getPropertyIndex(String name) {
			// Switching on the length first means at most one equals call per lookup. For example,
			// "idx" has length 3 and goes straight to the base class.
			switch (name.length()) {
			case 2:
				if (name.equals("id")) {
					return 1;
				}
				break;
			case 8:
				if (name.equals("ejb-name")) {
					return 0;
				}
				break;
			}
			return super.getPropertyIndex(name);
		}

		/**
		 * Neither property is repeated: both are single scalar values.
		 */
		public boolean isArray(int propIndex) {
			switch (propIndex) {
			case 0:
				return false;
			case 1:
				return false;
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
	 * A single shared instance, created in the static initializer. In contrast, _getSchemaHelper
	 * creates a new SchemaHelper on every call.
	 */
	private static SchemaHelper2 _schemaHelper;

	/** @exclude */
	public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
		return _schemaHelper;
	}

	/** @exclude */
	public static class SchemaHelper2 extends AbstractSchemaHelper2 implements
			weblogic.descriptor.internal.SchemaHelper {
		/**
		 * This method gets property index.
		 *
		 * @param name Property element.
		 *
		 * @return Property index corresponding to name.
		 */
		public int getPropertyIndex(String name) {
			// Same element-to-index mapping as SchemaHelper.getPropertyIndex.
			switch (name.length()) {
				case 2:
					if (name.equals("id")) {
						return 1;
					}
					break;
				case 8:
					if (name.equals("ejb-name")) {
						return 0;
					}
					break;
			}
			return super.getPropertyIndex(name);
		}

		/**
		 * This method gets its corresponding schema helper.
		 *
		 * @param propIndex Property index.
		 *
		 * @return Corresponding schema helper for propIndex.
		 */
		public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex) {
			switch (propIndex) {
				default:
					return super.getSchemaHelper(propIndex);
			}
		}

		/**
		 * This method gets the element name.
		 *
		 * @param propIndex Property index.
		 *
		 * @return The element name corresponding to propIndex.
		 */
		public String getElementName(int propIndex) {
			switch (propIndex) {
				case 0:
					return "ejb-name";
				case 1:
					return "id";
				default:
					return super.getElementName(propIndex);
			}
		}

	}

	static {
		_schemaHelper = new SchemaHelper2();
	}

}
