/*
 * Defines a descriptor bean holding three trimmed string properties, Name, Value and Id, with Name
 * as the key. Each setter records the old and new value against a fixed property index (Name 0,
 * Value 1, Id 2) through _postSet, and _isSet reports whether an index has been set. The nested
 * Helper hashes, diffs, applies updates to and copies beans, using the capitalized names "Name",
 * "Value" and "Id". SchemaHelper and SchemaHelper2 map the lowercase XML element names to the same
 * indices. _initializeProperty, _getElementName, Helper and both schema helpers must all agree on
 * this numbering.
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

public class ConfigPropertyBeanImpl extends AbstractDescriptorBean implements ConfigPropertyBean, Serializable {
   
    /**
     * All three fields start as null and go back to null whenever _initializeProperty resets their
     * index.
     */
    private String _Id;
    private String _Name;
    private String _Value;

    /**
     * Passing -1 clears all three fields.
     */
    public ConfigPropertyBeanImpl() {
    this._initializeProperty(-1);
    }
	
    /**
     * The parent bean and propIndex go to the superclass first, and then every
     * field is cleared.
     */
    public ConfigPropertyBeanImpl(DescriptorBean parentBean, int propIndex) {
    super(parentBean, propIndex);
    this._initializeProperty(-1);
    }

    public String getName() {
     
        return this._Name;
    }

    public boolean isNameSet() {
        return this._isSet(0);
    }

	public void setName(String value) {
     
        // Surrounding whitespace is dropped, so " a " is stored as "a" and a blank string becomes
        // "". A null stays null and is still passed through _postSet.
        value = value == null ? null : value.trim();

        // The previous value is read before the assignment so that _postSet receives both the old
        // and the new value.
        String old = this._Name;
        this._Name = value;
        _postSet(0, old, value);
    }

    public String getValue() {
     
        return this._Value;
    }

    public boolean isValueSet() {
        return this._isSet(1);
    }

	public void setValue(String value) {
     
        value = value == null ? null : value.trim();

        String old = this._Value;
        this._Value = value;
        _postSet(1, old, value);
    }

    public String getId() {
     
        return this._Id;
    }

    public boolean isIdSet() {
        return this._isSet(2);
    }

	public void setId(String value) {
     
        value = value == null ? null : value.trim();

        String old = this._Id;
        this._Id = value;
        _postSet(2, old, value);
    }

    /**
     * The key is the trimmed Name, which matches _hasKey returning true and
     * SchemaHelper2.isKey(0).
     */
    public Object _getKey() {
        return this.getName();
    }

    public void _validate() throws IllegalArgumentException {
    super._validate();
    }

    public boolean _hasKey() {
        return true;
    }

    /**
     * The switch on length is only a quick filter. A four-letter element other than "name" falls
     * through to default and is handled by the superclass, while "name" is a key only when its
     * xpath also matches.
     */
    public boolean _isPropertyAKey(Munger.ReaderEventInfo info) {
        String propName = info.getElementName();
        String xpath = null;
        switch ( propName.length()) {
            case (4) : 
                if ( propName.equals( "name")) {
                    xpath = this._getPropertyXpath( "name");
                    return info. compareXpaths(xpath);
                }
            default:
                return super._isPropertyAKey( info);
        } 
    }

    /**
     * For indices 0 to 2 the field is nulled and its set flag cleared. Any other index makes
     * _initializeProperty return false, so the superclass unsets it.
     */
    protected void _unSet(int propIndex) {
    if (!this._initializeProperty( propIndex)) {
        super._unSet( propIndex);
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

    // A negative index resets every property, starting from the first case and falling through.
    private boolean _initializeProperty(int propIndex) {
        // With a single index, only that field is cleared and the switch breaks. An unknown index
        // reaches default and returns false. With isAll the switch starts at case 2, clears Id,
        // Name and Value in that order, and returns true.
        boolean isAll = propIndex <= -1;
        if (isAll) {
            propIndex = 2;
        }
        try {
        switch ( propIndex ) {
            case (2) : 
               this._Id = null;
               if (!isAll) {
                   break;
               }
            case (0) : 
               this._Name = null;
               if (!isAll) {
                   break;
               }
            case (1) : 
               this._Value = null;
               if (!isAll) {
                   break;
               }
               break;
        default:
		if (isAll) {
                break;
		}
        return false;
        }
        return true;
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw (Error) new AssertionError("Impossible Exception").initCause(ex);
        }
    }

/**
 * Works on the bean through capitalized property names, while the schema helpers use the lowercase
 * element names.
 */
protected static class Helper extends AbstractDescriptorBeanHelper {
	private ConfigPropertyBeanImpl bean;

	protected Helper(ConfigPropertyBeanImpl bean) {
        super(bean);
    	this.bean = bean;
	}

	public String getPropertyName(int propIndex) {
        switch ( propIndex) {
            case (0) : 
               return "Name";
            case (1) : 
               return "Value";
            case (2) : 
               return "Id";
        }
        return super.getPropertyName(propIndex);
	}

	/**
	 * The match is exact and case-sensitive, so "name" is not found here and goes to the
	 * superclass.
	 */
	public int getPropertyIndex(String propName) {
		if (propName.equals("Id")) {
			return 2;
		}
		if (propName.equals("Name")) {
			return 0;
		}
		if (propName.equals("Value")) {
			return 1;
		}
		return super.getPropertyIndex(propName);
	}

	/**
	 * The bean has no child beans, so the iterator is built over an empty list.
	 */
	public Iterator getChildren() {
		List result = new ArrayList();
		return new CombinedIterator(result);
	}

	/**
	 * Builds one string from the superclass hash (if nonzero) followed by name and value pairs for
	 * set properties in Id, Name, Value order. For example, Id unset, Name "a" and Value "b" give
	 * "NameaValueb". A property that is set to null adds "null", so it hashes differently from an
	 * unset one. The given CRC32 is updated in place, not reset, so the result also depends on its
	 * earlier state. The bytes use the platform default charset.
	 */
	protected long computeHashValue(CRC32 c) {
        try {
        StringBuffer b = new StringBuffer();
        long superValue = super.computeHashValue(c);
        if ( superValue != 0) {
            b.append(String.valueOf(superValue));
        }
		if (bean.isIdSet()) {
			b.append("Id");
			b.append(String.valueOf(bean.getId()));
		}
		if (bean.isNameSet()) {
			b.append("Name");
			b.append(String.valueOf(bean.getName()));
		}
		if (bean.isValueSet()) {
			b.append("Value");
			b.append(String.valueOf(bean.getValue()));
		}
		c.update(b.toString().getBytes());
        return c.getValue();
        }
        catch (Exception ex) {
            throw (Error) new AssertionError("Impossible Exception").initCause(ex);
        }
	}

	/**
	 * Compares each property of this bean with the proposed bean. Only Value passes true as the
	 * last argument, which matches SchemaHelper2.isConfigurable(1).
	 */
	protected void computeDiff(AbstractDescriptorBean proposedBean) {
        try {
        super.computeDiff(proposedBean);
		ConfigPropertyBeanImpl proposedBeanImpl = (ConfigPropertyBeanImpl) proposedBean;
		computeDiff("Id", bean.getId(), proposedBeanImpl.getId(), false);
		computeDiff("Name", bean.getName(), proposedBeanImpl.getName(), false);
		computeDiff("Value", bean.getValue(), proposedBeanImpl.getValue(), true);
        }
        catch (Exception ex) {
            throw (Error) new AssertionError("Impossible Exception").initCause(ex);
        }
	}

	protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
        try {
		ConfigPropertyBeanImpl source = (ConfigPropertyBeanImpl) event.getSourceBean();
		ConfigPropertyBeanImpl proposed = (ConfigPropertyBeanImpl) event.getProposedBean();
		String propName = update.getPropertyName();
		// Derived updates leave the source untouched.
		if (update.isDerivedUpdate()) {
			return;
		}
		// The setter runs before _conditionalUnset, which receives the update's unset flag and the
		// index matching the property name.
		if (propName.equals("Id")) {
			source.setId(proposed.getId());
            source._conditionalUnset(update.isUnsetUpdate(), 2);
		} else if (propName.equals("Name")) {
			source.setName(proposed.getName());
            source._conditionalUnset(update.isUnsetUpdate(), 0);
		} else if (propName.equals("Value")) {
			source.setValue(proposed.getValue());
            source._conditionalUnset(update.isUnsetUpdate(), 1);
		} else {
            super.applyPropertyUpdate( event, update);
        }
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw (Error) new AssertionError("Impossible Exception").initCause(ex);
        }
	}

	/**
	 * Copies only the properties that are set on this bean, skipping any named in
	 * excludeProps, and a null list skips none. For example, with all three set and
	 * excludeProps ["Name"], the copy receives Id and Value. Values go through the copy's
	 * setters, which trim again, leaving already-trimmed strings unchanged.
	 */
	protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean flag, List excludeProps) {
        try {
        ConfigPropertyBeanImpl copy = (ConfigPropertyBeanImpl) initialCopy;
        super.finishCopy(copy,flag,excludeProps);
		if ((excludeProps == null || ! excludeProps.contains("Id"))
 && this.bean.isIdSet()) {
			copy.setId(this.bean.getId());
		}
		if ((excludeProps == null || ! excludeProps.contains("Name"))
 && this.bean.isNameSet()) {
			copy.setName(this.bean.getName());
		}
		if ((excludeProps == null || ! excludeProps.contains("Value"))
 && this.bean.isValueSet()) {
			copy.setValue(this.bean.getValue());
		}
        return copy;
        }
        catch (RuntimeException ex) {
            throw ex;
        }
        catch (Exception ex) {
            throw (Error) new AssertionError("Impossible Exception").initCause(ex);
        }
	}

	protected void inferSubTree(Class clazz, Object annotation) {
        super.inferSubTree(clazz,annotation);
	}
}

    /**
     * A new SchemaHelper is created on every call, whereas SchemaHelper2 is one shared static
     * instance.
     */
    public Munger.SchemaHelper _getSchemaHelper() {
        return (new SchemaHelper());
    }

    /**
     * Returns the lowercase XML element names for the same indices that Helper.getPropertyName
     * uses.
     */
    public String _getElementName(int propIndex) {
        switch ( propIndex) {
            case (0) : 
               return "name";
            case (1) : 
               return "value";
            case (2) : 
               return "id";
        }
        return super._getElementName(propIndex);
    }

    /**
     * Maps element names to indices by checking length before equals. Unknown names go to the
     * superclass, all three properties are reported as non-array, and none is a nested bean.
     */
    public static class SchemaHelper extends AbstractSchemaHelper implements Munger.SchemaHelper{
     public int getPropertyIndex(String name) {

        switch ( name.length()) {
            case (4) : 
                if ( name.equals( "name")) {
                    return (0);
                }
                break;
            case (5) : 
                if ( name.equals( "value")) {
                    return (1);
                }
                break;
            case (2) : 
                if ( name.equals( "id")) {
                    return (2);
                }
                break;
            }
      return super.getPropertyIndex(name);
     }
  public boolean isArray(int propIndex) {
    switch (propIndex) {
          case 0: {
            return (false);
          }
          case 1: {
            return (false);
          }
          case 2: {
            return (false);
          }
          default: {
            return super.isArray(propIndex);
          }
        }
  }
 public boolean isBean(int propIndex) {
    switch (propIndex) {
          default: {
            return super.isBean(propIndex);
          }
        }
 }
 public Munger.SchemaHelper getSchemaHelper(int propIndex) {
    switch (propIndex) {
          default: {
            return super.getSchemaHelper(propIndex);
          }
        }
 }
}

    /**
     * Created once when the class loads and returned to every bean.
     */
    private static SchemaHelper2 _schemaHelper = new SchemaHelper2();
    public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
        return (_schemaHelper);
    }

/**
 * Uses the same name-to-index mapping as SchemaHelper and adds the key and configurability
 * metadata.
 */
public static class SchemaHelper2 extends AbstractSchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {
     public int getPropertyIndex(String name) {

        switch ( name.length()) {
            case (4) : 
                if ( name.equals( "name")) {
                    return (0);
                }
                break;
            case (5) : 
                if ( name.equals( "value")) {
                    return (1);
                }
                break;
            case (2) : 
                if ( name.equals( "id")) {
                    return (2);
                }
                break;
            }
      return super.getPropertyIndex(name);
     }
 public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex) {
    switch (propIndex) {
          default: {
            return super.getSchemaHelper(propIndex);
          }
        }
 }
 public String getElementName(int propIndex) {
    switch (propIndex) {
          case 0: {
            return "name";
          }
          case 1: {
            return "value";
          }
          case 2: {
            return "id";
          }
          default: {
            return super.getElementName(propIndex);
          }
        }
 }
 /**
  * Only Value (index 1) is marked configurable here; other indices defer to the superclass.
  */
 public boolean isConfigurable(int propIndex) {
    switch (propIndex) {
          case 1: {
            return true;
          }
          default: {
            return super.isConfigurable(propIndex);
          }
        }
 }
 /**
  * Only Name (index 0) is marked as the key, consistent with _getKey and getKeyElementNames.
  */
 public boolean isKey(int propIndex) {
    switch (propIndex) {
          case 0: {
            return true;
          }
          default: {
            return super.isKey(propIndex);
          }
        }
 }
    public boolean hasKey() {
        return true;
    }
    /**
     * Returns a new one-element array holding "name" on every call, so callers can modify it
     * without affecting later calls.
     */
    public String[] getKeyElementNames() {
        java.util.List result = new java.util.ArrayList();
        result.add("name");
		 return (String[]) result.toArray( new String[0]);
    }
}

}
