/*
 * Descriptor bean for an admin object instance with four properties, each known by a fixed index:
 * JNDIName 0, ResourceLink 1, the nested ConfigPropertiesBean child Properties 2, and Id 3.
 * Setters trim strings and report the old and new value to _postSet under that index. The same
 * index is mapped to XML element names by _getElementName, SchemaHelper and SchemaHelper2, and to
 * Java property names by Helper, so all of them must agree. Helper reads the bean to hash it, diff
 * it, copy it, walk its child and apply update events. _initializeProperty resets fields to null,
 * both on construction and when a property is unset.
 */
package weblogic.j2ee.descriptor.wl;

import java.io.Serializable;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.CRC32;

import javax.management.InvalidAttributeValueException;

import weblogic.descriptor.BeanAlreadyExistsException;
import weblogic.descriptor.BeanRemoveRejectedException;
import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper2;
import weblogic.descriptor.internal.Munger;
import weblogic.utils.collections.ArrayIterator;
import weblogic.utils.collections.CombinedIterator;

/**
 * Implementation of the <code>AdminObjectInstanceBean</code> interface.
 */
public class AdminObjectInstanceBeanImpl extends AbstractDescriptorBean implements
		AdminObjectInstanceBean, Serializable {

	/**
	 * Every field starts as null through _initializeProperty, and its set state is queried through
	 * _isSet with its index rather than by testing the field.
	 */
	private String _Id;
	private String _JNDIName;
	private ConfigPropertiesBean _Properties;
	private String _ResourceLink;

	/**
	 * Constructor
	 */
	public AdminObjectInstanceBeanImpl() {
		// Passing -1 makes _initializeProperty null all four properties rather than a single one.
		_initializeProperty(-1);
	}

	/**
	 * Constructor
	 */
	public AdminObjectInstanceBeanImpl(DescriptorBean parent,
			int propIndex) {
		super(parent, propIndex);
		// As in the no-argument constructor, all four properties are reset after the superclass
		// constructor has taken the parent.
		_initializeProperty(-1);
	}

	/**
	 * Getter method for the <code>JNDIName</code> property.
	 */
	public String getJNDIName() {
		return _JNDIName;
	}

	/**
	 * Returns true if the given property is set.
	 */
	public boolean isJNDINameSet() {
		// Index 0 must stay the same as in setJNDIName, _getElementName(0) and
		// Helper.getPropertyIndex("JNDIName").
		return _isSet(0);
	}

	/**
	 * Setter method for the <code>JNDIName</code> property.
	 */
	public void setJNDIName(String value) {
		String oldVal = _JNDIName;

		// Surrounding whitespace is dropped, so " a b " is stored as "a b"; null passes through
		// untouched and clears the value.
		value = value == null ? null : value.trim();
		_JNDIName = value;
		// The old value is captured before assignment so _postSet receives both sides of the
		// change.
		_postSet(0, oldVal, value);
	}

	/**
	 * Getter method for the <code>ResourceLink</code> property.
	 */
	public String getResourceLink() {
		return _ResourceLink;
	}

	/**
	 * Returns true if the given property is set.
	 */
	public boolean isResourceLinkSet() {
		return _isSet(1);
	}

	/**
	 * Setter method for the <code>ResourceLink</code> property.
	 */
	public void setResourceLink(String value) {
		String oldVal = _ResourceLink;

		// Same trimming rule as JNDIName, reported under index 1.
		value = value == null ? null : value.trim();
		_ResourceLink = value;
		_postSet(1, oldVal, value);
	}

	/**
	 * Getter method for the <code>Properties</code> property.
	 */
	public ConfigPropertiesBean getProperties() {
		return _Properties;
	}

	/**
	 * Returns true if the given property is set.
	 */
	public boolean isPropertiesSet() {
		return _isSet(2);
	}

	/**
	 * Setter method for the <code>Properties</code> property.
	 */
	public void setProperties(ConfigPropertiesBean value)
			throws InvalidAttributeValueException {

		// Only one Properties child may exist: a different non-null bean while one is present
		// throws BeanAlreadyExistsException, while setting the same instance again or setting null
		// passes.
		if ((value != null) && (getProperties() != null)
				&& (value != getProperties()))
			throw new BeanAlreadyExistsException(getProperties() + " has already been created");

		if (value != null) {
			// The cast requires the value to extend AbstractDescriptorBean, as
			// ConfigPropertiesBeanImpl does; any other implementation fails with
			// ClassCastException.
			AbstractDescriptorBean newlyCreated = (AbstractDescriptorBean) value;
			// Registration with the reference manager and _postCreate run only when _setParent
			// returns true.
			if (_setParent(newlyCreated, this, 2)) {
				_getReferenceManager().registerBean(newlyCreated, false);
				_postCreate(newlyCreated);
			}
		}

		// The field is replaced even when value is null, which is how destroyProperties clears the
		// child.
		ConfigPropertiesBean oldVal = _Properties;
		_Properties = value;
		_postSet(2, oldVal, value);
	}

	/**
	 * Creates a new bean of type <code>ConfigPropertiesBeanImpl</code>,
	 * and sets the <code>Properties</code> property to that bean.
	 */
	public ConfigPropertiesBean createProperties() {
		// The new child is built with this bean as its parent and a transient index of -1 before
		// being installed.
		ConfigPropertiesBeanImpl _val = new ConfigPropertiesBeanImpl(this, -1);
		try {
			setProperties(_val);
			return _val;
		} catch (Exception e) {
			// Runtime exceptions pass unchanged; checked ones, such as the
			// InvalidAttributeValueException that setProperties declares, are wrapped because this
			// method declares none.
			if (e instanceof RuntimeException)
				throw (RuntimeException) e;
			throw new UndeclaredThrowableException(e);
		}
	}

	/**
	 * Removes the current <code>Properties</code> bean, unless other beans
	 * still refer to it.
	 */
	public void destroyProperties(ConfigPropertiesBean value) {
		try {
			AbstractDescriptorBean _old_val = (AbstractDescriptorBean) _Properties;
			if (_old_val == null)
				return;

			// If any other bean still resolves a reference to the child, removal is refused with
			// BeanRemoveRejectedException and nothing is changed.
			List _ref = _getReferenceManager().getResolvedReferences(
					_old_val);
			if (_ref != null && _ref.size() > 0)
				throw new BeanRemoveRejectedException(_old_val, _ref);

			// The order is unregister, mark destroyed, then setProperties(null), which clears the
			// field and posts the change under index 2.
			_getReferenceManager().unregisterBean(_old_val);
			_markDestroyed(_old_val);
			setProperties(null);
		} catch (Exception e) {
			if (e instanceof RuntimeException)
				throw (RuntimeException) e;
			throw new UndeclaredThrowableException(e);
		}
	}

	/**
	 * Getter method for the <code>Id</code> property.
	 */
	public String getId() {
		return _Id;
	}

	/**
	 * Returns true if the given property is set.
	 */
	public boolean isIdSet() {
		return _isSet(3);
	}

	/**
	 * Setter method for the <code>Id</code> property.
	 */
	public void setId(String value) {
		String oldVal = _Id;

		// Same trimming rule as the other string setters, reported under index 3.
		value = value == null ? null : value.trim();
		_Id = value;
		_postSet(3, oldVal, value);
	}

	/**
	 * Get the key
	 */
	public Object _getKey() {
		// JNDIName is the key, matching _hasKey returning true and SchemaHelper2.isKey(0).
		return getJNDIName();
	}

	public void _validate() throws IllegalArgumentException {
		super._validate();
	}

	public boolean _hasKey() {
		return true;
	}

	/**
	 * Determines whether the element read by the given event is this bean's
	 * key, by comparing its xpath with that of the key property.
	 */
	public boolean _isPropertyAKey(Munger.ReaderEventInfo info) {
		String propertyName = info.getElementName();
		// Dispatching on length first means equals runs only for 9-character names; only
		// "jndi-name" is checked here and every other name is delegated.
		switch (propertyName.length()) {
		case (9):
			if (propertyName.equals("jndi-name")) {
				// True only when the read element's xpath matches the xpath of this bean's
				// jndi-name property.
				return info.compareXpaths(_getPropertyXpath("jndi-name"));
			} else {
				return super._isPropertyAKey(info);
			}
		default:
			return super._isPropertyAKey(info);
		}
	}

	protected void _unSet(int index) {
		// For indices 0 to 3 _initializeProperty nulls the field and returns true, so only the set
		// flag is cleared here; any other index goes to the superclass.
		if (!_initializeProperty(index))
			super._unSet(index);
		else
			_markSet(index, false);
	}

	protected AbstractDescriptorBeanHelper _createHelper() {
		return new Helper(this);
	}

	public boolean _isAnythingSet() {
		return super._isAnythingSet();
	}

	/**
	 * Resets the property at the given index, or every property when the
	 * index is -1. Returns false if the index is not one of this bean's.
	 */
	private boolean _initializeProperty(int propIndex) {
		// Any negative index means resetting everything, which starts at case 3.
		boolean isAll = propIndex <= -1;
		if (isAll)
			propIndex = 3;

		try {
			// The cases rely on fall-through: a full reset enters at 3 and runs through 0, 2 and
			// 1, nulling all four fields, while a single index returns after its own field. For
			// example, index 2 nulls only _Properties and returns true, and index 7 reaches
			// default and returns false.
			switch (propIndex) {
			case 3:
				_Id = null;
				if (!isAll)
					return true;
			case 0:
				_JNDIName = null;
				if (!isAll)
					return true;
			case 2:
				_Properties = null;
				if (!isAll)
					return true;
			case 1:
				_ResourceLink = null;
				if (!isAll)
					return true;
				break;
			default:
				break;
			}
			if (isAll)
				return true;
			return false;
		} catch (RuntimeException re) {
			throw re;
		} catch (Exception e) {
			// Checked exceptions are rethrown as AssertionError, keeping the original as the
			// cause.
			throw (Error) (new AssertionError("Impossible Exception")
					.initCause(e));
		}
	}

	/**
	 * Returns the Munger SchemaHelper object
	 */
	public Munger.SchemaHelper _getSchemaHelper() {
		// A new SchemaHelper is built on every call, whereas _getSchemaHelper2 returns one shared
		// static instance.
		return (new SchemaHelper());
	}

	/**
	 * These names must match SchemaHelper2.getElementName for the same index.
	 */
	public String _getElementName(int propIndex) {
		switch (propIndex) {
		case 0:
			return "jndi-name";
		case 1:
			return "resource-link";
		case 2:
			return "properties";
		case 3:
			return "id";
		default:
			return super._getElementName(propIndex);
		}
	}

	/**
	 * A single instance is shared by every bean of this class.
	 */
	private static SchemaHelper2 _schemaHelper = new SchemaHelper2();

	public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
		return _schemaHelper;
	}

	public static class SchemaHelper2 extends AbstractSchemaHelper2 implements
			weblogic.descriptor.internal.SchemaHelper {

		public int getPropertyIndex(String propName) {
			// Maps XML element names to indices by length first; for example "resource-link" has
			// 13 characters and yields 1, and an unmatched name breaks out to the superclass.
			switch (propName.length()) {
			case (2):
				if (propName.equals("id")) {
					return 3;
				}
				break;
			case (9):
				if (propName.equals("jndi-name")) {
					return 0;
				}
				break;
			case (10):
				if (propName.equals("properties")) {
					return 2;
				}
				break;
			case (13):
				if (propName.equals("resource-link")) {
					return 1;
				}
				break;
			}
			return super.getPropertyIndex(propName);
		}

		public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex) {
			switch (propIndex) {
			case (2):
				// Property 2 is a nested bean, so its schema comes from ConfigPropertiesBeanImpl,
				// with a new helper made per call.
				return (new ConfigPropertiesBeanImpl.SchemaHelper2());
			}
			return super.getSchemaHelper(propIndex);
		}

		public String getElementName(int propIndex) {
			switch (propIndex) {
			case 0:
				return "jndi-name";
			case 1:
				return "resource-link";
			case 2:
				return "properties";
			case 3:
				return "id";
			default:
				return super.getElementName(propIndex);
			}
		}

		public boolean isBean(int propIndex) {
			switch (propIndex) {
			case 2:
				return true;
			default:
				return super.isBean(propIndex);
			}
		}

		public boolean isConfigurable(int propIndex) {
			switch (propIndex) {
			// Of the four properties, only resource-link is reported configurable here.
			case 1:
				return true;
			default:
				return super.isConfigurable(propIndex);
			}
		}

		public boolean isKey(int propIndex) {
			switch (propIndex) {
			case 0:
				return true;
			default:
				return super.isKey(propIndex);
			}
		}

		public boolean hasKey() {
			return true;
		}

		/**
		 * The result is always the one-element array holding "jndi-name".
		 */
		public String[] getKeyElementNames() {

			List key = new ArrayList();
			key.add("jndi-name");
			return (String[]) key.toArray(new String[0]);

		}

	}

	public static class SchemaHelper extends AbstractSchemaHelper implements
			Munger.SchemaHelper {

		/**
		 * Get the corresponding property index
		 */
		public int getPropertyIndex(String propName) {

			// Same mapping as SchemaHelper2.getPropertyIndex, except that each mismatch delegates
			// directly instead of breaking out first.
			switch (propName.length()) {
			case (2):
				if (propName.equals("id")) {
					return 3;
				} else {
					return super.getPropertyIndex(propName);
				}
			case (9):
				if (propName.equals("jndi-name")) {
					return 0;
				} else {
					return super.getPropertyIndex(propName);
				}
			case (10):
				if (propName.equals("properties")) {
					return 2;
				} else {
					return super.getPropertyIndex(propName);
				}
			case (13):
				if (propName.equals("resource-link")) {
					return 1;
				} else {
					return super.getPropertyIndex(propName);
				}
			default:
				return super.getPropertyIndex(propName);
			}
		}

		/**
		 * Check if the property at the given index is an array
		 */
		public boolean isArray(int propIndex) {

			// None of the four properties holds multiple values.
			switch (propIndex) {
			case 3:
				return false;
			case 0:
				return false;
			case 2:
				return false;
			case 1:
				return false;
			default:
				return super.isArray(propIndex);
			}
		}

		/**
		 * Check if the property at the given index is a bean
		 */
		public boolean isBean(int propIndex) {

			switch (propIndex) {
			case 2:
				return true;
			default:
				return super.isBean(propIndex);
			}
		}

		/**
		 * Get the Munger.SchemaHelper object for the javabean at the given
		 * index.
		 */
		public Munger.SchemaHelper getSchemaHelper(int propIndex) {
			switch (propIndex) {
			case 2:
				return (new ConfigPropertiesBeanImpl.SchemaHelper());
			default:
				return super.getSchemaHelper(propIndex);
			}
		}
	}

	protected static class Helper extends AbstractDescriptorBeanHelper {

		/**
		 * The bean whose state every method of this helper reads.
		 */
		private AdminObjectInstanceBeanImpl bean;

		protected Helper(AdminObjectInstanceBeanImpl bean) {
			super(bean);
			this.bean = bean;
		}

		/**
		 * Returns Java property names, not XML element names; computeDiff and applyPropertyUpdate
		 * use the same names.
		 */
		public String getPropertyName(int propIndex) {
			switch (propIndex) {
			case 3:
				return "Id";
			case 0:
				return "JNDIName";
			case 2:
				return "Properties";
			case 1:
				return "ResourceLink";
			default:
				return super.getPropertyName(propIndex);
			}
		}

		/**
		 * Matching is exact and case-sensitive, so "jndiName" falls through to the superclass.
		 */
		public int getPropertyIndex(String propName) {
			if (propName.equals("Id")) {
				return 3;
			}
			if (propName.equals("JNDIName")) {
				return 0;
			}
			if (propName.equals("Properties")) {
				return 2;
			}
			if (propName.equals("ResourceLink")) {
				return 1;
			}
			return super.getPropertyIndex(propName);
		}

		public Iterator getChildren() {
			// The only possible child is the Properties bean; when it is absent, the combined
			// iterator is built from an empty list.
			List iterators = new ArrayList();
			if (bean.getProperties() != null) {
				iterators.add(new ArrayIterator(
						new ConfigPropertiesBean[] { bean.getProperties() }));
			}
			return new CombinedIterator(iterators);
		}

		protected long computeHashValue(CRC32 crc) {
			try {
				StringBuffer buf = new StringBuffer();
				// The hash input is the superclass value if nonzero, then each set property as its
				// name followed by its value, in the fixed order Id, JNDIName, child hash,
				// ResourceLink. With only JNDIName "a" set, no child and a zero superclass value,
				// the buffer is "JNDINamea", so reordering the steps changes every hash.
				long superValue = super.computeHashValue(crc);
				if (superValue != 0L)
					buf.append(String.valueOf(superValue));
				long childValue = 0L;

				if (bean.isIdSet()) {
					buf.append("Id");
					buf.append(String.valueOf(bean.getId()));
				}

				if (bean.isJNDINameSet()) {
					buf.append("JNDIName");
					buf.append(String.valueOf(bean.getJNDIName()));
				}

				// The child's hash is included whether or not Properties is marked set; a zero
				// value adds nothing.
				childValue = computeChildHashValue(bean.getProperties());
				if (childValue != 0L)
					buf.append(String.valueOf(childValue));

				if (bean.isResourceLinkSet()) {
					buf.append("ResourceLink");
					buf.append(String.valueOf(bean.getResourceLink()));
				}

				// The CRC32 update accumulates onto whatever crc already holds, and getValue
				// returns the running checksum.
				crc.update(buf.toString().getBytes());
				return crc.getValue();
			} catch (Exception e) {
				throw (Error) (new AssertionError("Impossible Exception")
						.initCause(e));
			}
		}

		protected void computeDiff(AbstractDescriptorBean proposedBean) {
			try {
				// Every exception here, including a ClassCastException when proposedBean is not this
				// class, is rethrown as AssertionError, since the only catch takes Exception.
				super.computeDiff(proposedBean);
				AdminObjectInstanceBeanImpl compareTo = (AdminObjectInstanceBeanImpl) proposedBean;

				// Strings are compared with computeDiff and the child bean with computeChildDiff,
				// all under Helper's property names.
				computeDiff("Id", (bean.getId()), (compareTo.getId()), false);
				computeDiff("JNDIName", (bean.getJNDIName()),
						(compareTo.getJNDIName()), false);
				computeChildDiff("Properties", (bean.getProperties()),
						(compareTo.getProperties()), false);
				computeDiff("ResourceLink", (bean.getResourceLink()),
						(compareTo.getResourceLink()), false);
			} catch (Exception e) {
				throw (Error) (new AssertionError("Impossible Exception")
						.initCause(e));
			}
		}

		protected void applyPropertyUpdate(BeanUpdateEvent event,
				BeanUpdateEvent.PropertyUpdate update) {
			try {
				AdminObjectInstanceBeanImpl source = (AdminObjectInstanceBeanImpl) event
						.getSourceBean();
				AdminObjectInstanceBeanImpl proposed = (AdminObjectInstanceBeanImpl) event
						.getProposedBean();
				String propName = update.getPropertyName();
				int updateType = update.getUpdateType();

				// Derived updates are ignored and leave the source unchanged.
				if (update.isDerivedUpdate()) {
					return;
				}

				if (propName.equals("Id")) {
					// The value is copied from the proposed bean; if the update is an unset,
					// _conditionalUnset with index 3 then marks the property as unset again.
					source.setId((proposed.getId()));
					source._conditionalUnset(update.isUnsetUpdate(), 3);
				} else if (propName.equals("JNDIName")) {
					source.setJNDIName((proposed.getJNDIName()));
					source._conditionalUnset(update.isUnsetUpdate(), 0);
				} else if (propName.equals("Properties")) {
					// ADD adds the bean, REMOVE removes it
					if (updateType == BeanUpdateEvent.PropertyUpdate.ADD) {
						// The source receives a copy made by createCopy rather than the proposed
						// bean's own child.
						source.setProperties((ConfigPropertiesBean) createCopy((AbstractDescriptorBean) proposed
								.getProperties()));
					} else if (updateType == BeanUpdateEvent.PropertyUpdate.REMOVE) {
						ConfigPropertiesBean _old_val = source.getProperties();
						// Removal goes through _destroySingleton by property name instead of
						// calling destroyProperties directly.
						source._destroySingleton("Properties", (DescriptorBean) _old_val);
					} else {
						// Any other update type for Properties fails; an AssertionError is not an
						// Exception, so it escapes the catch blocks unchanged.
						throw new AssertionError("Invalid type: " + updateType);
					}
					source._conditionalUnset(update.isUnsetUpdate(), 2);
				} else if (propName.equals("ResourceLink")) {
					source.setResourceLink((proposed.getResourceLink()));
					source._conditionalUnset(update.isUnsetUpdate(), 1);
				} else {
					super.applyPropertyUpdate(event, update);
				}
			} catch (RuntimeException re) {
				throw re;
			} catch (Exception e) {
				throw (Error) (new AssertionError("Impossible Exception")
						.initCause(e));
			}
		}

		protected AbstractDescriptorBean finishCopy(
				AbstractDescriptorBean initialCopy, boolean flag,
				List excludeProps) {
			try {
				AdminObjectInstanceBeanImpl copy = (AdminObjectInstanceBeanImpl) initialCopy;
				// The superclass copies first; then each property is copied only when it is not
				// excluded and is set on the source, so unset properties stay unset in the copy.
				super.finishCopy(copy, flag, excludeProps);

				if ((excludeProps == null || !excludeProps.contains("Id"))
						&& bean.isIdSet()) {
					copy.setId(bean.getId());
				}

				if ((excludeProps == null || !excludeProps.contains("JNDIName"))
						&& bean.isJNDINameSet()) {
					copy.setJNDIName(bean.getJNDIName());
				}

				// The child is copied only if the copy has no Properties marked set yet; clearing
				// with setProperties(null) first avoids BeanAlreadyExistsException from a leftover
				// child.
				if ((excludeProps == null || !excludeProps
						.contains("Properties"))
						&& bean.isPropertiesSet()
						&& !copy._isSet(2)) {
					ConfigPropertiesBean o = bean.getProperties();
					copy.setProperties(null);
					// The child is deep-copied with the same flag, and a null child
					// stays null.
					copy.setProperties((ConfigPropertiesBean) ((o == null) ? null
							: createCopy((AbstractDescriptorBean) o,
									flag)));
				}

				if ((excludeProps == null || !excludeProps
						.contains("ResourceLink"))
						&& bean.isResourceLinkSet()) {
					copy.setResourceLink(bean.getResourceLink());
				}

				return copy;
			} catch (RuntimeException re) {
				throw re;
			} catch (Exception e) {
				throw (Error) (new AssertionError("Impossible Exception")
						.initCause(e));
			}
		}

		protected void inferSubTree(Class clazz, Object annotation) {
			// After the superclass has run, inference continues into the Properties child, which
			// may be null.
			super.inferSubTree(clazz, annotation);
			inferSubTree(bean.getProperties(), clazz,
					annotation);
		}

	}

}
