/*
 * Holds four boolean detach options as a configuration descriptor bean. Each option has a getter,
 * a setter and an is-set query, all keyed by a fixed property index: 0 DetachedStateManager, 1
 * DetachedStateTransient, 2 AccessUnloaded, 3 DetachedStateField. Setters report each change
 * through _postSet with that index, and _initializeProperty supplies the defaults both at
 * construction and when a property is unset. The nested Helper maps the camel-case property names
 * to those indices for hashing, diffing, updating and copying. SchemaHelper and SchemaHelper2 map
 * the hyphenated XML element names to the same indices, so all these maps must stay in step.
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

public class DetachOptionsAllBeanImpl extends DetachStateBeanImpl implements DetachOptionsAllBean, Serializable {
	/**
	 * Backing values for the four options; they hold their defaults until set, and whether each
	 * one is set is queried by index through _isSet.
	 */
	private boolean _AccessUnloaded;
	private boolean _DetachedStateField;
	private boolean _DetachedStateManager;
	private boolean _DetachedStateTransient;

	/**
	 * Runs _initializeProperty with -1 so every field starts at its default: true for
	 * AccessUnloaded, DetachedStateField and DetachedStateManager, and false for
	 * DetachedStateTransient.
	 */
	public DetachOptionsAllBeanImpl() {
		_initializeProperty(-1);
	}

	/**
	 * Passes the parent and this bean's index within it to the superclass, then applies the same
	 * defaults as the no-argument constructor.
	 */
	public DetachOptionsAllBeanImpl(DescriptorBean parent, int propIndex) {
		super(parent, propIndex);
		_initializeProperty(-1);
	}

	public boolean getDetachedStateManager() {
		return this._DetachedStateManager;
	}

	public boolean isDetachedStateManagerSet() {
		return _isSet(0);
	}

	/**
	 * Keeps the old value before assigning so _postSet at index 0 receives both the old and the
	 * new value; the other three setters follow the same pattern with their own indices.
	 */
	public void setDetachedStateManager(boolean value) {
		boolean oldValue = this._DetachedStateManager;
		this._DetachedStateManager = value;
		_postSet(0, oldValue, value);
	}

	public boolean getDetachedStateTransient() {
		return this._DetachedStateTransient;
	}

	public boolean isDetachedStateTransientSet() {
		return _isSet(1);
	}

	public void setDetachedStateTransient(boolean value) {
		boolean oldValue = this._DetachedStateTransient;
		this._DetachedStateTransient = value;
		_postSet(1, oldValue, value);
	}

	public boolean getAccessUnloaded() {
		return this._AccessUnloaded;
	}

	public boolean isAccessUnloadedSet() {
		return _isSet(2);
	}

	public void setAccessUnloaded(boolean value) {
		boolean oldValue = this._AccessUnloaded;
		this._AccessUnloaded = value;
		_postSet(2, oldValue, value);
	}

	public boolean getDetachedStateField() {
		return this._DetachedStateField;
	}

	public boolean isDetachedStateFieldSet() {
		return _isSet(3);
	}

	public void setDetachedStateField(boolean value) {
		boolean oldValue = this._DetachedStateField;
		this._DetachedStateField = value;
		_postSet(3, oldValue, value);
	}

	public Object _getKey() {
		return super._getKey();
	}

	public void _validate() throws IllegalArgumentException {
		super._validate();
	}

	/**
	 * Restores the property's default and clears its set flag when the index is one of this
	 * class's four. For any other index _initializeProperty returns false and the superclass
	 * handles it. For example, index 1 puts DetachedStateTransient back to false and marks it
	 * unset.
	 */
	protected void _unSet(int propIndex) {
		if (_initializeProperty(propIndex)) {
			_markSet(propIndex, false);
		} else {
			super._unSet(propIndex);
		}
	}

	protected AbstractDescriptorBeanHelper _createHelper() {
		return new Helper(this);
	}

	public boolean _isAnythingSet() {
		return super._isAnythingSet();
	}

	/**
	 * With a single index it resets just that property and returns true, or returns false for an
	 * unknown index. With -1 the index is rewritten to 2, the first case, so control enters at the
	 * top and all four properties are reset before it returns true.
	 */
	private boolean _initializeProperty(int propIndex) {
		boolean single = propIndex > -1;

		if (!single) {
			propIndex = 2;
		}
		try {
			// Cases fall through so that all defaults are applied when no single property is given.
			switch (propIndex) {
			case 2:
				this._AccessUnloaded = true;
				if (single) {
					return true;
				}
			case 3:
				this._DetachedStateField = true;
				if (single) {
					return true;
				}
			case 0:
				this._DetachedStateManager = true;
				if (single) {
					return true;
				}
			case 1:
				this._DetachedStateTransient = false;
				if (single) {
					return true;
				}
				break;
			default:
				break;
			}

			if (!single) {
				return true;
			}
			return false;
		} catch (RuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw (AssertionError) new AssertionError("Impossible Exception").initCause(e);
		}
	}

	/**
	 * Gives the descriptor framework name-based access to this bean's four properties; names it
	 * does not know go to the superclass helper.
	 */
	protected static class Helper extends DetachStateBeanImpl.Helper {
		private DetachOptionsAllBeanImpl bean;

		protected Helper(DetachOptionsAllBeanImpl bean) {
			super(bean);
			this.bean = bean;
		}

		public String getPropertyName(int propIndex) {
			switch (propIndex) {
			case 0:
				return "DetachedStateManager";
			case 1:
				return "DetachedStateTransient";
			case 2:
				return "AccessUnloaded";
			case 3:
				return "DetachedStateField";
			}

			return super.getPropertyName(propIndex);
		}

		/**
		 * Returns the same indices that getPropertyName maps from, so the two methods must change
		 * together; a null name throws from equals.
		 */
		public int getPropertyIndex(String propName) {
			if (propName.equals("AccessUnloaded")) {
				return 2;
			}
			if (propName.equals("DetachedStateField")) {
				return 3;
			}
			if (propName.equals("DetachedStateManager")) {
				return 0;
			}
			if (propName.equals("DetachedStateTransient")) {
				return 1;
			}
			return super.getPropertyIndex(propName);
		}

		/**
		 * Returns an iterator over an empty list, because none of these properties is a child
		 * bean.
		 */
		public Iterator getChildren() {
			ArrayList children = new ArrayList();

			return new CombinedIterator(children);
		}

		/**
		 * Feeds the checksum only the properties that are set, each as its name followed by its
		 * value, after the superclass hash when that hash is non-zero. With a zero superclass hash
		 * and only AccessUnloaded set to false, the bytes hashed are those of
		 * "AccessUnloadedfalse". Unset properties add nothing, so a bean left at its defaults and
		 * one explicitly set to the same values feed different strings. Every exception, runtime
		 * ones included, becomes an AssertionError.
		 */
		protected long computeHashValue(CRC32 crc) {
			try {
				StringBuffer buffer = new StringBuffer();

				long superHash = super.computeHashValue(crc);
				if (superHash != 0L)
					buffer.append(String.valueOf(superHash));

				if (this.bean.isAccessUnloadedSet()) {
					buffer.append("AccessUnloaded");
					buffer.append(String.valueOf(this.bean.getAccessUnloaded()));
				}

				if (this.bean.isDetachedStateFieldSet()) {
					buffer.append("DetachedStateField");
					buffer.append(String.valueOf(this.bean.getDetachedStateField()));
				}

				if (this.bean.isDetachedStateManagerSet()) {
					buffer.append("DetachedStateManager");
					buffer.append(String.valueOf(this.bean.getDetachedStateManager()));
				}

				if (this.bean.isDetachedStateTransientSet()) {
					buffer.append("DetachedStateTransient");
					buffer.append(String.valueOf(this.bean.getDetachedStateTransient()));
				}

				crc.update(buffer.toString().getBytes());

				return crc.getValue();
			} catch (Exception e) {
				throw (AssertionError) new AssertionError("Impossible Exception").initCause(e);
			}
		}

		/**
		 * Compares the current values of all four properties, whether set or not, with the other
		 * bean after the superclass comparison. The other bean must be a DetachOptionsAllBeanImpl;
		 * a failed cast surfaces as an AssertionError, because this method wraps every exception.
		 */
		protected void computeDiff(AbstractDescriptorBean other) {
			try {
				super.computeDiff(other);

				DetachOptionsAllBeanImpl otherBean = (DetachOptionsAllBeanImpl) other;

				computeDiff("AccessUnloaded", this.bean.getAccessUnloaded(),
						otherBean.getAccessUnloaded(), false);
				computeDiff("DetachedStateField", this.bean.getDetachedStateField(),
						otherBean.getDetachedStateField(), false);
				computeDiff("DetachedStateManager", this.bean.getDetachedStateManager(),
						otherBean.getDetachedStateManager(), false);
				computeDiff("DetachedStateTransient", this.bean.getDetachedStateTransient(),
						otherBean.getDetachedStateTransient(), false);
			} catch (Exception e) {
				throw (AssertionError) new AssertionError("Impossible Exception").initCause(e);
			}
		}

		/**
		 * Copies one changed property from the proposed bean onto the source bean. Derived updates
		 * are skipped. The new value goes through the setter first, and then _conditionalUnset
		 * receives the update's unset flag together with the same index the setter used. Names not
		 * listed here go to the superclass.
		 */
		protected void applyPropertyUpdate(BeanUpdateEvent event,
				BeanUpdateEvent.PropertyUpdate update) {
			try {
				DetachOptionsAllBeanImpl sourceBean = (DetachOptionsAllBeanImpl) event
						.getSourceBean();
				DetachOptionsAllBeanImpl proposedBean = (DetachOptionsAllBeanImpl) event
						.getProposedBean();
				String propertyName = update.getPropertyName();

				if (update.isDerivedUpdate()) {
					return;
				}
				if (propertyName.equals("AccessUnloaded")) {
					sourceBean.setAccessUnloaded(proposedBean.getAccessUnloaded());

					sourceBean._conditionalUnset(update.isUnsetUpdate(), 2);
				} else if (propertyName.equals("DetachedStateField")) {
					sourceBean
							.setDetachedStateField(proposedBean.getDetachedStateField());

					sourceBean._conditionalUnset(update.isUnsetUpdate(), 3);
				} else if (propertyName.equals("DetachedStateManager")) {
					sourceBean
							.setDetachedStateManager(proposedBean.getDetachedStateManager());

					sourceBean._conditionalUnset(update.isUnsetUpdate(), 0);
				} else if (propertyName.equals("DetachedStateTransient")) {
					sourceBean
							.setDetachedStateTransient(proposedBean.getDetachedStateTransient());

					sourceBean._conditionalUnset(update.isUnsetUpdate(), 1);
				} else {
					super.applyPropertyUpdate(event, update);
				}
			} catch (RuntimeException e) {
				throw e;
			} catch (Exception e) {
				throw (AssertionError) new AssertionError("Impossible Exception").initCause(e);
			}
		}

		/**
		 * Copies only the properties that are set on this bean and not named in excludeProps; a
		 * null list excludes nothing. The superclass copy runs first, so its properties are on the
		 * target before these four.
		 */
		protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean copy, boolean flag,
				List excludeProps) {
			try {
				DetachOptionsAllBeanImpl target = (DetachOptionsAllBeanImpl) copy;

				super.finishCopy(target, flag, excludeProps);

				if (((excludeProps == null) || (!excludeProps.contains("AccessUnloaded")))
						&& (this.bean.isAccessUnloadedSet())) {
					target.setAccessUnloaded(this.bean.getAccessUnloaded());
				}

				if (((excludeProps == null) || (!excludeProps.contains("DetachedStateField")))
						&& (this.bean.isDetachedStateFieldSet())) {
					target.setDetachedStateField(this.bean.getDetachedStateField());
				}

				if (((excludeProps == null) || (!excludeProps.contains("DetachedStateManager")))
						&& (this.bean.isDetachedStateManagerSet())) {
					target.setDetachedStateManager(this.bean.getDetachedStateManager());
				}

				if (((excludeProps == null) || (!excludeProps.contains("DetachedStateTransient")))
						&& (this.bean.isDetachedStateTransientSet())) {
					target.setDetachedStateTransient(this.bean.getDetachedStateTransient());
				}

				return target;
			} catch (RuntimeException e) {
				throw e;
			} catch (Exception e) {
				throw (AssertionError) new AssertionError("Impossible Exception").initCause(e);
			}
		}

		protected void inferSubTree(Class clazz, Object annotation) {
			super.inferSubTree(clazz, annotation);
		}
	}

	/**
	 * Returns a new SchemaHelper on each call, unlike _getSchemaHelper2, which returns one shared
	 * static instance.
	 */
	public Munger.SchemaHelper _getSchemaHelper() {
		return new SchemaHelper();
	}

	/**
	 * Maps indices to the hyphenated element names; these must match the names that SchemaHelper
	 * and SchemaHelper2 turn back into indices.
	 */
	public String _getElementName(int propIndex) {
		switch (propIndex) {
		case 0:
			return "detached-state-manager";
		case 1:
			return "detached-state-transient";
		case 2:
			return "access-unloaded";
		case 3:
			return "detached-state-field";
		}

		return super._getElementName(propIndex);
	}

	public static class SchemaHelper extends DetachStateBeanImpl.SchemaHelper implements Munger.SchemaHelper {
		/**
		 * Switches on the name's length before comparing strings, so each case tests only the one
		 * name of that length: 15 for access-unloaded, and 20, 22 and 24 for the three
		 * detached-state names. A name of a listed length that does not match, or a name of any
		 * other length, goes to the superclass.
		 */
		public int getPropertyIndex(String elementName) {
			switch (elementName.length()) {
			case 15:
				if (elementName.equals("access-unloaded")) {
					return 2;
				}
				break;
			case 20:
				if (elementName.equals("detached-state-field")) {
					return 3;
				}
				break;
			case 22:
				if (elementName.equals("detached-state-manager")) {
					return 0;
				}
				break;
			case 24:
				if (elementName.equals("detached-state-transient")) {
					return 1;
				}
				break;
			}

			return super.getPropertyIndex(elementName);
		}

		/**
		 * Each of the four properties is a single value, never an array.
		 */
		public boolean isArray(int propIndex) {
			switch (propIndex) {
			case 0:
				return false;
			case 1:
				return false;
			case 2:
				return false;
			case 3:
				return false;
			}

			return super.isArray(propIndex);
		}

		/**
		 * The empty switch sends every index, this class's four included, to the superclass.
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

	/**
	 * Created once when the class loads and shared by every instance.
	 */
	private static SchemaHelper2 _schemaHelper = new SchemaHelper2();

	public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
		return _schemaHelper;
	}

	public static class SchemaHelper2 extends DetachStateBeanImpl.SchemaHelper2
			implements weblogic.descriptor.internal.SchemaHelper {
		/**
		 * Uses the same length-first lookup as SchemaHelper.getPropertyIndex; the two must give
		 * the same indices.
		 */
		public int getPropertyIndex(String elementName) {
			switch (elementName.length()) {
			case 15:
				if (elementName.equals("access-unloaded")) {
					return 2;
				}
				break;
			case 20:
				if (elementName.equals("detached-state-field")) {
					return 3;
				}
				break;
			case 22:
				if (elementName.equals("detached-state-manager")) {
					return 0;
				}
				break;
			case 24:
				if (elementName.equals("detached-state-transient")) {
					return 1;
				}
				break;
			}

			return super.getPropertyIndex(elementName);
		}

		public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex) {
			switch (propIndex) {
			}

			return super.getSchemaHelper(propIndex);
		}

		/**
		 * Repeats the index-to-name mapping of _getElementName for the second helper interface.
		 */
		public String getElementName(int propIndex) {
			switch (propIndex) {
			case 0:
				return "detached-state-manager";
			case 1:
				return "detached-state-transient";
			case 2:
				return "access-unloaded";
			case 3:
				return "detached-state-field";
			}

			return super.getElementName(propIndex);
		}
	}
}
