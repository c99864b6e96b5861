/*
 * Holds a descriptor bean with three properties, Name, Count and Id, each tied to a fixed index
 * (Name 0, Count 1, Id 2). The setters, _initializeProperty, Helper and both schema helpers must
 * all use the same index for a property. Setters store the value and pass the index with the old
 * and new values to _postSet, and the is...Set methods read the flag for that index through
 * _isSet. Helper hashes, diffs, applies updates to and copies only these properties, while
 * SchemaHelper and SchemaHelper2 map the XML elements name, count and id to the same indexes. Name
 * is the key: _getKey returns it, and _isPropertyAKey and SchemaHelper2 single out index 0.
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

public class CapacityBeanImpl extends AbstractDescriptorBean implements CapacityBean, Serializable {

	/**
	 * _initializeProperty resets _Count to 0 and _Id and _Name to null; a stored 0 or null looks
	 * the same as the default, so whether a value was configured is read through _isSet, not from
	 * the field.
	 */
	private int _Count;
	private String _Id;
	private String _Name;

	/**
	 * 默认构造器.
	 */
	public CapacityBeanImpl() {
		// The index -1 selects the reset-all path in _initializeProperty, so all three fields
		// start at their defaults.
		_initializeProperty(-1);
	}

	/**
	 * 带父bean的构造器.
	 */
	public CapacityBeanImpl(DescriptorBean parent, int propIndex) {
		super(parent, propIndex);
		// Applies the same reset as the default constructor, after the parent and
		// propIndex have been handed to the superclass.
		_initializeProperty(-1);
	}

	public String getName() {
		return _Name;
	}

	public boolean isNameSet() {
		return _isSet(0);
	}

	public void setName(String value) {
		// Trims before storing, so " pool " is kept as "pool" and a blank string becomes the empty
		// string; null passes through unchanged, and no other check is made here.
		value = (value == null) ? null : value.trim();

		String old = _Name;
		_Name = value;
		// The old value is captured before the write so _postSet receives both; index 0 must match
		// Name's index in Helper, SchemaHelper and _initializeProperty.
		_postSet(0, old, value);
	}

	public int getCount() {
		return _Count;
	}

	public boolean isCountSet() {
		return _isSet(1);
	}

	public void setCount(int value) {
		int old = _Count;
		// Stored as given, with no trimming or range check; an explicit 0 equals the default, so
		// only isCountSet can show whether Count was configured.
		_Count = value;
		_postSet(1, old, value);
	}

	public String getId() {
		return _Id;
	}

	public boolean isIdSet() {
		return _isSet(2);
	}

	public void setId(String value) {
		// Same trimming and null handling as setName; Id uses index 2 everywhere in this class.
		value = (value == null) ? null : value.trim();

		String old = _Id;
		_Id = value;
		_postSet(2, old, value);
	}

	public Object _getKey() {
		// The key is the trimmed Name, so it is null until a name is set; this agrees with _hasKey
		// returning true and SchemaHelper2 naming "name" as the only key element.
		return getName();
	}

	 /**
     * 验证此实例以确保其包含不变量的有效状态
     *
     * @throws IllegalArgumentException 如果bean中的某个内容无效
     */
    public void _validate() throws IllegalArgumentException {
        super._validate();
    }

	public boolean _hasKey() {
		return true;
	}

	public boolean _isPropertyAKey(Munger.ReaderEventInfo info) {
		String elementName = info.getElementName();
		// Switching on length first means a string compare is done only for 4-character names. For
		// "name", the key test compares the reader's xpath with this bean's name property path;
		// every other element, including a 4-character one that is not "name", goes to the
		// superclass.
		switch (elementName.length()) {
			case 4:
				if (elementName.equals("name")) {
					return info.compareXpaths(_getPropertyXpath("name"));
				}
				return super._isPropertyAKey(info);
			default:
				return super._isPropertyAKey(info);
		}
	}

	protected void _unSet(int propIndex) {
		// _initializeProperty returns true only for indexes 0 to 2, after resetting that field,
		// and the set flag is then cleared here. Any other index gets false and the superclass
		// handles it. Example: _unSet(1) sets _Count to 0 and marks index 1 unset.
		if (!_initializeProperty(propIndex)) {
			super._unSet(propIndex);
		} else {
			_markSet(propIndex, false);
		}
	}

	protected AbstractDescriptorBeanHelper _createHelper() {
		return new Helper(this);
	}

    /**
     * Reads its bean only through the public getters and is...Set methods, so its results follow
     * the same set flags as the bean.
     */
    protected static class Helper extends AbstractDescriptorBeanHelper {

        private CapacityBeanImpl bean;

        protected Helper(CapacityBeanImpl bean) {
            super(bean);
            this.bean = bean;
        }

        /**
         * 获取属性的名称.
         *
         * @param propIndex 属性的索引
		 *
         * @return 属性名称
         */
        public String getPropertyName(int propIndex) {
            switch (propIndex) {
                case 0: return "Name";
                case 1: return "Count";
                case 2: return "Id";
                default: return super.getPropertyName(propIndex);
            }
        }

        /**
         * 获取属性的索引.
         *
         * @param propName 属性的名称
		 *
         * @return 此bean中属性的索引
         */
        public int getPropertyIndex(String propName) {
            // Matches the capitalised property names case-sensitively; XML forms such as "count"
            // are not recognised here and go to the superclass.
            if (propName.equals("Count")) {
                return 1;
            } else if (propName.equals("Id")) {
                return 2;
            } else if (propName.equals("Name")) {
                return 0;
            }
            return super.getPropertyIndex(propName);
        }

        /**
         * 获取孩子的元素
         *
         * @return 孩子的元素的迭代器
         */
        public Iterator getChildren() {
            // None of the three properties is a child bean, so the list stays empty and the
            // iterator yields nothing.
            ArrayList iterators = new ArrayList();
            return new CombinedIterator(iterators);
        }

        /**
         *  把已设置的属性写入CRC32， 用它来计算一个哈希值
		 *
         * @param crc 实例CRC32
		 *
         * @return 一个哈希值
         */
        protected long computeHashValue(CRC32 crc) {
            try {
                StringBuffer buf = new StringBuffer();
                // The superclass value is added only when nonzero. After it comes the name and
                // value of each set property, in the fixed order Count, Id, Name, and the result
                // is fed to the CRC32. Example: with Count 3, Name "pool" and Id unset, the text
                // added is "Count3Namepool". An unset property adds nothing, while a set null adds
                // its name plus "null".
                long superValue = super.computeHashValue(crc);
                if (superValue != 0) {
                    buf.append(String.valueOf(superValue));
                }
                if(bean.isCountSet()) {
                    buf.append("Count");
                    buf.append(String.valueOf(bean.getCount()));
                }
                if(bean.isIdSet()) {
                    buf.append("Id");
                    buf.append(String.valueOf(bean.getId()));
                }
                if(bean.isNameSet()) {
                    buf.append("Name");
                    buf.append(String.valueOf(bean.getName()));
                }

                // getBytes encodes with the platform default charset, so the bytes of non-ASCII Id
                // or Name values depend on that default.
                crc.update(buf.toString().getBytes());

                return crc.getValue();
            } catch (Exception ex) {
                // Every exception, runtime ones included, is rethrown as an AssertionError that
                // keeps the original as its cause.
                throw (Error)(new AssertionError("Impossible Exception")).initCause(ex);
            }
        }

        protected void computeDiff(AbstractDescriptorBean proposedBean) {
            try {
                super.computeDiff(proposedBean);
                // proposedBean must be a CapacityBeanImpl; a ClassCastException is caught below and
                // rethrown as an AssertionError.
                CapacityBeanImpl otherTyped = (CapacityBeanImpl) proposedBean;

                // Properties are compared under their Helper names; Count is the only one passed
                // true as the last argument.
                computeDiff("Count", this.bean.getCount(), otherTyped.getCount(),
                        true);
                computeDiff("Id", this.bean.getId(), otherTyped.getId(), false);
                computeDiff("Name", this.bean.getName(), otherTyped.getName(), false);
            } catch (Exception ex) {
                throw (Error)(new AssertionError("Impossible Exception")).initCause(ex);
            }
        }

        protected void applyPropertyUpdate(BeanUpdateEvent event,
                BeanUpdateEvent.PropertyUpdate update) {
            try {
                CapacityBeanImpl original = (CapacityBeanImpl)event.getSourceBean();
                CapacityBeanImpl proposed = (CapacityBeanImpl) event.getProposedBean();
                String propName = update.getPropertyName();
                // Derived updates return before any field is touched, so only direct updates
                // change the original.
                if (update.isDerivedUpdate())
                    return;

                // The proposed value goes through the setter, so strings are trimmed again and
                // _postSet sees the change. The unset flag and that property's index are then
                // passed to _conditionalUnset. A name matching none of the three goes to the
                // superclass.
                if (propName.equals("Count")) {
                    original.setCount(proposed.getCount());
                    original._conditionalUnset(update.isUnsetUpdate(), 1);
                } else if (propName.equals("Id")) {
                    original.setId(proposed.getId());
                    original._conditionalUnset(update.isUnsetUpdate(), 2);
                } else if (propName.equals("Name")) {
                    original.setName(proposed.getName());
                    original._conditionalUnset(update.isUnsetUpdate(), 0);
                } else {
                    super.applyPropertyUpdate(event, update);
                }
            } catch (RuntimeException rte) {
                // Runtime exceptions propagate unchanged; only checked ones are wrapped.
                throw rte;
            } catch (Exception e) {
            	throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
            }
        }

        protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete, List excludeProps) {
            try {
                CapacityBeanImpl copy = (CapacityBeanImpl) initialCopy;
                // After the superclass step, only properties that are set and not named in
                // excludeProps are copied; a null excludeProps excludes nothing. Example:
                // excludeProps ["Id"] with all three set copies Count and Name only.
                super.finishCopy(copy, includeObsolete, excludeProps);

                if ((excludeProps == null || !excludeProps.contains("Count")) && this.bean.isCountSet()) {
                    copy.setCount(this.bean.getCount());
                }
                if ((excludeProps == null || !excludeProps.contains("Id")) && this.bean.isIdSet()) {
                    copy.setId(this.bean.getId());
                }
                if ((excludeProps == null || !excludeProps.contains("Name")) && this.bean.isNameSet()) {
                    copy.setName(this.bean.getName());
                }
                return copy;
            } catch (RuntimeException rte) {
                throw rte;
            } catch (Exception e) {
                throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
            }
        }

        protected void inferSubTree(Class clazz, Object annotation) {
            super.inferSubTree(clazz, annotation);
        }

    }

	@Override
	public boolean _isAnythingSet() {
		return super._isAnythingSet();
	}

	/**
	 * 把属性重置为默认值; propIndex 为 -1 时重置全部属性.
	 *
	 * @return 指定的属性已被重置时为 true
	 */
	private boolean _initializeProperty(int propIndex) {
		// With -1, propIndex becomes 1 so the switch enters at its first case. It then falls
		// through cases 2 and 0 with no break, setting Count to 0 and Id and Name to null, and
		// returns true. An index from 0 to 2 resets just that field and returns at once. Any other
		// index hits default and returns false. Case 1 must stay first, and the start index must
		// match it, or the reset-all path would skip fields.
		boolean single = propIndex > -1;
		if (!single) {
			propIndex = 1;
		}
		try {
			switch (propIndex) {
				case 1:
					_Count = 0;
					if (single) {
						return true;
					}
				case 2:
					_Id = null;
					if (single) {
						return true;
					}
				case 0:
					_Name = null;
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
		} catch (RuntimeException rte) {
			throw rte;
		} catch (Exception e) {
			throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
		}
	}

	@Override
	public Munger.SchemaHelper _getSchemaHelper() {
		// A new SchemaHelper is built on every call, while _getSchemaHelper2 returns one shared
		// static instance.
		return new SchemaHelper();
	}

	@Override
	public String _getElementName(int propIndex) {
		// These are the lower-case XML element names, distinct from the capitalised property names
		// used by Helper.
		switch (propIndex) {
			case 0:
				return "name";
			case 1:
				return "count";
			case 2:
				return "id";
			default:
				return super._getElementName(propIndex);
		}
	}

	public static class SchemaHelper extends AbstractSchemaHelper implements Munger.SchemaHelper {

		@Override
		public int getPropertyIndex(String elementName) {
			// Length picks the candidate before the string compare. Lengths 5, 4 and 2 select
			// count, name and id; a name of matching length but other text, such as "size", breaks
			// out to the superclass.
			switch (elementName.length()) {
				case 5:
					if (elementName.equals("count")) {
						return 1;
					}
					break;
				case 4:
					if (elementName.equals("name")) {
						return 0;
					}
					break;
				case 2:
					if (elementName.equals("id")) {
						return 2;
					}
					break;
			}
			return super.getPropertyIndex(elementName);
		}

		@Override
		public boolean isArray(int propIndex) {
			// None of the three properties is repeated, so each reports false.
			switch (propIndex) {
				case 0:
					return false;
				case 1:
					return false;
				case 2:
					return false;
				default:
					return super.isArray(propIndex);
			}
		}

		@Override
		public boolean isBean(int propIndex) {
			// No case of its own is added, so every index is answered by the superclass.
			switch (propIndex) {
				default:
					return super.isBean(propIndex);
			}
		}

		@Override
		public Munger.SchemaHelper getSchemaHelper(int propIndex) {
			switch (propIndex) {
				default:
					return super.getSchemaHelper(propIndex);
			}
		}
	}

	/**
	 * SchemaHelper2 has no fields of its own, so this single instance serves every bean of the
	 * class.
	 */
	private static SchemaHelper2 _schemaHelper = new SchemaHelper2();

	@Override
	public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
		return _schemaHelper;
	}

	public static class SchemaHelper2 extends AbstractSchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {

		@Override
		public int getPropertyIndex(String elementName) {
			// Same mapping as SchemaHelper.getPropertyIndex; the two must be changed together.
			switch (elementName.length()) {
				case 5:
					if (elementName.equals("count")) {
						return 1;
					}
					break;
				case 4:
					if (elementName.equals("name")) {
						return 0;
					}
					break;
				case 2:
					if (elementName.equals("id")) {
						return 2;
					}
					break;
			}
			return super.getPropertyIndex(elementName);
		}

		@Override
		public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex) {
			switch (propIndex) {
				default:
					return super.getSchemaHelper(propIndex);
			}
		}

		@Override
		public String getElementName(int propIndex) {
			switch (propIndex) {
				case 0:
					return "name";
				case 1:
					return "count";
				case 2:
					return "id";
				default:
					return super.getElementName(propIndex);
			}
		}

		@Override
		public boolean isConfigurable(int propIndex) {
			switch (propIndex) {
				case 0:
					return true;
				case 1:
					return true;
				case 2:
					return true;
				default:
					return super.isConfigurable(propIndex);
			}
		}

		@Override
		public boolean isKey(int propIndex) {
			// Only Name, index 0, is a key, in line with _getKey and getKeyElementNames.
			switch (propIndex) {
				case 0:
					return true;
				default:
					return super.isKey(propIndex);
			}
		}

		@Override
		public boolean hasKey() {
			return true;
		}

		@Override
		public String[] getKeyElementNames() {
			// A fresh one-element array is built on each call, so a caller changing it affects no
			// other caller.
			List<String> result = new ArrayList<String>();
			result.add("name");
			return result.toArray(new String[0]);
		}
	}
}
