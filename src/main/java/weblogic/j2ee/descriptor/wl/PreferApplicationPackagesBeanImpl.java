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

	public PreferApplicationPackagesBeanImpl(DescriptorBean paramDescriptorBean, int paramInt) {
		super(paramDescriptorBean, paramInt);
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

	public void addPackageName(String paramString) {
		// A null name is rejected before any state changes.
		_getHelper()._ensureNonNull(paramString);
		String[] arrayOfString;
		// An unset property holds only the default empty array, so a one-element array is built
		// directly; for example, adding "a" and then "b" gives ["a"] and then ["a","b"].
		if (this._isSet(0)) {
			arrayOfString = (String[]) ((String[]) this._getHelper()._extendArray(this.getPackageNames(),
					stringClass == null ? (stringClass = classForName("java.lang.String"))
							: stringClass, paramString));
		} else {
			arrayOfString = new String[] { paramString };
		}
		// Runtime exceptions from the setter pass through unchanged, and any checked exception is
		// wrapped so this method declares none.
		try {
			setPackageNames(arrayOfString);
		} catch (Exception localException) {
			if (localException instanceof RuntimeException) {
				throw (RuntimeException) localException;
			}
			throw new UndeclaredThrowableException(localException);
		}
	}

	public void setPackageNames(String[] paramArrayOfString) {
		// A null argument becomes an empty array, so clearing through this setter stores [] rather
		// than null.
		Object localObject = paramArrayOfString == null ? new String[0] : paramArrayOfString;
		localObject = _getHelper()._trimElements((Object[]) localObject);
		// The previous array is kept so that _postSet receives both the old and the new value for
		// index 0.
		String[] arrayOfString = this._PackageNames;
		this._PackageNames = ((String[]) localObject);
		this._postSet(0, arrayOfString, (String[]) localObject);
	}

	public void removePackageName(String paramString) {
		String[] arrayOfString1 = this.getPackageNames();
		// _removeElement returns the array without the given name, and the length check below
		// detects whether anything was removed.
		String[] arrayOfString2 = (String[]) ((String[]) this._getHelper()._removeElement(arrayOfString1,
				stringClass == null ? (stringClass = classForName("java.lang.String")) : stringClass, paramString));
		// setPackageNames runs only when something changed; removing "x" from ["a"] makes no
		// _postSet call.
		if (arrayOfString2.length != arrayOfString1.length) {
			try {
				setPackageNames(arrayOfString2);
			} catch (Exception localException) {
				if (localException instanceof RuntimeException) {
					throw (RuntimeException) localException;
				}
				throw new UndeclaredThrowableException(localException);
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
	protected void _unSet(int paramInt) {
		if (!this._initializeProperty(paramInt)) {
			super._unSet(paramInt);
		} else {
			this._markSet(paramInt, false);
		}
	}

	protected AbstractDescriptorBeanHelper _createHelper() {
		return new Helper(this);
	}

	public boolean _isAnythingSet() {
		return super._isAnythingSet();
	}

	private boolean _initializeProperty(int paramInt) {
		// i is 1 for a single index and 0 for the -1 reset-all request. The -1 request is mapped
		// to index 0 so that the switch still resets it.
		int i = paramInt > -1 ? 1 : 0;
		if (i == 0) {
			paramInt = 0;
		}
		try {
			switch (paramInt) {
				case 0:
					this._PackageNames = new String[0];
					// For a single-index reset, true tells _unSet that this class handled the
					// index itself.
					if (i != 0) {
						return true;
					}
					break;
				default:
					break;
			}
			// A reset-all always returns true. A single index other than 0 returns false, so
			// _unSet hands it to the superclass.
			if (i == 0) {
				return true;
			}
			return false;
		} catch (RuntimeException localRuntimeException) {
			throw localRuntimeException;
		} catch (Exception localException) {
			throw (Error) (new AssertionError("Impossible Exception")).initCause(localException);
		}
	}

	public Munger.SchemaHelper _getSchemaHelper() {
		return new SchemaHelper();
	}

	public String _getElementName(int paramInt) {
		switch (paramInt) {
			case 0:
				return "package-name";
		}
		return super._getElementName(paramInt);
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
		public int getPropertyIndex(String a0) {
			// The switch on length skips the string comparison for names that cannot match,
			// because "package-name" has 12 characters.
			switch (a0.length()) {
				case 12:
					if (a0.equals("package-name")) {
						return 0;
					}
					break;
			}
			return super.getPropertyIndex(a0);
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
		public boolean isArray(int i) {
			switch (i) {
				case 0:
					return true;
			}
			return super.isArray(i);
		}
	}

	public static class SchemaHelper extends AbstractSchemaHelper implements Munger.SchemaHelper {
		public int getPropertyIndex(String a0) {
			switch (a0.length()) {
				case 12:
					if (a0.equals("package-name")) {
						return 0;
					}
					break;
			}
			return super.getPropertyIndex(a0);
		}

		public boolean isArray(int i) {
			switch (i) {
				case 0:
					return true;
			}
			return super.isArray(i);
		}

		/**
		 * No property is a child bean, so every index is answered by the superclass.
		 */
		public boolean isBean(int i) {
			switch (i) {
			}
			return super.isBean(i);
		}

		public Munger.SchemaHelper getSchemaHelper(int propIndex) {
			switch (propIndex) {
			}
			return super.getSchemaHelper(propIndex);
		}
	}

	protected static class Helper extends AbstractDescriptorBeanHelper {

		private PreferApplicationPackagesBeanImpl bean;

		protected Helper(PreferApplicationPackagesBeanImpl preferApplicationPackagesBeanImpl) {
			super(preferApplicationPackagesBeanImpl);
			this.bean = preferApplicationPackagesBeanImpl;
		}

		/**
		 * Helper uses the Java property name PackageNames, while the schema helpers use
		 * package-name. Both map to index 0.
		 */
		public String getPropertyName(int paramInt) {
			switch (paramInt) {
				case 0:
					return "PackageNames";
			}
			return super.getPropertyName(paramInt);
		}

		public int getPropertyIndex(String paramString) {
			if (paramString.equals("PackageNames")) {
				return 0;
			}
			return super.getPropertyIndex(paramString);
		}

		/**
		 * The bean has no child beans, so the combined iterator wraps an empty list.
		 */
		public Iterator getChildren() {
			ArrayList localArrayList = new ArrayList();
			return new CombinedIterator((List) localArrayList);
		}

		/**
		 * Builds one string from the superclass hash, when it is nonzero, and from the names, when
		 * set, then feeds its bytes into the CRC. Sorting a copy makes order irrelevant: ["b","a"]
		 * and ["a","b"] both append "PackageNames[a, b]" and leave the bean's own array untouched.
		 */
		protected long computeHashValue(CRC32 paramCRC32) {
			try {
				StringBuffer localStringBuffer = new StringBuffer();
				long l = super.computeHashValue(paramCRC32);
				if (l != 0L) {
					localStringBuffer.append(String.valueOf(l));
				}
				l = 0L;
				if (this.bean.isPackageNamesSet()) {
					localStringBuffer.append("PackageNames");
					localStringBuffer.append(Arrays
							.toString(ArrayUtils.copyAndSort((Object[]) ((String[]) this.bean.getPackageNames()))));
				}
				paramCRC32.update(localStringBuffer.toString().getBytes());
				return paramCRC32.getValue();
			} catch (Exception localException) {
				throw (Error) (new AssertionError("Impossible Exception")).initCause(localException);
			}
		}

		protected void computeDiff(AbstractDescriptorBean paramAbstractDescriptorBean) {
			try {
				super.computeDiff(paramAbstractDescriptorBean);
				// The cast expects the other bean to be of this class. A ClassCastException is
				// caught below and rethrown as an AssertionError.
				PreferApplicationPackagesBeanImpl localPreferApplicationPackagesBeanImpl = (PreferApplicationPackagesBeanImpl) paramAbstractDescriptorBean;
				this.computeDiff("PackageNames", (Object) this.bean.getPackageNames(),
						(Object) localPreferApplicationPackagesBeanImpl.getPackageNames(), false);
			} catch (Exception localException) {
				throw (Error) (new AssertionError("Impossible Exception")).initCause(localException);
			}
		}

		protected void applyPropertyUpdate(BeanUpdateEvent paramBeanUpdateEvent, BeanUpdateEvent.PropertyUpdate paramPropertyUpdate) {
			try {
				// Changes are applied to the source bean taken from the event.
				PreferApplicationPackagesBeanImpl localPreferApplicationPackagesBeanImpl1 = (PreferApplicationPackagesBeanImpl) paramBeanUpdateEvent
						.getSourceBean();
				PreferApplicationPackagesBeanImpl localPreferApplicationPackagesBeanImpl2 = (PreferApplicationPackagesBeanImpl) paramBeanUpdateEvent
						.getProposedBean();
				String str = paramPropertyUpdate.getPropertyName();
				int i = paramPropertyUpdate.getUpdateType();
				// Derived updates return at once without touching either bean.
				if (paramPropertyUpdate.isDerivedUpdate()) {
					return;
				}
				if (str.equals("PackageNames")) {
					// Type 2 adds the update's added object. Type 3 removes its removed object,
					// and any other type throws AssertionError.
					if (i == 2) {
						paramPropertyUpdate.resetAddedObject(paramPropertyUpdate.getAddedObject());
						localPreferApplicationPackagesBeanImpl1
								.addPackageName((String) paramPropertyUpdate.getAddedObject());
					} else {
						if (i != 3) {
							throw new AssertionError(
									(Object) ("Invalid type: " + i));
						}
						localPreferApplicationPackagesBeanImpl1
								.removePackageName((String) paramPropertyUpdate.getRemovedObject());
					}
					// When the array ends up empty, for example after removing "a" from ["a"],
					// index 0 is passed to _conditionalUnset along with the update's unset flag.
					if (localPreferApplicationPackagesBeanImpl1.getPackageNames() == null
							|| localPreferApplicationPackagesBeanImpl1.getPackageNames().length == 0) {
						localPreferApplicationPackagesBeanImpl1
								._conditionalUnset(paramPropertyUpdate.isUnsetUpdate(), 0);
					}
				} else {
					super.applyPropertyUpdate(paramBeanUpdateEvent, paramPropertyUpdate);
				}
			} catch (RuntimeException localRuntimeException) {
				throw localRuntimeException;
			} catch (Exception localException) {
				throw (Error) (new AssertionError("Impossible Exception")).initCause(localException);
			}
		}

		protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean paramAbstractDescriptorBean, boolean paramBoolean,
				List paramList) {
			try {
				PreferApplicationPackagesBeanImpl localPreferApplicationPackagesBeanImpl = (PreferApplicationPackagesBeanImpl) paramAbstractDescriptorBean;
				super.finishCopy((AbstractDescriptorBean) localPreferApplicationPackagesBeanImpl, paramBoolean, paramList);
				// Copying is skipped when the caller's list names PackageNames or when the
				// property was never set.
				if ((paramList == null || !paramList.contains("PackageNames")) && this.bean.isPackageNamesSet()) {
					Object localObject = this.bean.getPackageNames();
					// The array is cloned so that the two beans do not share one array instance.
					localPreferApplicationPackagesBeanImpl.setPackageNames((String[]) (localObject == null ? null
							: (String[]) ((String[]) ((String[]) ((String[]) localObject)).clone())));
				}
				return localPreferApplicationPackagesBeanImpl;
			} catch (RuntimeException localRuntimeException) {
				throw localRuntimeException;
			} catch (Exception localException) {
				throw (Error) (new AssertionError("Impossible Exception")).initCause(localException);
			}
		}

		protected void inferSubTree(Class paramClass, Object paramObject) {
			super.inferSubTree(paramClass, paramObject);
			Object localObject = null;
		}
	}
}
