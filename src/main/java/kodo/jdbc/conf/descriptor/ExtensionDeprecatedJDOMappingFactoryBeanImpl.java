/*
 * Holds nine persistence-mapping settings (four string lists, a scan flag, a store mode, a strict
 * flag, a schema-validation flag and a resource list) as a descriptor bean layered on
 * MappingFactoryBeanImpl, with property slots 0 to 8 added to the inherited ones. Each setter
 * records the old and new value through _postSet under that slot index, and the isXSet methods
 * read the same slot, so "set" is tracked apart from the value itself. The nested Helper uses
 * those set flags for hashing, diffing, applying updates and copying. SchemaHelper and
 * SchemaHelper2 map XML element names to slot indices, and anything outside 0 to 8 goes to the
 * superclass.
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
import weblogic.descriptor.internal.Munger;
import weblogic.utils.collections.CombinedIterator;

public class ExtensionDeprecatedJDOMappingFactoryBeanImpl extends
		MappingFactoryBeanImpl implements
		ExtensionDeprecatedJDOMappingFactoryBean, Serializable {
	/**
	 * The fields have no initializers; _initializeProperty gives them their defaults, so a default
	 * change belongs there, not here.
	 */
	private String _ClasspathScan;
	private String _Files;
	private String _Resources;
	private boolean _ScanTopDown;
	/**
	 * Defaults to 0; the code puts no bound on it, and any int goes through setStoreMode.
	 */
	private int _StoreMode;
	/**
	 * The only property whose default is not null, false or 0: _initializeProperty sets it to
	 * true.
	 */
	private boolean _Strict;
	private String _Types;
	private String _URLs;
	private boolean _UseSchemaValidation;

	/**
	 * Fills in all nine defaults without marking any of them as set.
	 */
	public ExtensionDeprecatedJDOMappingFactoryBeanImpl() {
		this._initializeProperty(-1);
	}

	/**
	 * Defaults are applied after super(parent, index), so these nine fields hold defaults once
	 * construction ends.
	 */
	public ExtensionDeprecatedJDOMappingFactoryBeanImpl(DescriptorBean parent, int index) {
		super(parent, index);
		this._initializeProperty(-1);
	}

	public boolean getUseSchemaValidation() {
		return this._UseSchemaValidation;
	}

	public boolean isUseSchemaValidationSet() {
		return this._isSet(0);
	}

	/**
	 * Slot 0 here must match index 0 in isUseSchemaValidationSet, Helper, _getElementName and both
	 * schema helpers.
	 */
	public void setUseSchemaValidation(boolean value) {
		boolean oldValue = this._UseSchemaValidation;
		this._UseSchemaValidation = value;
		this._postSet(0, oldValue, value);
	}

	public String getURLs() {
		return this._URLs;
	}

	public boolean isURLsSet() {
		return this._isSet(1);
	}

	public void setURLs(String value) {
		// Strings are trimmed before being stored and compared, so " a.jdo " is kept as "a.jdo";
		// null stays null and is not turned into an empty string.
		value = value == null ? null : value.trim();
		String oldValue = this._URLs;
		this._URLs = value;
		this._postSet(1, oldValue, value);
	}

	public String getFiles() {
		return this._Files;
	}

	public boolean isFilesSet() {
		return this._isSet(2);
	}

	public void setFiles(String value) {
		value = value == null ? null : value.trim();
		String oldValue = this._Files;
		this._Files = value;
		this._postSet(2, oldValue, value);
	}

	public String getClasspathScan() {
		return this._ClasspathScan;
	}

	public boolean isClasspathScanSet() {
		return this._isSet(3);
	}

	public void setClasspathScan(String value) {
		value = value == null ? null : value.trim();
		String oldValue = this._ClasspathScan;
		this._ClasspathScan = value;
		this._postSet(3, oldValue, value);
	}

	public String getTypes() {
		return this._Types;
	}

	public boolean isTypesSet() {
		return this._isSet(4);
	}

	public void setTypes(String value) {
		value = value == null ? null : value.trim();
		String oldValue = this._Types;
		this._Types = value;
		this._postSet(4, oldValue, value);
	}

	public int getStoreMode() {
		return this._StoreMode;
	}

	public boolean isStoreModeSet() {
		return this._isSet(5);
	}

	/**
	 * Passes the old value too, even when it equals the new one; what _postSet does with an
	 * unchanged value is up to the superclass.
	 */
	public void setStoreMode(int value) {
		int oldValue = this._StoreMode;
		this._StoreMode = value;
		this._postSet(5, oldValue, value);
	}

	public boolean getStrict() {
		return this._Strict;
	}

	public boolean isStrictSet() {
		return this._isSet(6);
	}

	public void setStrict(boolean value) {
		boolean oldValue = this._Strict;
		this._Strict = value;
		this._postSet(6, oldValue, value);
	}

	public String getResources() {
		return this._Resources;
	}

	public boolean isResourcesSet() {
		return this._isSet(7);
	}

	public void setResources(String value) {
		value = value == null ? null : value.trim();
		String oldValue = this._Resources;
		this._Resources = value;
		this._postSet(7, oldValue, value);
	}

	public boolean getScanTopDown() {
		return this._ScanTopDown;
	}

	public boolean isScanTopDownSet() {
		return this._isSet(8);
	}

	public void setScanTopDown(boolean value) {
		boolean oldValue = this._ScanTopDown;
		this._ScanTopDown = value;
		this._postSet(8, oldValue, value);
	}

	public Object _getKey() {
		return super._getKey();
	}

	public void _validate() throws IllegalArgumentException {
		super._validate();
	}

	/**
	 * _initializeProperty returns true only for this class's slots 0 to 8, which get their default
	 * back and are marked not set; any other index is an inherited slot and goes to super._unSet.
	 */
	protected void _unSet(int index) {
		if (!(this._initializeProperty(index)))
			super._unSet(index);
		else
			this._markSet(index, false);
	}

	protected AbstractDescriptorBeanHelper _createHelper() {
		return new Helper(this);
	}

	public boolean _isAnythingSet() {
		return super._isAnythingSet();
	}

	// Resets a single property to its default, or all of them (falling through) when index is -1.
	private boolean _initializeProperty(int index) {
		// When index is -1, it becomes 3 because case 3 is the first label in the switch, so
		// falling through reaches every later case and resets all nine fields.
		boolean single = index > -1;
		if (!(single))
			index = 3;
		try {
			// Cases are ordered by property name, not by index: ClasspathScan(3), Files(2),
			// Resources(7), ScanTopDown(8), StoreMode(5), Strict(6), Types(4), URLs(1),
			// UseSchemaValidation(0).
			switch (index) {
			case 3:
				this._ClasspathScan = null;
				if (single)
					return true;
			case 2:
				this._Files = null;
				if (single)
					return true;
			case 7:
				this._Resources = null;
				if (single)
					return true;
			case 8:
				this._ScanTopDown = false;
				if (single)
					return true;
			case 5:
				this._StoreMode = 0;
				if (single)
					return true;
			case 6:
				this._Strict = true;
				if (single)
					return true;
			case 4:
				this._Types = null;
				if (single)
					return true;
			case 1:
				this._URLs = null;
				if (single)
					return true;
			case 0:
				this._UseSchemaValidation = false;
				if (single)
					return true;
				// Reached only in the reset-all pass, after the last field, so every field has
				// been reset.
				break;
			default:
				break;
			}
			// The reset-all pass reports true; a single index above 8 falls to default and returns
			// false, which tells _unSet to defer to the superclass.
			if (!(single))
				return true;
		} catch (RuntimeException re) {
			throw re;
		} catch (Exception e) {
			throw (Error) new AssertionError("Impossible Exception").initCause(e);
		}
		return false;
	}

	/**
	 * Keeps a typed reference to its owner so it can call this class's getters and isXSet methods
	 * without casting.
	 */
	protected static class Helper extends MappingFactoryBeanImpl.Helper {
		private ExtensionDeprecatedJDOMappingFactoryBeanImpl bean;

		protected Helper(ExtensionDeprecatedJDOMappingFactoryBeanImpl owner) {
			super(owner);
			this.bean = owner;
		}

		/**
		 * Names here must equal the strings used in getPropertyIndex, computeDiff,
		 * applyPropertyUpdate and finishCopy, because those methods match properties by name.
		 */
		public String getPropertyName(int index) {
			switch (index) {
			case 0:
				return "UseSchemaValidation";
			case 1:
				return "URLs";
			case 2:
				return "Files";
			case 3:
				return "ClasspathScan";
			case 4:
				return "Types";
			case 5:
				return "StoreMode";
			case 6:
				return "Strict";
			case 7:
				return "Resources";
			case 8:
				return "ScanTopDown";
			}

			return super.getPropertyName(index);
		}

		/**
		 * Exact, case-sensitive match; an unknown name goes to the superclass, and a null name
		 * throws NullPointerException at the first equals call.
		 */
		public int getPropertyIndex(String name) {
			if (name.equals("ClasspathScan"))
				return 3;
			if (name.equals("Files"))
				return 2;
			if (name.equals("Resources"))
				return 7;
			if (name.equals("ScanTopDown"))
				return 8;
			if (name.equals("StoreMode"))
				return 5;
			if (name.equals("Strict"))
				return 6;
			if (name.equals("Types"))
				return 4;
			if (name.equals("URLs"))
				return 1;
			if (name.equals("UseSchemaValidation"))
				return 0;
			return super.getPropertyIndex(name);
		}

		/**
		 * None of the nine properties is a child bean, so the combined iterator is built over an
		 * empty list.
		 */
		public Iterator getChildren() {
			ArrayList children = new ArrayList();
			return new CombinedIterator(children);
		}

		/**
		 * The hash covers only properties that are set: a property explicitly set to its default
		 * changes the hash, while an unset one adds nothing.
		 */
		protected long computeHashValue(CRC32 crc) {
			try {
				StringBuffer buffer = new StringBuffer();
				// The superclass works on the same CRC32 first; its result is folded into the text
				// only when it is nonzero.
				long parentHash = super.computeHashValue(crc);
				if (parentHash != 0L)
					buffer.append(String.valueOf(parentHash));
				// Each set property adds its name and then its value, in name order. For example,
				// with a parent hash of 0 and only Strict set to false, the text is "Strictfalse".
				if (this.bean.isClasspathScanSet()) {
					buffer.append("ClasspathScan");
					buffer.append(String.valueOf(this.bean
							.getClasspathScan()));
				}
				if (this.bean.isFilesSet()) {
					buffer.append("Files");
					buffer.append(String.valueOf(this.bean
							.getFiles()));
				}
				if (this.bean.isResourcesSet()) {
					buffer.append("Resources");
					buffer.append(String.valueOf(this.bean
							.getResources()));
				}
				if (this.bean.isScanTopDownSet()) {
					buffer.append("ScanTopDown");
					buffer.append(String.valueOf(this.bean
							.getScanTopDown()));
				}
				if (this.bean.isStoreModeSet()) {
					buffer.append("StoreMode");
					buffer.append(String.valueOf(this.bean
							.getStoreMode()));
				}
				if (this.bean.isStrictSet()) {
					buffer.append("Strict");
					buffer.append(String.valueOf(this.bean
							.getStrict()));
				}
				if (this.bean.isTypesSet()) {
					buffer.append("Types");
					buffer.append(String.valueOf(this.bean
							.getTypes()));
				}
				if (this.bean.isURLsSet()) {
					buffer.append("URLs");
					buffer.append(String.valueOf(this.bean.getURLs()));
				}
				if (this.bean.isUseSchemaValidationSet()) {
					buffer.append("UseSchemaValidation");
					buffer.append(String.valueOf(this.bean
							.getUseSchemaValidation()));
				}
				// getBytes() uses the platform default charset, so non-ASCII values may produce
				// different hashes on different platforms.
				crc.update(buffer.toString().getBytes());
				return crc.getValue();
			} catch (Exception e) {
				throw (Error) new AssertionError("Impossible Exception").initCause(e);
			}
		}

		/**
		 * Compares all nine values pairwise, including unset ones, in the same name order used for
		 * hashing.
		 */
		protected void computeDiff(AbstractDescriptorBean other) {
			try {
				super.computeDiff(other);
				// This cast sits inside the catch of Exception, so a bean of another type ends up
				// as an AssertionError rather than a ClassCastException.
				ExtensionDeprecatedJDOMappingFactoryBeanImpl otherBean = (ExtensionDeprecatedJDOMappingFactoryBeanImpl) other;
				computeDiff("ClasspathScan", this.bean.getClasspathScan(),
						otherBean
								.getClasspathScan(), false);
				computeDiff("Files", this.bean.getFiles(),
						otherBean
								.getFiles(), false);
				computeDiff("Resources", this.bean.getResources(),
						otherBean
								.getResources(), false);
				computeDiff("ScanTopDown", this.bean.getScanTopDown(),
						otherBean
								.getScanTopDown(), false);
				computeDiff("StoreMode", this.bean.getStoreMode(),
						otherBean
								.getStoreMode(), false);
				computeDiff("Strict", this.bean.getStrict(),
						otherBean
								.getStrict(), false);
				computeDiff("Types", this.bean.getTypes(),
						otherBean
								.getTypes(), false);
				computeDiff("URLs", this.bean.getURLs(),
						otherBean
								.getURLs(), false);
				computeDiff("UseSchemaValidation", this.bean
						.getUseSchemaValidation(),
						otherBean
								.getUseSchemaValidation(), false);
			} catch (Exception e) {
				throw (Error) new AssertionError("Impossible Exception").initCause(e);
			}
		}

		/**
		 * Copies the one named property from the proposed bean onto the source bean; names it does
		 * not know go to the superclass.
		 */
		protected void applyPropertyUpdate(BeanUpdateEvent event,
				BeanUpdateEvent.PropertyUpdate update) {
			try {
				ExtensionDeprecatedJDOMappingFactoryBeanImpl source = (ExtensionDeprecatedJDOMappingFactoryBeanImpl) event
						.getSourceBean();
				ExtensionDeprecatedJDOMappingFactoryBeanImpl proposed = (ExtensionDeprecatedJDOMappingFactoryBeanImpl) event
						.getProposedBean();
				String propertyName = update.getPropertyName();
				// Derived updates are skipped entirely, so no value is copied for them.
				if (update.isDerivedUpdate())
					return;
				if (propertyName.equals("ClasspathScan")) {
					source
							.setClasspathScan(proposed
									.getClasspathScan());
					// The unset step comes after the setter, so an unset update leaves the field
					// at its default and marked not set, not at the value that was just copied.
					source
							._conditionalUnset(update
									.isUnsetUpdate(), 3);
				} else if (propertyName.equals("Files")) {
					source
							.setFiles(proposed
									.getFiles());
					source
							._conditionalUnset(update
									.isUnsetUpdate(), 2);
				} else if (propertyName.equals("Resources")) {
					source
							.setResources(proposed
									.getResources());
					source
							._conditionalUnset(update
									.isUnsetUpdate(), 7);
				} else if (propertyName.equals("ScanTopDown")) {
					source
							.setScanTopDown(proposed
									.getScanTopDown());
					source
							._conditionalUnset(update
									.isUnsetUpdate(), 8);
				} else if (propertyName.equals("StoreMode")) {
					source
							.setStoreMode(proposed
									.getStoreMode());
					source
							._conditionalUnset(update
									.isUnsetUpdate(), 5);
				} else if (propertyName.equals("Strict")) {
					source
							.setStrict(proposed
									.getStrict());
					source
							._conditionalUnset(update
									.isUnsetUpdate(), 6);
				} else if (propertyName.equals("Types")) {
					source
							.setTypes(proposed
									.getTypes());
					source
							._conditionalUnset(update
									.isUnsetUpdate(), 4);
				} else if (propertyName.equals("URLs")) {
					source
							.setURLs(proposed
									.getURLs());
					source
							._conditionalUnset(update
									.isUnsetUpdate(), 1);
				} else if (propertyName.equals("UseSchemaValidation")) {
					source
							.setUseSchemaValidation(proposed
									.getUseSchemaValidation());
					source
							._conditionalUnset(update
									.isUnsetUpdate(), 0);
				} else {
					// A name this class does not know, including any inherited property, is
					// applied by MappingFactoryBeanImpl.Helper.
					super.applyPropertyUpdate(event, update);
				}
			} catch (RuntimeException re) {
				// Runtime failures from the setters or casts pass through unchanged; only checked
				// exceptions are wrapped.
				throw re;
			} catch (Exception e) {
				throw (Error) new AssertionError("Impossible Exception").initCause(e);
			}
		}

		/**
		 * The superclass copies inherited state first; then each of this class's properties is
		 * copied only when set here and not named in the excluded list.
		 */
		protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean copy,
				boolean flag, List excluded) {
			try {
				ExtensionDeprecatedJDOMappingFactoryBeanImpl target = (ExtensionDeprecatedJDOMappingFactoryBeanImpl) copy;
				super.finishCopy(target,
						flag, excluded);
				// A null excluded list means nothing is excluded; a property that is unset or
				// excluded keeps whatever default the copy already holds.
				if (((excluded == null) || (!(excluded
						.contains("ClasspathScan"))))
						&& (this.bean.isClasspathScanSet()))
					target
							.setClasspathScan(this.bean.getClasspathScan());
				if (((excluded == null) || (!(excluded
						.contains("Files")))) && (this.bean.isFilesSet()))
					target
							.setFiles(this.bean.getFiles());
				if (((excluded == null) || (!(excluded
						.contains("Resources")))) && (this.bean.isResourcesSet()))
					target
							.setResources(this.bean.getResources());
				if (((excluded == null) || (!(excluded
						.contains("ScanTopDown")))) && (this.bean.isScanTopDownSet()))
					target
							.setScanTopDown(this.bean.getScanTopDown());
				if (((excluded == null) || (!(excluded
						.contains("StoreMode")))) && (this.bean.isStoreModeSet()))
					target
							.setStoreMode(this.bean.getStoreMode());
				if (((excluded == null) || (!(excluded
						.contains("Strict")))) && (this.bean.isStrictSet()))
					target
							.setStrict(this.bean.getStrict());
				if (((excluded == null) || (!(excluded
						.contains("Types")))) && (this.bean.isTypesSet()))
					target
							.setTypes(this.bean.getTypes());
				if (((excluded == null) || (!(excluded.contains("URLs"))))
						&& (this.bean.isURLsSet()))
					target
							.setURLs(this.bean.getURLs());
				if (((excluded == null) || (!(excluded
						.contains("UseSchemaValidation")))) && (this.bean.isUseSchemaValidationSet()))
					target
							.setUseSchemaValidation(this.bean
									.getUseSchemaValidation());
				// Returns the same object it was passed as copy, now filled in.
				return target;
			} catch (RuntimeException re) {
				throw re;
			} catch (Exception e) {
				throw (Error) new AssertionError("Impossible Exception").initCause(e);
			}
		}

		/**
		 * No subtree of its own is inferred; the call goes straight to the superclass.
		 */
		protected void inferSubTree(Class clazz, Object annotation) {
			super.inferSubTree(clazz, annotation);
		}
	}

	/**
	 * Returns a new SchemaHelper on each call, unlike _getSchemaHelper2, which returns one shared
	 * instance.
	 */
	public Munger.SchemaHelper _getSchemaHelper() {
		return new SchemaHelper();
	}

	/**
	 * Hyphenated lower-case XML element names; index 1 maps to "urls", not "u-r-ls". These must
	 * agree with both schema helpers' getPropertyIndex.
	 */
	public String _getElementName(int index) {
		switch (index) {
		case 0:
			return "use-schema-validation";
		case 1:
			return "urls";
		case 2:
			return "files";
		case 3:
			return "classpath-scan";
		case 4:
			return "types";
		case 5:
			return "store-mode";
		case 6:
			return "strict";
		case 7:
			return "resources";
		case 8:
			return "scan-top-down";
		}

		return super._getElementName(index);
	}

	public static class SchemaHelper extends MappingFactoryBeanImpl.SchemaHelper
			implements Munger.SchemaHelper {
		/**
		 * Switches on length first so that only names of matching length are compared. For
		 * example, "store-mode" has length 10 and returns 5, while a 10-character name that is not
		 * "store-mode" falls through to the superclass.
		 */
		public int getPropertyIndex(String elementName) {
			int length = elementName.length();
			switch (length) {
			case 4:
				if (elementName.equals("urls"))
					return 1;
				break;
			case 5:
				if (elementName.equals("files"))
					return 2;
				if (elementName.equals("types"))
					return 4;
				break;
			case 6:
				if (elementName.equals("strict"))
					return 6;
				break;
			case 9:
				if (elementName.equals("resources"))
					return 7;
				break;
			case 10:
				if (elementName.equals("store-mode"))
					return 5;
				break;
			case 13:
				if (elementName.equals("scan-top-down"))
					return 8;
				break;
			case 14:
				if (elementName.equals("classpath-scan"))
					return 3;
				break;
			case 21:
				if (elementName.equals("use-schema-validation"))
					return 0;
				break;
			}

			return super.getPropertyIndex(elementName);
		}

		/**
		 * All nine properties hold one value each, not repeated elements.
		 */
		public boolean isArray(int index) {
			switch (index) {
			case 0:
				return false;
			case 1:
				return false;
			case 2:
				return false;
			case 3:
				return false;
			case 4:
				return false;
			case 5:
				return false;
			case 6:
				return false;
			case 7:
				return false;
			case 8:
				return false;
			}

			return super.isArray(index);
		}

		/**
		 * The switch has no cases because none of the nine properties is a nested bean; every
		 * index is answered by the superclass.
		 */
		public boolean isBean(int index) {
			switch (index) {
			}

			return super.isBean(index);
		}

		public Munger.SchemaHelper getSchemaHelper(int index) {
			switch (index) {
			}

			return super.getSchemaHelper(index);
		}

	}

	/**
	 * Created once when the class loads and shared by every instance; it has no fields, so sharing
	 * it carries no per-bean state.
	 */
	private static SchemaHelper2 _schemaHelper;

	static {
		_schemaHelper = new SchemaHelper2();
	}

	public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
		return _schemaHelper;
	}

	/**
	 * Repeats the element-name mapping of SchemaHelper and _getElementName; the three tables must
	 * be changed together or parsing and writing will disagree.
	 */
	public static class SchemaHelper2 extends MappingFactoryBeanImpl.SchemaHelper2 implements
			weblogic.descriptor.internal.SchemaHelper {
		public int getPropertyIndex(String elementName) {
			int length = elementName.length();
			switch (length) {
			case 4:
				if (elementName.equals("urls"))
					return 1;
				break;
			case 5:
				if (elementName.equals("files"))
					return 2;
				if (elementName.equals("types"))
					return 4;
				break;
			case 6:
				if (elementName.equals("strict"))
					return 6;
				break;
			case 9:
				if (elementName.equals("resources"))
					return 7;
				break;
			case 10:
				if (elementName.equals("store-mode"))
					return 5;
				break;
			case 13:
				if (elementName.equals("scan-top-down"))
					return 8;
				break;
			case 14:
				if (elementName.equals("classpath-scan"))
					return 3;
				break;
			case 21:
				if (elementName.equals("use-schema-validation"))
					return 0;
				break;
			}

			return super.getPropertyIndex(elementName);
		}

		/**
		 * No property here has its own schema helper, so every index is answered by the
		 * superclass.
		 */
		public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int index) {
			switch (index) {
			}

			return super.getSchemaHelper(index);
		}

		/**
		 * Same index-to-name table as _getElementName on the bean itself, so the two must stay
		 * identical.
		 */
		public String getElementName(int index) {
			switch (index) {
			case 0:
				return "use-schema-validation";
			case 1:
				return "urls";
			case 2:
				return "files";
			case 3:
				return "classpath-scan";
			case 4:
				return "types";
			case 5:
				return "store-mode";
			case 6:
				return "strict";
			case 7:
				return "resources";
			case 8:
				return "scan-top-down";
			}

			return super.getElementName(index);
		}

	}
}
