/*
 * Holds one list-valued descriptor property, a String array at property index 0 that is read from
 * and written to the "auto-detach" element. Every change, whether a full replace, an add or a
 * remove, ends in setAutoDetach, which normalizes the array and passes the old and new values to
 * _postSet. The nested Helper supplies the reflective name "AutoDetach" and handles hashing,
 * diffing, update replay and copying for that property. The two schema helpers map the element
 * name to index 0 and mark it as an array, so index 0 must mean the same property in all of them.
 */
package kodo.conf.descriptor;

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

public class AutoDetachBeanImpl extends AbstractDescriptorBean implements AutoDetachBean, Serializable  {

   /**
    * Never null once constructed: _initializeProperty stores an empty array, and setAutoDetach
    * turns null into an empty array.
    */
   private String[] _AutoDetach;
   /**
    * A single instance shared by every bean, built in the static initializer and returned by
    * _getSchemaHelper2.
    */
   private static SchemaHelper2 _schemaHelper;
   /**
    * Lazily filled cache of String's Class object, handed to the helper's array utilities as the
    * element type.
    */
   static Class stringClass;

   public AutoDetachBeanImpl() {
      // Runs before any caller can read the bean, so _AutoDetach starts as an empty array rather
      // than null.
      _initializeProperty(-1);
   }

   public AutoDetachBeanImpl(DescriptorBean parent, int propIndex) {
      super(parent, propIndex);
      _initializeProperty(-1);
   }

   /**
    * Returns the stored array itself, not a copy, so edits made to it by a caller bypass
    * setAutoDetach and _postSet.
    */
   public String[] getAutoDetach() {
      return this._AutoDetach;
   }

   /**
    * Reads the set flag for index 0, which the base class tracks apart from the array's contents.
    */
   public boolean isAutoDetachSet() {
      return this._isSet(0);
   }

   /**
    * Rejects a null value through the helper before any array is built, then goes through
    * setAutoDetach so that an add is reported like a full replacement.
    */
   public void addAutoDetach(String value) {
      this._getHelper()._ensureNonNull(value);
      String[] _new;
      // While unset the field holds only the default empty array, so a fresh one-element array is
      // built instead; for example, adding "x" to an unset bean yields {"x"}.
      if(this._isSet(0)) {
         _new = (String[])this._getHelper()._extendArray(this.getAutoDetach(), stringClass == null?(stringClass = classForName("java.lang.String")):stringClass, value);
      } else {
         _new = new String[]{value};
      }

      // Runtime exceptions pass through unchanged, and any checked exception is wrapped in
      // UndeclaredThrowableException.
      try {
         this.setAutoDetach(_new);
      } catch (Exception e) {
         if(e instanceof RuntimeException) {
            throw (RuntimeException)e;
         } else {
            throw new UndeclaredThrowableException(e);
         }
      }
   }

   /**
    * Builds a reduced array through the helper and stores it only if the helper actually dropped
    * something.
    */
   public void removeAutoDetach(String value) {
      String[] old = this.getAutoDetach();
      String[] _new = (String[])this._getHelper()._removeElement(old, stringClass == null?(stringClass = classForName("java.lang.String")):stringClass, value);
      // The length comparison detects whether a removal happened; for example, removing "c" from
      // {"a","b"} keeps length 2, so nothing is set and no _postSet event is raised.
      if(_new.length != old.length) {
         try {
            this.setAutoDetach(_new);
         } catch (Exception e) {
            if(e instanceof RuntimeException) {
               throw (RuntimeException)e;
            } else {
               throw new UndeclaredThrowableException(e);
            }
         }
      }
   }

   public void setAutoDetach(String[] value) {
      Object trimmed;
      // Turning null into an empty array keeps the never-null rule for the field.
      if(value == null) {
         trimmed = new String[0];
      } else {
         trimmed = value;
      }

      // What gets stored is the result of _trimElements, not the caller's array.
      trimmed = this._getHelper()._trimElements((Object[])trimmed);
      String[] old = this._AutoDetach;
      this._AutoDetach = (String[])trimmed;
      // The old array is captured before the assignment so that _postSet receives both the old and
      // new values for index 0.
      this._postSet(0, old, trimmed);
   }

   public Object _getKey() {
      return super._getKey();
   }

   public void _validate() throws IllegalArgumentException {
      super._validate();
   }

   /**
    * For index 0, _initializeProperty empties the field and returns true, so only the set flag is
    * cleared here; any other index returns false and is left to the superclass.
    */
   protected void _unSet(int idx) {
      if(!this._initializeProperty(idx)) {
         super._unSet(idx);
      } else {
         this._markSet(idx, false);
      }

   }

   protected AbstractDescriptorBeanHelper _createHelper() {
      return new AutoDetachBeanImpl.Helper(this);
   }

   public boolean _isAnythingSet() {
      return super._isAnythingSet();
   }

   // Resets one property (or, with -1, all properties) to its default value.
   private boolean _initializeProperty(int propIndex) {
      // An index of 0 or more requests a single-property reset; -1 is rewritten to 0 so the switch
      // starts at the first property and falls through.
      boolean single = propIndex > -1;
      if(!single) {
         propIndex = 0;
      }

      try {
         switch(propIndex) {
         // Trace for -1: single is false, the field is emptied, control falls into default and true
         // is returned. For index 0: single is true, so it returns true right after emptying the
         // field. For index 7: default with single true returns false.
         case 0:
            this._AutoDetach = new String[0];
            if(single) {
               return true;
            }
         default:
            if(single) {
               return false;
            } else {
               return true;
            }
         }
      } catch (RuntimeException e) {
         throw e;
      } catch (Exception e) {
         // The body throws no checked exception, so any that did arrive would be turned into an
         // AssertionError with the original as its cause.
         throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
      }
   }

   /**
    * Creates a new SchemaHelper on every call, whereas _getSchemaHelper2 returns the shared
    * instance.
    */
   public Munger.SchemaHelper _getSchemaHelper() {
      return new AutoDetachBeanImpl.SchemaHelper();
   }

   /**
    * The element name for index 0 has to match the string used in both schema helpers.
    */
   public String _getElementName(int propIndex) {
      switch(propIndex) {
      case 0:
         return "auto-detach";
      default:
         return super._getElementName(propIndex);
      }
   }

   public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
      return _schemaHelper;
   }

   /**
    * A missing class becomes a NoClassDefFoundError that keeps the ClassNotFoundException as its
    * cause.
    */
   static Class classForName(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw (NoClassDefFoundError)new NoClassDefFoundError().initCause(e);
      }
   }

   static {
      // Runs once at class load, so every bean shares this helper.
      _schemaHelper = new AutoDetachBeanImpl.SchemaHelper2();
   }

   public static class SchemaHelper2 extends AbstractSchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {

      /**
       * Switching on length first limits the string comparison to 11-character names. The case
       * deliberately falls through into the inner switch, which returns 0 on a match and otherwise
       * defers to the superclass.
       */
      public int getPropertyIndex(String name) {
         byte index = -1;
         switch(name.length()) {
         case 11:
            if(name.equals("auto-detach")) {
               index = 0;
            }
         default:
            switch(index) {
            case 0:
               return 0;
            default:
               return super.getPropertyIndex(name);
            }
         }
      }

      public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex) {
         switch(propIndex) {
         default:
            return super.getSchemaHelper(propIndex);
         }
      }

      public String getElementName(int propIndex) {
         switch(propIndex) {
         case 0:
            return "auto-detach";
         default:
            return super.getElementName(propIndex);
         }
      }

      /**
       * Marks index 0 as array-valued, in line with the String[] field.
       */
      public boolean isArray(int propIndex) {
         switch(propIndex) {
         case 0:
            return true;
         default:
            return super.isArray(propIndex);
         }
      }

      public SchemaHelper2() {
      }
   }

   public static class SchemaHelper extends AbstractSchemaHelper implements Munger.SchemaHelper {

      /**
       * Uses the same length-then-equals lookup as SchemaHelper2, and the two must agree that
       * "auto-detach" is index 0.
       */
      public int getPropertyIndex(String name) {
         byte index = -1;
         switch(name.length()) {
         case 11:
            if(name.equals("auto-detach")) {
               index = 0;
            }
         default:
            switch(index) {
            case 0:
               return 0;
            default:
               return super.getPropertyIndex(name);
            }
         }
      }

      public boolean isArray(int propIndex) {
         switch(propIndex) {
         case 0:
            return true;
         default:
            return super.isArray(propIndex);
         }
      }

      /**
       * No property here is a child bean, so every index is left to the superclass.
       */
      public boolean isBean(int propIndex) {
         switch(propIndex) {
         default:
            return super.isBean(propIndex);
         }
      }

      public Munger.SchemaHelper getSchemaHelper(int propIndex) {
         switch(propIndex) {
         default:
            return super.getSchemaHelper(propIndex);
         }
      }

      public SchemaHelper() {
      }
   }

   protected static class Helper extends AbstractDescriptorBeanHelper {

      /**
       * The owning bean, whose single property is read for hashing, diffing and copying.
       */
      private AutoDetachBeanImpl bean;

      protected Helper(AutoDetachBeanImpl bean) {
         super(bean);
         this.bean = bean;
      }

      /**
       * The reflective name "AutoDetach" differs from the element name "auto-detach", but both
       * resolve to index 0.
       */
      public String getPropertyName(int propIndex) {
         switch(propIndex) {
         case 0:
            return "AutoDetach";
         default:
            return super.getPropertyName(propIndex);
         }
      }

      public int getPropertyIndex(String propName) {
         return propName.equals("AutoDetach")?0:super.getPropertyIndex(propName);
      }

      /**
       * The bean holds only strings, so the iterator over child beans is built from an empty list.
       */
      public Iterator getChildren() {
         ArrayList result = new ArrayList();
         return new CombinedIterator(result);
      }

      /**
       * The hash text is the superclass value in decimal when it is nonzero, followed by the
       * property when set. For example, a superclass value of 0 and {"b","a"} give AutoDetach[a,
       * b], because a sorted copy is printed; entry order therefore never changes the CRC. The
       * bytes come from the platform default charset.
       */
      protected long computeHashValue(CRC32 crc) {
         try {
            StringBuffer buf = new StringBuffer();
            long superValue = super.computeHashValue(crc);
            if(superValue != 0L) {
               buf.append(String.valueOf(superValue));
            }

            if(this.bean.isAutoDetachSet()) {
               buf.append("AutoDetach");
               buf.append(Arrays.toString(ArrayUtils.copyAndSort(this.bean.getAutoDetach())));
            }

            crc.update(buf.toString().getBytes());
            return crc.getValue();
         } catch (Exception e) {
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }

      protected void computeDiff(AbstractDescriptorBean initialOne) {
         try {
            super.computeDiff(initialOne);
            AutoDetachBeanImpl otherOne = (AutoDetachBeanImpl)initialOne;
            // Compares the current and initial arrays under the reflective property name; a
            // different bean class fails at the cast above and ends as an AssertionError.
            this.computeDiff("AutoDetach", this.bean.getAutoDetach(), otherOne.getAutoDetach(), false);
         } catch (Exception e) {
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }

      protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
         try {
            AutoDetachBeanImpl finalOne = (AutoDetachBeanImpl)event.getSourceBean();
            AutoDetachBeanImpl proposedOne = (AutoDetachBeanImpl)event.getProposedBean();
            String propName = update.getPropertyName();
            int updateType = update.getUpdateType();
            // Derived updates are skipped before any property is examined.
            if(update.isDerivedUpdate()) {
               return;
            }

            if(propName.equals("AutoDetach")) {
               // Update type 2 replays an addition and type 3 a removal through the same add and
               // remove methods callers use, so both pass through setAutoDetach. Any other type is
               // an AssertionError.
               if(updateType == BeanUpdateEvent.PropertyUpdate.ADD) {
                  update.resetAddedObject(update.getAddedObject());
                  finalOne.addAutoDetach((String)update.getAddedObject());
               } else if(updateType == BeanUpdateEvent.PropertyUpdate.REMOVE) {
                  finalOne.removeAutoDetach((String)update.getRemovedObject());
               } else {
                  throw new AssertionError("Invalid type: " + updateType);
               }

               // Once the list is empty, the set flag for index 0 is handed to _conditionalUnset
               // together with whether this update was an unset.
               if(finalOne.getAutoDetach() == null || finalOne.getAutoDetach().length == 0) {
                  finalOne._conditionalUnset(update.isUnsetUpdate(), 0);
               }
            } else {
               super.applyPropertyUpdate(event, update);
            }
         } catch (RuntimeException e) {
            throw e;
         } catch (Exception e) {
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }

      protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialTarget, boolean includeObsolete, List excludeProps) {
         try {
            AutoDetachBeanImpl copy = (AutoDetachBeanImpl)initialTarget;
            super.finishCopy(copy, includeObsolete, excludeProps);
            // Copies the property only when it is set and not named in excludeProps; cloning means
            // the source and the copy never share one array object.
            if((excludeProps == null || !excludeProps.contains("AutoDetach")) && this.bean.isAutoDetachSet()) {
               Object o = this.bean.getAutoDetach();
               copy.setAutoDetach(o == null?null:((String[])o).clone());
            }

            return copy;
         } catch (RuntimeException e) {
            throw e;
         } catch (Exception e) {
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }

      protected void inferSubTree(Class clazz, Object annotation) {
         super.inferSubTree(clazz, annotation);
      }
   }
}
