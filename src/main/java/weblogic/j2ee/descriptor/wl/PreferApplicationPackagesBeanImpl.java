/*
 * Holds a descriptor bean with a single property: an array of package names, written as the
 * element package-name and handled as index 0 in every property switch. Callers change it through
 * setPackageNames, or through addPackageName and removePackageName, which rebuild the array and
 * then go through setPackageNames so that _postSet sees every change. The nested Helper connects
 * the bean to the descriptor framework. It hashes the value when it is set, diffs two beans,
 * applies add and remove updates from a BeanUpdateEvent, and copies the array into another bean.
 * SchemaHelper and SchemaHelper2 map the element name to index 0 and report it as an array.
 */
package weblogic.j2ee.descriptor.wl;

import java.io.Serializable;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.ArrayList;
import java.util.Arrays;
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
import weblogic.utils.ArrayUtils;
import weblogic.utils.collections.CombinedIterator;

public class PreferApplicationPackagesBeanImpl extends AbstractDescriptorBean implements PreferApplicationPackagesBean, Serializable {

	/**
	 * Holds an empty array after construction, and setPackageNames replaces null with an empty
	 * array, so the shown paths never leave it null.
	 */
	private String[] _PackageNames;

	/**
	 * One instance is shared by all beans through _getSchemaHelper2, while _getSchemaHelper builds
	 * a new SchemaHelper on every call.
	 */
	private static SchemaHelper2 _schemaHelper = new SchemaHelper2();

	/**
	 * Cached Class of String, loaded by classForName the first time add or remove needs the
	 * array's element type.
	 */
	static Class stringClass;

	public PreferApplicationPackagesBeanImpl() {
		// Passing -1 asks _initializeProperty to reset every property, which here means storing an
		// empty array at index 0.
		this._initializeProperty(-1);
	}

	public PreferApplicationPackagesBeanImpl(DescriptorBean parent, int propIndex) {
		super(parent, propIndex);
		this._initializeProperty(-1);
	}

	public String[] getPackageNames() {
		return this._PackageNames;
	}

	/**
	 * _initializeProperty only assigns the field and does not mark it set, so a new bean holding
	 * the default empty array reports false.
	 */
	public boolean isPackageNamesSet() {
		return this._isSet(0);
	}

	public void addPackageName(String packageName) {
		// A null name is rejected before any state changes.
		_getHelper()._ensureNonNull(packageName);
		String[] newPackageNames;
		// An unset property holds only the default empty array, so a one-element array is built
		// directly; for example, adding "a" and then "b" gives ["a"] and then ["a","b"].
		if (this._isSet(0)) {
			newPackageNames = (String[]) this._getHelper()._extendArray(this.getPackageNames(),
					stringClass == null ? (stringClass = classForName("java.lang.String"))
							: stringClass, packageName);
		} else {
			newPackageNames = new String[] { packageName };
		}
		// Runtime exceptions from the setter pass through unchanged, and any checked exception is
		// wrapped so this method declares none.
		try {
			setPackageNames(newPackageNames);
		} catch (Exception ex) {
			if (ex instanceof RuntimeException) {
				throw (RuntimeException) ex;
			}
			throw new UndeclaredThrowableException(ex);
		}
	}

	public void setPackageNames(String[] value) {
		// A null argument becomes an empty array, so clearing through this setter stores [] rather
		// than null.
		String[] names = value == null ? new String[0] : value;
		names = _getHelper()._trimElements(names);
		// The previous array is kept so that _postSet receives both the old and the new value for
		// index 0.
		String[] oldPackageNames = this._PackageNames;
		this._PackageNames = names;
		this._postSet(0, oldPackageNames, names);
	}

	public void removePackageName(String packageName) {
		String[] oldPackageNames = this.getPackageNames();
		// _removeElement returns the array without the given name, and the length check below
		// detects whether anything was removed.
		String[] newPackageNames = (String[]) this._getHelper()._removeElement(oldPackageNames,
				stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, packageName);
		// setPackageNames runs only when something changed; removing "x" from ["a"] makes no
		// _postSet call.
		if (newPackageNames.length != oldPackageNames.length) {
			try {
				setPackageNames(newPackageNames);
			} catch (Exception ex) {
				if (ex instanceof RuntimeException) {
					throw (RuntimeException) ex;
				}
				throw new UndeclaredThrowableException(ex);
			}
		}
	}

	public Object _getKey() {
		return super._getKey();
	}

	public void _validate() throws IllegalArgumentException {
		super._validate();
	}

	/**
	 * For index 0, the field goes back to the empty array and its set flag is cleared here. Other
	 * indexes go to the superclass.
	 */
	protected void _unSet(int propIndex) {
		if (!this._initializeProperty(propIndex)) {
			super._unSet(propIndex);
		} else {
			this._markSet(propIndex, false);
		}
	}

	protected AbstractDescriptorBeanHelper _createHelper() {
		return new Helper(this);
	}

	public boolean _isAnythingSet() {
		return super._isAnythingSet();
	}

	private boolean _initializeProperty(int propIndex) {
		// single is true for a single index and false for the -1 reset-all request. The -1
		// request is mapped to index 0 so that the switch still resets it.
		boolean single = propIndex > -1;
		if (!single) {
			propIndex = 0;
		}
		try {
			switch (propIndex) {
				case 0:
					this._PackageNames = new String[0];
					// For a single-index reset, true tells _unSet that this class handled the
					// index itself.
					if (single) {
						return true;
					}
					break;
				default:
					break;
			}
			// A reset-all always returns true. A single index other than 0 returns false, so
			// _unSet hands it to the superclass.
			if (!single) {
				return true;
			}
			return false;
		} catch (RuntimeException ex) {
			throw ex;
		} catch (Exception ex) {
			throw (Error) (new AssertionError("Impossible Exception")).initCause(ex);
		}
	}

	public Munger.SchemaHelper _getSchemaHelper() {
		return new SchemaHelper();
	}

	public String _getElementName(int propIndex) {
		switch (propIndex) {
			case 0:
				return "package-name";
		}
		return super._getElementName(propIndex);
	}

	public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
		return _schemaHelper;
	}

	/**
	 * A missing class is rethrown as NoClassDefFoundError, with the ClassNotFoundException as its
	 * cause.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException e) {
			throw (Error) new NoClassDefFoundError().initCause(e);
		}
	}

	public static class SchemaHelper2 extends AbstractSchemaHelper2
			implements weblogic.descriptor.internal.SchemaHelper {
		public int getPropertyIndex(String name) {
			// The switch on length skips the string comparison for names that cannot match,
			// because "package-name" has 12 characters.
			switch (name.length()) {
				case 12:
					if (name.equals("package-name")) {
						return 0;
					}
					break;
			}
			return super.getPropertyIndex(name);
		}

		public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex) {
			// The switch has no cases, so no property has a nested schema helper and every index
			// goes to the superclass.
			switch (propIndex) {
			}
			return super.getSchemaHelper(propIndex);
		}

		public String getElementName(int propIndex) {
			switch (propIndex) {
				case 0:
					return "package-name";
			}
			return super.getElementName(propIndex);
		}

		/**
		 * Index 0 is a repeated element, matching the String[] field.
		 */
		public boolean isArray(int propIndex) {
			switch (propIndex) {
				case 0:
					return true;
			}
			return super.isArray(propIndex);
		}
	}

	public static class SchemaHelper extends AbstractSchemaHelper implements Munger.SchemaHelper {
		public int getPropertyIndex(String name) {
			switch (name.length()) {
				case 12:
					if (name.equals("package-name")) {
						return 0;
					}
					break;
			}
			return super.getPropertyIndex(name);
		}

		public boolean isArray(int propIndex) {
			switch (propIndex) {
				case 0:
					return true;
			}
			return super.isArray(propIndex);
		}

		/**
		 * No property is a child bean, so every index is answered by the superclass.
		 */
		public boolean isBean(int propIndex) {
			switch (propIndex) {
			}
			return super.isBean(propIndex);
		}

		public Munger.SchemaHelper getSchemaHelper(int propIndex) {
			switch (propIndex) {
			}
			return super.getSchemaHelper(propIndex);
		}
	}

	protected static class Helper extends AbstractDescriptorBeanHelper {

		private PreferApplicationPackagesBeanImpl bean;

		protected Helper(PreferApplicationPackagesBeanImpl bean) {
			super(bean);
			this.bean = bean;
		}

		/**
		 * Helper uses the Java property name PackageNames, while the schema helpers use
		 * package-name. Both map to index 0.
		 */
		public String getPropertyName(int propIndex) {
			switch (propIndex) {
				case 0:
					return "PackageNames";
			}
			return super.getPropertyName(propIndex);
		}

		public int getPropertyIndex(String name) {
			if (name.equals("PackageNames")) {
				return 0;
			}
			return super.getPropertyIndex(name);
		}

		/**
		 * The bean has no child beans, so the combined iterator wraps an empty list.
		 */
		public Iterator getChildren() {
			ArrayList iterators = new ArrayList();
			return new CombinedIterator(iterators);
		}

		/**
		 * Builds one string from the superclass hash, when it is nonzero, and from the names, when
		 * set, then feeds its bytes into the CRC. Sorting a copy makes order irrelevant: ["b","a"]
		 * and ["a","b"] both append "PackageNames[a, b]" and leave the bean's own array untouched.
		 */
		protected long computeHashValue(CRC32 crc) {
			try {
				StringBuffer buf = new StringBuffer();
				long superValue = super.computeHashValue(crc);
				if (superValue != 0L) {
					buf.append(String.valueOf(superValue));
				}
				if (this.bean.isPackageNamesSet()) {
					buf.append("PackageNames");
					buf.append(Arrays
							.toString(ArrayUtils.copyAndSort((Object[]) this.bean.getPackageNames())));
				}
				crc.update(buf.toString().getBytes());
				return crc.getValue();
			} catch (Exception ex) {
				throw (Error) (new AssertionError("Impossible Exception")).initCause(ex);
			}
		}

		protected void computeDiff(AbstractDescriptorBean proposedBean) {
			try {
				super.computeDiff(proposedBean);
				// The cast expects the other bean to be of this class. A ClassCastException is
				// caught below and rethrown as an AssertionError.
				PreferApplicationPackagesBeanImpl proposed = (PreferApplicationPackagesBeanImpl) proposedBean;
				this.computeDiff("PackageNames", this.bean.getPackageNames(),
						proposed.getPackageNames(), false);
			} catch (Exception ex) {
				throw (Error) (new AssertionError("Impossible Exception")).initCause(ex);
			}
		}

		protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
			try {
				// Changes are applied to the source bean taken from the event.
				PreferApplicationPackagesBeanImpl source = (PreferApplicationPackagesBeanImpl) event
						.getSourceBean();
				PreferApplicationPackagesBeanImpl proposed = (PreferApplicationPackagesBeanImpl) event
						.getProposedBean();
				String name = update.getPropertyName();
				int type = update.getUpdateType();
				// Derived updates return at once without touching either bean.
				if (update.isDerivedUpdate()) {
					return;
				}
				if (name.equals("PackageNames")) {
					// Type 2 adds the update's added object. Type 3 removes its removed object,
					// and any other type throws AssertionError.
					if (type == BeanUpdateEvent.PropertyUpdate.ADD) {
						update.resetAddedObject(update.getAddedObject());
						source
								.addPackageName((String) update.getAddedObject());
					} else {
						if (type != BeanUpdateEvent.PropertyUpdate.REMOVE) {
							throw new AssertionError(
									"Invalid type: " + type);
						}
						source
								.removePackageName((String) update.getRemovedObject());
					}
					// When the array ends up empty, for example after removing "a" from ["a"],
					// index 0 is passed to _conditionalUnset along with the update's unset flag.
					if (source.getPackageNames() == null
							|| source.getPackageNames().length == 0) {
						source
								._conditionalUnset(update.isUnsetUpdate(), 0);
					}
				} else {
					super.applyPropertyUpdate(event, update);
				}
			} catch (RuntimeException ex) {
				throw ex;
			} catch (Exception ex) {
				throw (Error) (new AssertionError("Impossible Exception")).initCause(ex);
			}
		}

		protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean flag,
				List excludeProps) {
			try {
				PreferApplicationPackagesBeanImpl copy = (PreferApplicationPackagesBeanImpl) initialCopy;
				super.finishCopy(copy, flag, excludeProps);
				// Copying is skipped when the caller's list names PackageNames or when the
				// property was never set.
				if ((excludeProps == null || !excludeProps.contains("PackageNames")) && this.bean.isPackageNamesSet()) {
					String[] names = this.bean.getPackageNames();
					// The array is cloned so that the two beans do not share one array instance.
					copy.setPackageNames(names == null ? null
							: names.clone());
				}
				return copy;
			} catch (RuntimeException ex) {
				throw ex;
			} catch (Exception ex) {
				throw (Error) (new AssertionError("Impossible Exception")).initCause(ex);
			}
		}

		protected void inferSubTree(Class clazz, Object annotation) {
			super.inferSubTree(clazz, annotation);
		}
	}
}
