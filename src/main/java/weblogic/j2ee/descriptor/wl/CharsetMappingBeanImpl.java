/*
 * Holds three trimmed string properties, IanaCharsetName, JavaCharsetName and Id, as a descriptor
 * bean. Each property is tied to a fixed index (IanaCharsetName 0, JavaCharsetName 1, Id 2) that
 * the setters, _initializeProperty, Helper and both schema helpers must share. Setters pass the
 * index with the old and new values to _postSet, and the is...Set methods read that index through
 * _isSet. Helper hashes, diffs, applies updates to and copies only set properties by name.
 * SchemaHelper and SchemaHelper2 map the XML elements iana-charset-name, java-charset-name and id
 * to the same indexes. The bean supplies no key of its own: _getKey defers to the superclass.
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

public class CharsetMappingBeanImpl extends AbstractDescriptorBean implements CharsetMappingBean, Serializable {

	/**
	 * All three fields default to null after _initializeProperty, so a null field alone does not
	 * show whether the property was configured; that is read through _isSet.
	 */
	private String _IanaCharsetName;

	private String _Id;

	private String _JavaCharsetName;

	/**
	 * 默认构造器.
	 */
	public CharsetMappingBeanImpl() {
		// The index -1 selects the reset-all path in _initializeProperty, leaving all three fields
		// null.
		_initializeProperty(-1);
	}

	/**
	 * 带父bean的构造器.
	 */
	public CharsetMappingBeanImpl(DescriptorBean parent, int propIndex) {
		super(parent, propIndex);
		// Applies the same reset as the default constructor, after the parent and
		// propIndex have been handed to the superclass.
		_initializeProperty(-1);
	}

	public String getIanaCharsetName() {
		return _IanaCharsetName;
	}

	public boolean isIanaCharsetNameSet() {
		return _isSet(0);
	}

	public void setIanaCharsetName(String value) {
		// Trims before storing, so " UTF-8 " is kept as "UTF-8" and a blank string becomes the
		// empty string; null passes through, and no charset check is made here.
		value = (value == null) ? null : value.trim();

		String old = _IanaCharsetName;
		_IanaCharsetName = value;
		// The old value is captured first so _postSet gets both; index 0 must match
		// IanaCharsetName's index in Helper, SchemaHelper and _initializeProperty.
		_postSet(0, old, value);
	}

	public String getJavaCharsetName() {
		return _JavaCharsetName;
	}

	public boolean isJavaCharsetNameSet() {
		return _isSet(1);
	}

	public void setJavaCharsetName(String value) {
		value = (value == null) ? null : value.trim();

		String old = _JavaCharsetName;
		_JavaCharsetName = value;
		// Index 1 is JavaCharsetName's slot in every helper of this class.
		_postSet(1, old, value);
	}

	public String getId() {
		return _Id;
	}

	public boolean isIdSet() {
		return _isSet(2);
	}

	public void setId(String value) {
		value = (value == null) ? null : value.trim();

		String old = _Id;
		_Id = value;
		// Index 2 is Id here, as in the other helpers.
		_postSet(2, old, value);
	}

	public Object _getKey() {
		// No property is chosen as a key here, so the key comes entirely from the superclass.
		return super._getKey();
	}


	 /**
     * 验证此实例以确保其包含不变量的有效状态
     *
     * @throws IllegalArgumentException 如果bean中的某个内容无效
     */
    public void _validate() throws IllegalArgumentException {
        super._validate();
    }

	protected void _unSet(int propIndex) {
		// Indexes 0 to 2 are reset to null by _initializeProperty and then marked unset here. Any
		// other index returns false and goes to the superclass. Example: _unSet(1) clears
		// _JavaCharsetName and its set flag.
		if (!_initializeProperty(propIndex)) {
			super._unSet(propIndex);
		} else {
			_markSet(propIndex, false);
		}
	}

	protected AbstractDescriptorBeanHelper _createHelper() {
		return new Helper(this);
	}

	public boolean _isAnythingSet() {
		return super._isAnythingSet();
	}

	/**
	 * 把属性重置为默认值; propIndex 为 -1 时重置全部属性.
	 *
	 * @return 指定的属性已被重置时为 true
	 */
	private boolean _initializeProperty(int propIndex) {
		// With -1, propIndex becomes 0, the first case. It then falls through cases 2 and 1 with
		// no break, nulling IanaCharsetName, Id and JavaCharsetName, and returns true. An index
		// from 0 to 2 nulls just that field and returns at once; any other index reaches default
		// and returns false. Case 0 must stay first, and the start index must match it, or the
		// reset-all path would miss fields.
		boolean single = propIndex > -1;
		if (!single) {
			propIndex = 0;
		}
		try {
			switch (propIndex) {
				case 0:
					_IanaCharsetName = null;
					if (single) {
						return true;
					}
				case 2:
					_Id = null;
					if (single) {
						return true;
					}
				case 1:
					_JavaCharsetName = null;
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

    /**
     * Reads its bean only through the public getters and is...Set methods, so its results follow
     * the same set flags as the bean.
     */
    protected static class Helper extends AbstractDescriptorBeanHelper {

        private CharsetMappingBeanImpl bean;

        protected Helper(CharsetMappingBeanImpl bean) {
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
                case 0: return "IanaCharsetName";
                case 1: return "JavaCharsetName";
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
            // Matches the capitalised property names case-sensitively; XML forms such as
            // "iana-charset-name" fall through to the superclass.
            if (propName.equals("IanaCharsetName")) {
                return 0;
            } else if (propName.equals("Id")) {
                return 2;
            } else if (propName.equals("JavaCharsetName")) {
                return 1;
            }
            return super.getPropertyIndex(propName);
        }

        /**
         * 获取孩子的元素
         *
         * @return 孩子的元素的迭代器
         */
        public Iterator getChildren() {
            // None of the properties is a child bean, so the iterator is always empty.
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
                // value of each set property, in the order IanaCharsetName, Id, JavaCharsetName,
                // and then the bytes go to the CRC32. Example: with IanaCharsetName "UTF-8",
                // JavaCharsetName "UTF8" and Id unset, the text is
                // "IanaCharsetNameUTF-8JavaCharsetNameUTF8". A set null adds its name plus "null".
                long superValue = super.computeHashValue(crc);
                if (superValue != 0) {
                    buf.append(String.valueOf(superValue));
                }
                if(bean.isIanaCharsetNameSet()) {
                    buf.append("IanaCharsetName");
                    buf.append(String.valueOf(bean.getIanaCharsetName()));
                }
                if(bean.isIdSet()) {
                    buf.append("Id");
                    buf.append(String.valueOf(bean.getId()));
                }
                if(bean.isJavaCharsetNameSet()) {
                    buf.append("JavaCharsetName");
                    buf.append(String.valueOf(bean.getJavaCharsetName()));
                }

                // getBytes uses the platform default charset, so the bytes of non-ASCII values
                // depend on that default.
                crc.update(buf.toString().getBytes());

                return crc.getValue();
            } catch (Exception ex) {
                // Every exception, runtime ones included, becomes an AssertionError carrying the
                // original as its cause.
                throw (Error)(new AssertionError("Impossible Exception")).initCause(ex);
            }
        }

        protected void computeDiff(AbstractDescriptorBean proposedBean) {
            try {
                super.computeDiff(proposedBean);
                // proposedBean must be a CharsetMappingBeanImpl; a ClassCastException is caught below
                // and rethrown as an AssertionError.
                CharsetMappingBeanImpl otherTyped = (CharsetMappingBeanImpl) proposedBean;

                computeDiff("IanaCharsetName", this.bean.getIanaCharsetName(), otherTyped.getIanaCharsetName(), false);
                computeDiff("Id", this.bean.getId(), otherTyped.getId(), false);
                computeDiff("JavaCharsetName", this.bean.getJavaCharsetName(), otherTyped.getJavaCharsetName(), false);
            } catch (Exception ex) {
                throw (Error)(new AssertionError("Impossible Exception")).initCause(ex);
            }
        }

        protected void applyPropertyUpdate(BeanUpdateEvent event,
                BeanUpdateEvent.PropertyUpdate update) {
            try {
                CharsetMappingBeanImpl original = (CharsetMappingBeanImpl)event.getSourceBean();
                CharsetMappingBeanImpl proposed = (CharsetMappingBeanImpl) event.getProposedBean();
                String propName = update.getPropertyName();
                // Derived updates return before any field changes, so only direct updates reach
                // the original.
                if (update.isDerivedUpdate())
                    return;

                // The proposed value goes through the matching setter, so it is trimmed again and
                // _postSet sees it. The unset flag and that property's index are then passed to
                // _conditionalUnset. Unknown names go to the superclass.
                if (propName.equals("IanaCharsetName")) {
                    original.setIanaCharsetName(proposed.getIanaCharsetName());
                    original._conditionalUnset(update.isUnsetUpdate(), 0);
                } else if (propName.equals("Id")) {
                    original.setId(proposed.getId());
                    original._conditionalUnset(update.isUnsetUpdate(), 2);
                } else if (propName.equals("JavaCharsetName")) {
                    original.setJavaCharsetName(proposed.getJavaCharsetName());
                    original._conditionalUnset(update.isUnsetUpdate(), 1);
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
                CharsetMappingBeanImpl copy = (CharsetMappingBeanImpl) initialCopy;
                // After the superclass step, only set properties missing from excludeProps are
                // copied; a null list excludes nothing. Example: excludeProps ["JavaCharsetName"]
                // with all set copies IanaCharsetName and Id.
                super.finishCopy(copy, includeObsolete, excludeProps);

                if ((excludeProps == null || !excludeProps.contains("IanaCharsetName")) && this.bean.isIanaCharsetNameSet()) {
                    copy.setIanaCharsetName(this.bean.getIanaCharsetName());
                }
                if ((excludeProps == null || !excludeProps.contains("Id")) && this.bean.isIdSet()) {
                    copy.setId(this.bean.getId());
                }
                if ((excludeProps == null || !excludeProps.contains("JavaCharsetName")) && this.bean.isJavaCharsetNameSet()) {
                    copy.setJavaCharsetName(this.bean.getJavaCharsetName());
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
	public Munger.SchemaHelper _getSchemaHelper() {
		// A new SchemaHelper is built on every call, while _getSchemaHelper2 returns one shared
		// static instance.
		return new SchemaHelper();
	}

	@Override
	public String _getElementName(int propIndex) {
		// These hyphenated lower-case XML names differ from the capitalised property names used by
		// Helper.
		switch (propIndex) {
			case 0:
				return "iana-charset-name";
			case 1:
				return "java-charset-name";
			case 2:
				return "id";
			default:
				return super._getElementName(propIndex);
		}
	}

	public static class SchemaHelper extends AbstractSchemaHelper implements Munger.SchemaHelper {

		@Override
		public int getPropertyIndex(String elementName) {
			// Both charset element names are 17 characters long, so case 17 compares against each
			// in turn. Length 2 is checked only against "id", and anything else goes to the
			// superclass.
			switch (elementName.length()) {
				case 17:
					if (elementName.equals("iana-charset-name")) {
						return 0;
					} else if (elementName.equals("java-charset-name")) {
						return 1;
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
			// No property is repeated, so each reports false.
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
	 * SchemaHelper2 has no fields of its own, so one static instance serves every bean of the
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
			// Same mapping as SchemaHelper.getPropertyIndex; the two must be kept in step.
			switch (elementName.length()) {
				case 17:
					if (elementName.equals("iana-charset-name")) {
						return 0;
					} else if (elementName.equals("java-charset-name")) {
						return 1;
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
			// Must return the same names as _getElementName for each index, since both describe
			// the same XML elements.
			switch (propIndex) {
				case 0:
					return "iana-charset-name";
				case 1:
					return "java-charset-name";
				case 2:
					return "id";
				default:
					return super.getElementName(propIndex);
			}
		}
	}
}
