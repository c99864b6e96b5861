/*
 * Holds nine configuration properties for a metadata factory (URL, file, classpath-scan,
 * access-type, override, type, store-mode, strict and resource settings) on top of those inherited
 * from MetaDataFactoryBeanImpl. Each property has a fixed index from 0 to 8, and that index is the
 * shared key for every table below. The nested Helper maps indices to bean-style names and uses
 * them for hashing, diffing, copying and applying updates. The two schema helpers map the same
 * indices to hyphenated element names. Any index a class here does not recognise is passed on to
 * the superclass, so inherited properties keep working.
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

public class KodoPersistenceMetaDataFactoryBeanImpl extends MetaDataFactoryBeanImpl implements KodoPersistenceMetaDataFactoryBean, Serializable {

	/**
	 * One schema helper instance, created in the static block, is shared by every bean of this
	 * class and returned by _getSchemaHelper2.
	 */
	private static KodoPersistenceMetaDataFactoryBeanImpl.SchemaHelper2 _schemaHelper;

	static {
		_schemaHelper = new KodoPersistenceMetaDataFactoryBeanImpl.SchemaHelper2();
	}

	/**
	 * After the parent constructor runs, _initializeProperty(-1) puts all nine properties back to
	 * their defaults.
	 */
	public KodoPersistenceMetaDataFactoryBeanImpl(DescriptorBean parent, int propIndex) {
		super(parent, propIndex);
		_initializeProperty(-1);
	}

	@Override
	public String getURLs() {
		return _URLs;
	}

	/**
	 * Each isXSet method asks the base class about the property's own index, so a property still
	 * at its default reads as not set.
	 */
	public boolean isURLsSet() {
		return _isSet(0);
	}

	@Override
	public void setURLs(String value) {
		String oldValue = _URLs;
		// String setters store the trimmed value, so " a " is kept as "a" and null stays null. The
		// old and new values then go to _postSet with the property index, and that index must
		// match the one used by isURLsSet.
		_URLs = value == null ? null : value.trim();
		_postSet(0, oldValue, _URLs);
	}

	@Override
	public String getFiles() {
		return _Files;
	}

	public boolean isFilesSet() {
		return _isSet(1);
	}

	@Override
	public void setFiles(String value) {
		String oldValue = _Files;
		_Files = value == null ? null : value.trim();
		_postSet(1, oldValue, _Files);
	}

	@Override
	public String getClasspathScan() {
		return _ClasspathScan;
	}

	public boolean isClasspathScanSet() {
		return _isSet(2);
	}

	@Override
	public void setClasspathScan(String value) {
		String oldValue = _ClasspathScan;
		_ClasspathScan = value == null ? null : value.trim();
		_postSet(2, oldValue, _ClasspathScan);
	}

	@Override
	public String getDefaultAccessType() {
		return _DefaultAccessType;
	}

	public boolean isDefaultAccessTypeSet() {
		return _isSet(3);
	}

	@Override
	public void setDefaultAccessType(String value) {
		String oldValue = _DefaultAccessType;
		_DefaultAccessType = value == null ? null : value.trim();
		_postSet(3, oldValue, _DefaultAccessType);
	}

	@Override
	public boolean getFieldOverride() {
		return _FieldOverride;
	}

	public boolean isFieldOverrideSet() {
		return _isSet(4);
	}

	@Override
	public void setFieldOverride(boolean value) {
		// Boolean and int setters store the value as given, with no trimming, before passing the
		// old and new values to _postSet.
		boolean oldValue = _FieldOverride;
		_FieldOverride = value;
		_postSet(4, oldValue, _FieldOverride);
	}

	@Override
	public String getTypes() {
		return _Types;
	}

	public boolean isTypesSet() {
		return _isSet(5);
	}

	@Override
	public void setTypes(String value) {
		String oldValue = _Types;
		_Types = value == null ? null : value.trim();
		_postSet(5, oldValue, _Types);
	}

	@Override
	public int getStoreMode() {
		return _StoreMode;
	}

	public boolean isStoreModeSet() {
		return _isSet(6);
	}

	@Override
	public void setStoreMode(int value) {
		int oldValue = _StoreMode;
		_StoreMode = value;
		_postSet(6, oldValue, _StoreMode);
	}

	@Override
	public boolean getStrict() {
		return _Strict;
	}

	public boolean isStrictSet() {
		return _isSet(7);
	}

	@Override
	public void setStrict(boolean value) {
		boolean oldValue = _Strict;
		_Strict = value;
		_postSet(7, oldValue, _Strict);
	}

	@Override
	public String getResources() {
		return _Resources;
	}

	public boolean isResourcesSet() {
		return _isSet(8);
	}

	@Override
	public void setResources(String value) {
		String oldValue = _Resources;
		_Resources = value == null ? null : value.trim();
		_postSet(8, oldValue, _Resources);
	}

	public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
		return _schemaHelper;
	}

	/**
	 * Connects the bean to the descriptor framework by name. It reads the bean's own properties
	 * through the bean field, which is set once in the constructor.
	 */
	protected static class Helper extends MetaDataFactoryBeanImpl.Helper {

		private KodoPersistenceMetaDataFactoryBeanImpl bean;

		/**
		 * Indices 0 to 8 map to capitalised property names, and the same names appear as string
		 * keys in computeDiff, applyPropertyUpdate and finishCopy. Any other index is resolved by
		 * the superclass.
		 */
		@Override
		public String getPropertyName(int propIndex) {
			switch (propIndex) {
			case 0:
				return "URLs";
			case 1:
				return "Files";
			case 2:
				return "ClasspathScan";
			case 3:
				return "DefaultAccessType";
			case 4:
				return "FieldOverride";
			case 5:
				return "Types";
			case 6:
				return "StoreMode";
			case 7:
				return "Strict";
			case 8:
				return "Resources";
			}
			return super.getPropertyName(propIndex);
		}

		/**
		 * This is the reverse of getPropertyName. Each name is tested in alphabetical order, and
		 * "URLs" is checked last before falling back to the superclass.
		 */
		@Override
		public int getPropertyIndex(String name) {
			if (name.equals("ClasspathScan")) {
				return 2;
			}
			if (name.equals("DefaultAccessType")) {
				return 3;
			}
			if (name.equals("FieldOverride")) {
				return 4;
			}
			if (name.equals("Files")) {
				return 1;
			}
			if (name.equals("Resources")) {
				return 8;
			}
			if (name.equals("StoreMode")) {
				return 6;
			}
			if (name.equals("Strict")) {
				return 7;
			}
			if (name.equals("Types")) {
				return 5;
			}
			return !name.equals("URLs") ? super.getPropertyIndex(name) : 0;
		}

		@Override
		public Iterator getChildren() {
			ArrayList children = new ArrayList();
			return new CombinedIterator(children);
		}

		@Override
		protected long computeHashValue(CRC32 crc32) {
			try {
				StringBuffer buffer = new StringBuffer();
				long superValue = super.computeHashValue(crc32);
				if (superValue != 0L) {
					buffer.append(String.valueOf(superValue));
				}
				// Unset properties add nothing to the string. For example, with a zero inherited
				// hash and only Strict set to true, the hashed string is "Stricttrue".
				if (bean.isClasspathScanSet()) {
					buffer.append("ClasspathScan");
					buffer.append(String.valueOf(bean.getClasspathScan()));
				}
				if (bean.isDefaultAccessTypeSet()) {
					buffer.append("DefaultAccessType");
					buffer.append(String.valueOf(bean.getDefaultAccessType()));
				}
				if (bean.isFieldOverrideSet()) {
					buffer.append("FieldOverride");
					buffer.append(String.valueOf(bean.getFieldOverride()));
				}
				if (bean.isFilesSet()) {
					buffer.append("Files");
					buffer.append(String.valueOf(bean.getFiles()));
				}
				if (bean.isResourcesSet()) {
					buffer.append("Resources");
					buffer.append(String.valueOf(bean.getResources()));
				}
				if (bean.isStoreModeSet()) {
					buffer.append("StoreMode");
					buffer.append(String.valueOf(bean.getStoreMode()));
				}
				if (bean.isStrictSet()) {
					buffer.append("Strict");
					buffer.append(String.valueOf(bean.getStrict()));
				}
				if (bean.isTypesSet()) {
					buffer.append("Types");
					buffer.append(String.valueOf(bean.getTypes()));
				}
				if (bean.isURLsSet()) {
					buffer.append("URLs");
					buffer.append(String.valueOf(bean.getURLs()));
				}
				crc32.update(buffer.toString().getBytes());
				return crc32.getValue();
			} catch (Exception exception) {
				// Every exception here, including runtime ones, is wrapped in an AssertionError
				// because the catch covers all of Exception.
				throw (Error) (new AssertionError(
						"Impossible Exception")).initCause(exception);
			}
		}

		@Override
		protected void computeDiff(AbstractDescriptorBean other) {
			try {
				super.computeDiff(other);
				KodoPersistenceMetaDataFactoryBeanImpl impl = (KodoPersistenceMetaDataFactoryBeanImpl) other;
				computeDiff("ClasspathScan", bean.getClasspathScan(),
						impl
								.getClasspathScan(), false);
				computeDiff("DefaultAccessType", bean.getDefaultAccessType(),
						impl
								.getDefaultAccessType(), false);
				computeDiff("FieldOverride", bean.getFieldOverride(),
						impl
								.getFieldOverride(), false);
				computeDiff("Files", bean.getFiles(),
						impl.getFiles(),
						false);
				computeDiff("Resources", bean.getResources(),
						impl.getResources(),
						false);
				computeDiff("StoreMode", bean.getStoreMode(),
						impl.getStoreMode(),
						false);
				computeDiff("Strict", bean.getStrict(),
						impl.getStrict(),
						false);
				computeDiff("Types", bean.getTypes(),
						impl.getTypes(),
						false);
				computeDiff("URLs", bean.getURLs(),
						impl.getURLs(), false);
			} catch (Exception exception) {
				throw (Error) (new AssertionError(
						"Impossible Exception")).initCause(exception);
			}
		}

		@Override
		protected void applyPropertyUpdate(BeanUpdateEvent event,
				BeanUpdateEvent.PropertyUpdate update) {
			try {
				KodoPersistenceMetaDataFactoryBeanImpl sourceBean = (KodoPersistenceMetaDataFactoryBeanImpl) event
						.getSourceBean();
				KodoPersistenceMetaDataFactoryBeanImpl proposedBean = (KodoPersistenceMetaDataFactoryBeanImpl) event
						.getProposedBean();
				String propName = update.getPropertyName();
				// Derived updates are skipped, and nothing is copied for them.
				if (update.isDerivedUpdate()) {
					return;
				}
				if (propName.equals("ClasspathScan")) {
					// The proposed bean's value is copied onto the source bean through the normal
					// setter, so trimming and _postSet apply. Afterwards the update's unset flag
					// and the property index go to _conditionalUnset. The same pattern repeats for
					// each name below.
					sourceBean
							.setClasspathScan(proposedBean
									.getClasspathScan());
					sourceBean
							._conditionalUnset(update.isUnsetUpdate(), 2);
				} else if (propName.equals("DefaultAccessType")) {
					sourceBean
							.setDefaultAccessType(proposedBean
									.getDefaultAccessType());
					sourceBean
							._conditionalUnset(update.isUnsetUpdate(), 3);
				} else if (propName.equals("FieldOverride")) {
					sourceBean
							.setFieldOverride(proposedBean
									.getFieldOverride());
					sourceBean
							._conditionalUnset(update.isUnsetUpdate(), 4);
				} else if (propName.equals("Files")) {
					sourceBean
							.setFiles(proposedBean
									.getFiles());
					sourceBean
							._conditionalUnset(update.isUnsetUpdate(), 1);
				} else if (propName.equals("Resources")) {
					sourceBean
							.setResources(proposedBean
									.getResources());
					sourceBean
							._conditionalUnset(update.isUnsetUpdate(), 8);
				} else if (propName.equals("StoreMode")) {
					sourceBean
							.setStoreMode(proposedBean
									.getStoreMode());
					sourceBean
							._conditionalUnset(update.isUnsetUpdate(), 6);
				} else if (propName.equals("Strict")) {
					sourceBean
							.setStrict(proposedBean
									.getStrict());
					sourceBean
							._conditionalUnset(update.isUnsetUpdate(), 7);
				} else if (propName.equals("Types")) {
					sourceBean
							.setTypes(proposedBean
									.getTypes());
					sourceBean
							._conditionalUnset(update.isUnsetUpdate(), 5);
				} else if (propName.equals("URLs")) {
					sourceBean
							.setURLs(proposedBean
									.getURLs());
					sourceBean
							._conditionalUnset(update.isUnsetUpdate(), 0);
				} else {
					// A name not handled in this class is passed to the superclass, which handles
					// inherited properties.
					super.applyPropertyUpdate(event,
							update);
				}
			} catch (RuntimeException runtimeException) {
				throw runtimeException;
			} catch (Exception exception) {
				throw (Error) (new AssertionError(
						"Impossible Exception")).initCause(exception);
			}
		}

		/**
		 * Copies onto the copy only properties that are set on this bean and are not named in the
		 * exclusion list. A null list excludes nothing. For example, with Files and URLs set and
		 * the list ["Files"], only URLs is copied.
		 */
		@Override
		protected AbstractDescriptorBean finishCopy(
				AbstractDescriptorBean copy, boolean flag,
				List excludeProps) {
			try {
				KodoPersistenceMetaDataFactoryBeanImpl impl = (KodoPersistenceMetaDataFactoryBeanImpl) copy;
				super.finishCopy(impl, flag,
						excludeProps);
				if ((excludeProps == null || !excludeProps.contains("ClasspathScan"))
						&& bean.isClasspathScanSet()) {
					impl
							.setClasspathScan(bean.getClasspathScan());
				}
				if ((excludeProps == null || !excludeProps.contains("DefaultAccessType"))
						&& bean.isDefaultAccessTypeSet()) {
					impl
							.setDefaultAccessType(bean.getDefaultAccessType());
				}
				if ((excludeProps == null || !excludeProps.contains("FieldOverride"))
						&& bean.isFieldOverrideSet()) {
					impl
							.setFieldOverride(bean.getFieldOverride());
				}
				if ((excludeProps == null || !excludeProps.contains("Files"))
						&& bean.isFilesSet()) {
					impl.setFiles(bean
							.getFiles());
				}
				if ((excludeProps == null || !excludeProps.contains("Resources"))
						&& bean.isResourcesSet()) {
					impl
							.setResources(bean.getResources());
				}
				if ((excludeProps == null || !excludeProps.contains("StoreMode"))
						&& bean.isStoreModeSet()) {
					impl
							.setStoreMode(bean.getStoreMode());
				}
				if ((excludeProps == null || !excludeProps.contains("Strict"))
						&& bean.isStrictSet()) {
					impl.setStrict(bean
							.getStrict());
				}
				if ((excludeProps == null || !excludeProps.contains("Types"))
						&& bean.isTypesSet()) {
					impl.setTypes(bean
							.getTypes());
				}
				if ((excludeProps == null || !excludeProps.contains("URLs"))
						&& bean.isURLsSet()) {
					impl.setURLs(bean
							.getURLs());
				}
				return impl;
			} catch (RuntimeException runtimeException) {
				throw runtimeException;
			} catch (Exception exception) {
				throw (Error) (new AssertionError(
						"Impossible Exception")).initCause(exception);
			}
		}

		@Override
		protected void inferSubTree(Class type, Object annotation) {
			super.inferSubTree(type, annotation);
		}

		protected Helper(KodoPersistenceMetaDataFactoryBeanImpl impl) {
			super(impl);
			bean = impl;
		}
	}

	/**
	 * Maps the nine indices to hyphenated element names and back. Any nested helper lookup is left
	 * entirely to the superclass.
	 */
	public static class SchemaHelper2 extends
			MetaDataFactoryBeanImpl.SchemaHelper2 implements
			weblogic.descriptor.internal.SchemaHelper {

		@Override
		public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(
				int propIndex) {
			switch (propIndex) {
			default:
				break;
			}
			return super.getSchemaHelper(propIndex);
		}

		/**
		 * The name's length is switched on first, so each name is compared with at most two
		 * candidates. For example, "store-mode" has length 10 and is only tested against
		 * "store-mode". "classpath-scan" and "field-override" both have length 14 and share one
		 * case.
		 */
		@Override
		public int getPropertyIndex(String name) {
			switch (name.length()) {
			case 4: // '\004'
				if (name.equals("urls")) {
					return 0;
				}
				break;

			case 5: // '\005'
				if (name.equals("files")) {
					return 1;
				}
				if (name.equals("types")) {
					return 5;
				}
				break;

			case 6: // '\006'
				if (name.equals("strict")) {
					return 7;
				}
				break;

			case 9: // '\t'
				if (name.equals("resources")) {
					return 8;
				}
				break;

			case 10: // '\n'
				if (name.equals("store-mode")) {
					return 6;
				}
				break;

			case 14: // '\016'
				if (name.equals("classpath-scan")) {
					return 2;
				}
				if (name.equals("field-override")) {
					return 4;
				}
				break;

			case 19: // '\023'
				if (name.equals("default-access-type")) {
					return 3;
				}
				break;
			}
			return super.getPropertyIndex(name);
		}

		/**
		 * Gives the same index-to-element-name mapping as _getElementName on the bean. The two
		 * must stay in step.
		 */
		@Override
		public String getElementName(int propIndex) {
			switch (propIndex) {
			case 0: // '\0'
				return "urls";

			case 1: // '\001'
				return "files";

			case 2: // '\002'
				return "classpath-scan";

			case 3: // '\003'
				return "default-access-type";

			case 4: // '\004'
				return "field-override";

			case 5: // '\005'
				return "types";

			case 6: // '\006'
				return "store-mode";

			case 7: // '\007'
				return "strict";

			case 8: // '\b'
				return "resources";
			}
			return super.getElementName(propIndex);
		}

		public SchemaHelper2() {
		}
	}

	/**
	 * The no-argument constructor also resets every property to its default through
	 * _initializeProperty(-1).
	 */
	public KodoPersistenceMetaDataFactoryBeanImpl() {
		_initializeProperty(-1);
	}

	/**
	 * Each bean creates its own Helper bound to itself, so hash, diff and copy work read this
	 * instance's fields.
	 */
	protected AbstractDescriptorBeanHelper _createHelper() {
		return new KodoPersistenceMetaDataFactoryBeanImpl.Helper(this);
	}

	/**
	 * Unlike _getSchemaHelper2, this returns a new SchemaHelper on every call.
	 */
	public Munger.SchemaHelper _getSchemaHelper() {
		return (new KodoPersistenceMetaDataFactoryBeanImpl.SchemaHelper());
	}

	public String _getElementName(int propIndex) {
		switch (propIndex) {
		case 0:
			return "urls";
		case 1:
			return "files";
		case 2:
			return "classpath-scan";
		case 3:
			return "default-access-type";
		case 4:
			return "field-override";
		case 5:
			return "types";
		case 6:
			return "store-mode";
		case 7:
			return "strict";
		case 8:
			return "resources";
		}
		return super._getElementName(propIndex);
	}

	/**
	 * If the index belongs to this class, _initializeProperty restores that field's default and
	 * the set mark is cleared. Otherwise _initializeProperty returns false and the superclass
	 * unsets the inherited property.
	 */
	protected void _unSet(int propIndex) {
		if (!_initializeProperty(propIndex)) {
			super._unSet(propIndex);
		} else {
			_markSet(propIndex, false);
		}
	}

	public boolean _isAnythingSet() {
		return super._isAnythingSet();
	}

	public void _validate() throws IllegalArgumentException {
		super._validate();
	}

	public Object _getKey() {
		return super._getKey();
	}

	/**
	 * With an index from 0 to 8, this resets only that field and returns true. With -1, it starts
	 * at case 2 and falls through every case, so all nine fields are reset in alphabetical order
	 * and true is returned. Any other index matches no case and returns false.
	 */
	private boolean _initializeProperty(int propIndex) {
		boolean single = propIndex > -1;
		if (!single)
			propIndex = 2;
		try {
			// Without an index, every property is reset by falling through all cases.
			switch (propIndex) {
			case 2:
				_ClasspathScan = null;
				if (single)
					return true;

			case 3:
				_DefaultAccessType = null;
				if (single)
					return true;

			case 4:
				// FieldOverride is the only property whose default is true. StoreMode defaults to
				// 0, Strict to false, and the string properties to null.
				_FieldOverride = true;
				if (single)
					return true;

			case 1:
				_Files = null;
				if (single)
					return true;

			case 8:
				_Resources = null;
				if (single)
					return true;

			case 6:
				_StoreMode = 0;
				if (single)
					return true;

			case 7:
				_Strict = false;
				if (single)
					return true;

			case 5:
				_Types = null;
				if (single)
					return true;

			case 0:
				_URLs = null;
				if (single)
					return true;
				break;
			}
			// This is reached only when an index matched no case, or when all fields were reset
			// with -1.
			if (single) {
				return false;
			}
			return true;
		} catch (RuntimeException runtimeException) {
			throw runtimeException;
		} catch (Exception exception) {
			throw (Error) (new AssertionError(
					"Impossible Exception")).initCause(exception);
		}
	}

	/**
	 * Backing fields for properties 0 to 8. They are read and written only through the accessors,
	 * the Helper and _initializeProperty.
	 */
	private String _ClasspathScan;
	private String _DefaultAccessType;
	private boolean _FieldOverride;
	private String _Files;
	private String _Resources;
	private int _StoreMode;
	private boolean _Strict;
	private String _Types;
	private String _URLs;

	/**
	 * Describes the shape of each property by index. None of the nine is a bean or an array, and
	 * name lookup mirrors SchemaHelper2.
	 */
	public static class SchemaHelper extends
			MetaDataFactoryBeanImpl.SchemaHelper implements
			Munger.SchemaHelper {

		@Override
		public boolean isBean(int propIndex) {
			switch (propIndex) {
			}
			return super.isBean(propIndex);
		}

		/**
		 * All nine properties hold a single value, so each returns false here. Indices outside 0
		 * to 8 are answered by the superclass.
		 */
		@Override
		public boolean isArray(int propIndex) {
			switch (propIndex) {
			case 0: // '\0'
				return false;

			case 1: // '\001'
				return false;

			case 2: // '\002'
				return false;

			case 3: // '\003'
				return false;

			case 4: // '\004'
				return false;

			case 5: // '\005'
				return false;

			case 6: // '\006'
				return false;

			case 7: // '\007'
				return false;

			case 8: // '\b'
				return false;
			}
			return super.isArray(propIndex);
		}

		/**
		 * Works the same way as SchemaHelper2.getPropertyIndex, grouping candidates by name length
		 * and passing unknown names to the superclass.
		 */
		@Override
		public int getPropertyIndex(String name) {
			switch (name.length()) {
			case 4: // '\004'
				if (name.equals("urls")) {
					return 0;
				}
				break;

			case 5: // '\005'
				if (name.equals("files")) {
					return 1;
				}
				if (name.equals("types")) {
					return 5;
				}
				break;

			case 6: // '\006'
				if (name.equals("strict")) {
					return 7;
				}
				break;

			case 9: // '\t'
				if (name.equals("resources")) {
					return 8;
				}
				break;

			case 10: // '\n'
				if (name.equals("store-mode")) {
					return 6;
				}
				break;

			case 14: // '\016'
				if (name.equals("classpath-scan")) {
					return 2;
				}
				if (name.equals("field-override")) {
					return 4;
				}
				break;

			case 19: // '\023'
				if (name.equals("default-access-type")) {
					return 3;
				}
				break;
			}
			return super.getPropertyIndex(name);
		}

		/**
		 * No index has its own nested helper, so every index, including 0 to 8, is resolved by the
		 * superclass.
		 */
		@Override
		public Munger.SchemaHelper getSchemaHelper(int propIndex) {
			switch (propIndex) {
			case 2: // '\002'
				break;

			case 0: // '\0'
				break;

			case 1: // '\001'
				break;

			case 3: // '\003'
				break;

			case 4: // '\004'
				break;

			case 5: // '\005'
				break;

			case 6: // '\006'
				break;

			case 7: // '\007'
				break;

			case 8: // '\b'
				break;
			}
			return super.getSchemaHelper(propIndex);
		}

		public SchemaHelper() {
		}
	}

}
