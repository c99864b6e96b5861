/*
 * Holds a descriptor element with an optional id, an isolation level limited to six named values,
 * and an array of child method beans. Each property has a fixed index (0 isolation level, 1
 * methods, 2 id), and the set flags, element names, schema helpers and Helper all key on it.
 * Setters pass the old and new value to _postSet under that index. Add, create and destroy build a
 * new array and hand it to setMethods, which parents and registers the new children. The nested
 * Helper walks children, hashes state into a CRC32, diffs, copies and applies update events. The
 * two schema helpers map XML element names onto the same indices.
 */
package weblogic.j2ee.descriptor.wl;

import java.io.Serializable;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.CRC32;

import javax.management.InvalidAttributeValueException;

import weblogic.descriptor.BeanRemoveRejectedException;
import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.beangen.LegalChecks;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper;
import weblogic.descriptor.internal.AbstractSchemaHelper2;
import weblogic.descriptor.internal.Munger;
import weblogic.utils.collections.ArrayIterator;
import weblogic.utils.collections.CombinedIterator;

public class TransactionIsolationBeanImpl extends AbstractDescriptorBean implements TransactionIsolationBean, Serializable {

  private String _Id;
  /**
   * After initialization or an unset this is null; when set, it is whatever
   * LegalChecks.checkInEnum returned for one of the six allowed names.
   */
  private String _IsolationLevel;
  /**
   * Never null once constructed, because initialization stores an empty array here and setMethods
   * turns null into an empty array.
   */
  private MethodBean[] _Methods;
  /**
   * Built once in the static block and returned to every instance by _getSchemaHelper2.
   */
  private static SchemaHelper2 _schemaHelper;

  public TransactionIsolationBeanImpl() {
    // Passing -1 resets all three properties, not just one; see _initializeProperty.
    _initializeProperty(-1);
  }

  public TransactionIsolationBeanImpl(DescriptorBean parent, int propIndex) {
    super(parent,propIndex);
    _initializeProperty(-1);
  }

  /**
   * Gets the value for the IsolationLevel property.
   *
   */
  public String getIsolationLevel() {
    // Answers null unless index 0 is flagged as set.
    return (_isSet(0) ? _IsolationLevel : null);
  }

  /**
   * <p>Indicates whether the IsolationLevel property is set.</p>
   *
   */
  public boolean isIsolationLevelSet() {
    return _isSet(0);
  }

  /**
   * <p>Sets the value for the IsolationLevel property.</p>
   *
   */
  public void setIsolationLevel(String value) {
		// Null clears the property through _unSet, which also puts null back in the field, instead
		// of storing null as a value.
		if (value == null) {
			_unSet(0);
			return;
		}
		value = value == null ? null : value.trim();
    // The value is trimmed before the check, so " TransactionReadCommitted " is accepted as
    // TransactionReadCommitted.
    value = LegalChecks.checkInEnum(
      "IsolationLevel",
      value,
      new String[] { "TransactionSerializable", "TransactionReadCommitted", "TransactionReadUncommitted", "TransactionRepeatableRead", "TransactionReadCommittedForUpdate", "TransactionReadCommittedForUpdateNoWait" }
    );
    String old = _IsolationLevel;
    _IsolationLevel = value;
    _postSet(0, old, value);
  }

  /**
   * Adds a Method to the list.
   *
   */
  public void addMethod(MethodBean add) {
    _getHelper()._ensureNonNull(add);

    // If add already counts as a child of this bean under property 1, the call returns, so
    // repeated adds do not duplicate the entry.
    if (((AbstractDescriptorBean)add).isChildProperty(this, 1)) {
        return;
    }

    MethodBean[] _new;
    // When the list was never set, the current contents are ignored and a one-element array
    // holding add is built directly.
    if (_isSet(1)) {
      _new = (MethodBean[])_getHelper()._extendArray(getMethods(), MethodBean.class, add);
    } else {
      _new = new MethodBean[]{add};
    }

    try {
      // setMethods declares a checked exception, so anything other than a RuntimeException is
      // wrapped.
      setMethods(_new);
    } catch (Exception e) {
      if (e instanceof RuntimeException) throw (RuntimeException) e;
      throw new UndeclaredThrowableException(e);
    }
  }

  /**
   * Gets the Method list.
   *
   */
  public MethodBean[] getMethods() {
    // Returns the field itself, not a copy.
    return _Methods;
  }

  /**
   * <p>Indicates whether the Methods property is set.</p>
   *
   */
  public boolean isMethodsSet() {
    return _isSet(1);
  }

  /**
   * Removes a Method from the list.
   *
   */
  public void removeMethod(MethodBean remove) {
    destroyMethod(remove);
  }

  /**
   * Sets the value for the Method property.
   *
   */
  public void setMethods(MethodBean[] value) throws InvalidAttributeValueException {
		 value = (value == null) ? new MethodBeanImpl[0] : value;
    for (int i = 0; i < value.length; i++) {
       	// Only when _setParent returns true is the child registered with the reference manager and
       	// then post-created; other entries are stored as they are.
       	if (_setParent((AbstractDescriptorBean)value[i], this, 1)) {
       	  _getReferenceManager().registerBean((AbstractDescriptorBean)value[i], false);
       	  _postCreate((AbstractDescriptorBean)value[i]);
       	}
    }
    // The previous array is kept so _postSet receives both the old and new values under index 1.
    MethodBean[] old = _Methods;
    _Methods = value;
    _postSet(1, old, value);
  }

  /**
   * Creates a new Method and adds it to the list.
   *
   */
  public MethodBean createMethod() {
    // The new bean is given this bean as parent and -1, then goes through addMethod like any other
    // bean.
    MethodBeanImpl _val = new MethodBeanImpl(this, -1);
    try {
      addMethod(_val);
    } catch (Exception e) {
      if (e instanceof RuntimeException) throw (RuntimeException) e;
      throw new UndeclaredThrowableException(e);
    }
    return _val;
  }

  /**
   * Removes a Method from the list.
   *
   */
  public void destroyMethod(MethodBean value) {
    try {
      // Fails early if value cannot be a child of this bean under property 1.
      _checkIsPotentialChild(value, 1);
      MethodBean[] old = getMethods();
      MethodBean[] _new = (MethodBean[])_getHelper()._removeElement(old, MethodBean.class, value);
      // Equal lengths mean value was not in the list; for example, with three methods and an
      // absent value the new array still has three, and nothing is destroyed.
      if (old.length == _new.length) {
        return;
      }
      // Order matters: pre-destroy, reject if references remain, unregister, mark destroyed, and
      // only last store the shorter array.
      _preDestroy((AbstractDescriptorBean)value);
       try { 
         AbstractDescriptorBean _currBean = (AbstractDescriptorBean)value;
         if (_currBean != null) {
             java.util.List _currRefs =
                    _getReferenceManager().getResolvedReferences(_currBean);
             // Any resolved reference to the bean blocks removal with BeanRemoveRejectedException,
             // and the stored array is left unchanged.
             if (_currRefs != null && _currRefs.size() > 0) {
                  throw new BeanRemoveRejectedException(
                       _currBean, _currRefs);
             }
            _getReferenceManager().unregisterBean(_currBean);
            _markDestroyed(_currBean);
            setMethods(_new);
         }
       } catch (Exception _e) {
         if (_e instanceof RuntimeException) throw (RuntimeException)_e;
         throw new UndeclaredThrowableException(_e);
       }
    } catch (Exception e) {
      if (e instanceof RuntimeException) throw (RuntimeException) e;
      throw new UndeclaredThrowableException(e);
    }
  }

  /**
   * The Id of the element.
   *
   */
  public String getId() {
    // Returns the field regardless of the set flag; after an unset the field is null in any case.
    return _Id;
  }

  /**
   * <p>Indicates whether the Id property is set.</p>
   *
   */
  public boolean isIdSet() {
    return _isSet(2);
  }

  /**
   * <p>Sets the value for the Id property.</p>
   *
   */
  public void setId(String value) {
		// Trimmed but not validated, and null is stored as an ordinary value under index 2 rather
		// than unsetting it.
		value = value == null ? null : value.trim();
    String old = _Id;
    _Id = value;
    _postSet(2, old, value);
  }

  public Object _getKey() {
	return super._getKey();

  }

  public void _validate() throws IllegalArgumentException {
    super._validate();

  }
  protected void _unSet(int idx) {
    // For indices 0 to 2 the field is reset to its default and only the flag is cleared; other
    // indices go to the base class.
    if (!_initializeProperty(idx)) super._unSet(idx);
    else _markSet(idx, false);
  }
  protected AbstractDescriptorBeanHelper _createHelper() {
    return new Helper(this);
  }

  public boolean _isAnythingSet() {
    return super._isAnythingSet();
  }

  /**
   * With -1 the switch starts at case 2 and falls through 0 and 1, resetting all three fields and
   * returning true. With a real index only that field is reset before the break, so index 1 gives
   * an empty array and true, while index 5 returns false.
   */
  private boolean _initializeProperty(int propIndex) {
    boolean single = (propIndex > -1);
    if (!single) propIndex = 2;
    try {
      switch (propIndex) {
        case 2:
          _Id = null;
          if (single) break;
        case 0:
          _IsolationLevel = null;
          if (single) break;
        case 1:
          _Methods = new MethodBeanImpl[0];
          if (single) break;

        default:
          if (single) return false;
      }
      return true;
    } catch (RuntimeException ex) {
      throw ex;
    } catch (Exception ex) {
      // No checked exception can arise here, so one is reported as an AssertionError.
      throw (Error) new AssertionError("Impossible Exception").initCause(ex);
    }
  }

  public Munger.SchemaHelper _getSchemaHelper() {
    return new SchemaHelper();
  }

  /**
   * XML element names for each property index, matching those of SchemaHelper2.
   */
  public String _getElementName(int propIndex) {
    switch (propIndex) {
      case 0: return "isolation-level";
      case 1: return "method";
      case 2: return "id";
      default: return super._getElementName(propIndex);
    }
  }

  static {
    _schemaHelper = new SchemaHelper2();
  }
  public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
    return _schemaHelper;
  }
  public static class SchemaHelper2 extends AbstractSchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {
    /**
     * Switches on length first so at most one string comparison runs; "method" has length 6 and
     * maps to 1, and unmatched names go to the base class.
     */
    public int getPropertyIndex(String name) {
      switch (name.length()) {
        case 2:
          if (name.equals("id")) return 2;
          break;
        case 6:
          if (name.equals("method")) return 1;
          break;
        case 15:
          if (name.equals("isolation-level")) return 0;
          break;
      }
      return super.getPropertyIndex(name);
    }

    public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex) {
      switch (propIndex) {
        // Only the methods property has its own schema helper, taken from MethodBeanImpl.
        case 1: return new MethodBeanImpl.SchemaHelper2();
        default: return super.getSchemaHelper(propIndex);
      }
    }

    public String getElementName(int propIndex) {
      switch (propIndex) {
        case 0: return "isolation-level";
        case 1: return "method";
        case 2: return "id";
        default: return super.getElementName(propIndex);
      }
    }

    /**
     * Only index 1 is reported as an array and as a bean; the id and isolation level are plain
     * values.
     */
    public boolean isArray(int propIndex) {
      switch (propIndex) {
        case 1: return true;
        default: return super.isArray(propIndex);
      }
    }

    public boolean isBean(int propIndex) {
      switch (propIndex) {
        case 1: return true;
        default: return super.isBean(propIndex);
      }
    }

  }
  /**
   * Same index mapping as SchemaHelper2, exposed through the Munger.SchemaHelper interface.
   */
  public static class SchemaHelper extends AbstractSchemaHelper implements Munger.SchemaHelper {
    public int getPropertyIndex(String name) {
      switch (name.length()) {
        case 2:
          if (name.equals("id")) return 2;
          break;
        case 6:
          if (name.equals("method")) return 1;
          break;
        case 15:
          if (name.equals("isolation-level")) return 0;
          break;
      }
      return super.getPropertyIndex(name);
    }

    public boolean isArray(int propIndex) {
      switch (propIndex) {
        // Indices 0 and 2 are stated as non-arrays explicitly instead of falling to the base
        // class.
        case 0: return false;
        case 1: return true;
        case 2: return false;
        default: return super.isArray(propIndex);
      }
    }

    public boolean isBean(int propIndex) {
      switch (propIndex) {
        case 1: return true;
        default: return super.isBean(propIndex);
      }
    }

    public Munger.SchemaHelper getSchemaHelper(int propIndex) {
      switch (propIndex) {
        case 1: return (Munger.SchemaHelper) new MethodBeanImpl.SchemaHelper();
        default: return super.getSchemaHelper(propIndex);
      }
    }

  }
  protected static class Helper extends AbstractDescriptorBeanHelper {
    private TransactionIsolationBeanImpl bean;

    protected Helper(TransactionIsolationBeanImpl bean) {
      super(bean);
      this.bean = bean;
    }
    /**
     * Java property names, which differ from the XML element names; for example, index 0 is
     * IsolationLevel here and isolation-level in the schema helpers.
     */
    public String getPropertyName(int propIndex) { 
      switch (propIndex) {
        case 0: return "IsolationLevel";
        case 1: return "Methods";
        case 2: return "Id";
        default: return super.getPropertyName(propIndex);
      }
    }

    public int getPropertyIndex(String propName) { 
      if (propName.equals("Id")) {
         return 2;
      }
      if (propName.equals("IsolationLevel")) {
         return 0;
      }
      if (propName.equals("Methods")) {
         return 1;
      }
      return super.getPropertyIndex(propName);
    }

    /**
     * Only the method beans are children, so the combined iterator walks just one array.
     */
    public Iterator getChildren() {
      List iterators = new ArrayList();
      iterators.add(new ArrayIterator(bean.getMethods()));
      return new CombinedIterator(iterators);
    }

    /**
     * Appends the base hash if it is nonzero, then each set scalar as name plus value, then the
     * XOR of the child hashes if it is nonzero, and returns the CRC of that string. XOR ignores
     * child order, so methods A,B and B,A hash the same, and two children with equal hashes cancel
     * to 0.
     */
    protected long computeHashValue(CRC32 crc) {
      try {
       StringBuffer buf = new StringBuffer();
       long superValue = super.computeHashValue(crc);
       if (superValue != 0) {
         buf.append(String.valueOf(superValue));
       }
       if (bean.isIdSet()) {
         buf.append("Id");
         buf.append(String.valueOf(bean.getId()));
       }
       if (bean.isIsolationLevelSet()) {
         buf.append("IsolationLevel");
         buf.append(String.valueOf(bean.getIsolationLevel()));
       }
       long childValue = 0;
       for (int i = 0; i< bean.getMethods().length; i++) {
         childValue ^= computeChildHashValue(bean.getMethods()[i]);
       }
       if (childValue != 0) {
         buf.append(String.valueOf(childValue));
       }
       // getBytes uses the platform default charset.
       crc.update(buf.toString().getBytes());
       return crc.getValue();
       } catch (Exception ex) {
         throw (Error) new AssertionError("Impossible Exception").initCause(ex);
       }
    }

    protected void computeDiff(AbstractDescriptorBean otherAdb) {
      try {
       // Base differences first, then the two scalars by value and the methods as a child list.
       super.computeDiff(otherAdb);
       TransactionIsolationBeanImpl other = (TransactionIsolationBeanImpl) otherAdb;
       computeDiff("Id", bean.getId(), other.getId(), false);
       computeDiff("IsolationLevel", bean.getIsolationLevel(), other.getIsolationLevel(), false);
       computeChildDiff("Methods", bean.getMethods(), other.getMethods(), false);
       } catch (Exception ex){ 
         throw (Error) new AssertionError("Impossible Exception").initCause(ex);
       }
    }

    protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
      try {
         TransactionIsolationBeanImpl source = (TransactionIsolationBeanImpl) event.getSourceBean();
         TransactionIsolationBeanImpl proposed = (TransactionIsolationBeanImpl) event.getProposedBean();
         String prop = update.getPropertyName();
         int type = update.getUpdateType();
         // Derived updates are ignored.
         if (update.isDerivedUpdate()) return;
          if (prop.equals("Id")) {
           source.setId(proposed.getId());
           // The proposed value is copied onto the source first, then the flag is cleared if this
           // update is an unset.
           source._conditionalUnset(update.isUnsetUpdate(), 2);
         } else 
          if (prop.equals("IsolationLevel")) {
           source.setIsolationLevel(proposed.getIsolationLevel());
           source._conditionalUnset(update.isUnsetUpdate(), 0);
         } else 
          if (prop.equals("Methods")) {
           // Type 2 adds and type 3 removes a method; any other type is an AssertionError.
           if (type == BeanUpdateEvent.PropertyUpdate.ADD) {
             // The added object in the update is replaced by a copy, and that copy is what the
             // source receives, so the proposed bean keeps its own child.
             update.resetAddedObject(createCopy((AbstractDescriptorBean)update.getAddedObject()));
             source.addMethod((MethodBean)update.getAddedObject());
           } else if (type == BeanUpdateEvent.PropertyUpdate.REMOVE) {
             source.removeMethod((MethodBean)update.getRemovedObject());
           } else {
             throw new AssertionError("Invalid type: " + type);
           }
           // Once the list is empty, an unset update also clears the methods flag.
           if (source.getMethods() == null || source.getMethods().length == 0) {
             source._conditionalUnset(update.isUnsetUpdate(), 1);
           }
         } else {
             super.applyPropertyUpdate(event, update);
         }
       } catch (RuntimeException e) {
         throw e;
       }
       catch (Exception ex){ 
         throw (Error) new AssertionError("Impossible Exception").initCause(ex);
       }
    }

    protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean flag, List excludeProps) {
      try {
       TransactionIsolationBeanImpl copy = (TransactionIsolationBeanImpl) initialCopy;
       super.finishCopy(copy, flag, excludeProps);
       // Only properties that are set on the source and not named in excludeProps are copied.
       if ((excludeProps == null || !excludeProps.contains("Id")) && bean.isIdSet()) {
         copy.setId(bean.getId());
       }
       if ((excludeProps == null || !excludeProps.contains("IsolationLevel")) && bean.isIsolationLevelSet()) {
         copy.setIsolationLevel(bean.getIsolationLevel());
       }
       // Methods are skipped if the base copy already set them; otherwise each child is copied one
       // by one, with flag passed along.
       if ((excludeProps == null || !excludeProps.contains("Methods")) && bean.isMethodsSet() && !copy._isSet(1)) {
            MethodBean[] oldMethods = bean.getMethods();
            MethodBean[] newMethods = new MethodBean[oldMethods.length];
            for (int i=0; i<newMethods.length; i++) {
                newMethods[i] = (MethodBean)createCopy((AbstractDescriptorBean)oldMethods[i], flag);
            }
            copy.setMethods(newMethods);
       }
       return copy;
       } catch (RuntimeException e) {
         throw e;
       } catch (Exception ex) {
         throw (Error) new AssertionError("Impossible Exception").initCause(ex);
      }
    }

    protected void inferSubTree(Class type, Object annotation) {
      // After the base pass, inference continues into each method bean with the same type and
      // annotation.
      super.inferSubTree(type,annotation);
      inferSubTree(bean.getMethods(), type, annotation);
    }

  }
}
