/*
 * Holds two boolean options of a pessimistic lock manager configuration, VersionCheckOnReadLock
 * and VersionUpdateOnWriteLock, on top of the inherited lock manager bean. It also tells the
 * descriptor framework how to name, hash, diff, update, copy and reset them. Each property owns
 * index 0 or 1, and that index ties together the setter, the set-flag query, _unSet, the Helper's
 * property names and the XML element names of both schema helpers, so all of them must change in
 * step. Any index or name not handled here falls through to the superclass at every switch. The
 * nested Helper is created through _createHelper and reads values through its back-reference to
 * the bean.
 */
package kodo.jdbc.conf.descriptor;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.zip.CRC32;

import kodo.conf.descriptor.LockManagerBeanImpl;

import weblogic.descriptor.BeanUpdateEvent;
import weblogic.descriptor.DescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBean;
import weblogic.descriptor.internal.AbstractDescriptorBeanHelper;
import weblogic.descriptor.internal.Munger;
import weblogic.utils.collections.CombinedIterator;

public class PessimisticLockManagerBeanImpl extends LockManagerBeanImpl implements PessimisticLockManagerBean, Serializable {
   /**
    * Both fields start false, and _initializeProperty writes false back whenever the property is
    * unset.
    */
   private boolean _VersionCheckOnReadLock;
   private boolean _VersionUpdateOnWriteLock;

   public PessimisticLockManagerBeanImpl() {
      this._initializeProperty(-1);
   }

   public PessimisticLockManagerBeanImpl(DescriptorBean parent, int propIndex) {
      super(parent, propIndex);
      this._initializeProperty(-1);
   }

   public boolean getVersionCheckOnReadLock() {
      return this._VersionCheckOnReadLock;
   }

   public boolean isVersionCheckOnReadLockSet() {
      return this._isSet(0);
   }

   /**
    * The old value is captured before the assignment so _postSet receives both old and new under
    * index 0, the same index isVersionCheckOnReadLockSet checks.
    */
   public void setVersionCheckOnReadLock(boolean value) {
      boolean _oldVal = this._VersionCheckOnReadLock;
      this._VersionCheckOnReadLock = value;
      this._postSet(0, _oldVal, value);
   }

   public boolean getVersionUpdateOnWriteLock() {
      return this._VersionUpdateOnWriteLock;
   }

   public boolean isVersionUpdateOnWriteLockSet() {
      return this._isSet(1);
   }

   /**
    * Same pattern as the read-lock setter, but under index 1, which isVersionUpdateOnWriteLockSet
    * checks.
    */
   public void setVersionUpdateOnWriteLock(boolean value) {
      boolean _oldVal = this._VersionUpdateOnWriteLock;
      this._VersionUpdateOnWriteLock = value;
      this._postSet(1, _oldVal, value);
   }

   public Object _getKey() {
      return super._getKey();
   }

   public void _validate() throws IllegalArgumentException {
      super._validate();
   }

   /**
    * _initializeProperty returns true only for index 0 or 1, after putting that field back to
    * false, and the set flag is then cleared here; any other index, such as 2, returns false and
    * is left to the superclass.
    */
   protected void _unSet(int idx) {
      if(!this._initializeProperty(idx)) {
         super._unSet(idx);
      } else {
         this._markSet(idx, false);
      }

   }

   protected AbstractDescriptorBeanHelper _createHelper() {
      return new PessimisticLockManagerBeanImpl.Helper(this);
   }

   public boolean _isAnythingSet() {
      return super._isAnythingSet();
   }

   /**
    * With -1 both fields here are reset and true is returned; with 0 or 1 only that field is reset
    * and true is returned; a higher index touches nothing and returns false, because !single is false
    * once a real index was given.
    */
   private boolean _initializeProperty(int propIndex) {
      boolean single = propIndex > -1;
      if(!single) {
         propIndex = 0;
      }

      try {
         // without a specific index, falls through to reset every property
         switch(propIndex) {
         case 0:
            this._VersionCheckOnReadLock = false;
            if(single) {
               return true;
            }
         case 1:
            this._VersionUpdateOnWriteLock = false;
            if(single) {
               return true;
            }
         default:
            return !single;
         }
      } catch (RuntimeException e) {
         // Runtime exceptions pass through unchanged, while any checked exception is reported as
         // an AssertionError since the plain assignments above are not expected to throw one.
         throw e;
      } catch (Exception e) {
         throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
      }
   }

   /**
    * Framework-side operations for this bean: each method handles index 0 and 1 or the two
    * property names itself and hands everything else to the lock manager helper.
    */
   protected static class Helper extends LockManagerBeanImpl.Helper {
      private PessimisticLockManagerBeanImpl bean;
      protected Helper(PessimisticLockManagerBeanImpl bean) {
         super(bean);
         this.bean = bean;
      }

      public String getPropertyName(int propIndex) {
         switch(propIndex) {
         case 0:
            return "VersionCheckOnReadLock";
         case 1:
            return "VersionUpdateOnWriteLock";
         default:
            return super.getPropertyName(propIndex);
         }
      }

      /**
       * Exact, case-sensitive match on the property name; any other name, including one for an
       * inherited property, is resolved by the superclass.
       */
      public int getPropertyIndex(String propName) {
         if(propName.equals("VersionCheckOnReadLock")) {
            return 0;
         } else {
            return propName.equals("VersionUpdateOnWriteLock")?1:super.getPropertyIndex(propName);
         }
      }

      /**
       * No property here holds a child bean, so the combined iterator wraps an empty list.
       */
      public Iterator getChildren() {
         ArrayList iterators = new ArrayList();
         return new CombinedIterator(iterators);
      }

      /**
       * Builds a string from the superclass result, only when it is non-zero, followed by the name
       * and value of each property whose set flag is on, then feeds its bytes to crc and returns
       * crc's value. For example, with a zero superclass result and only VersionCheckOnReadLock
       * set to true, the string is VersionCheckOnReadLocktrue; unset properties add nothing.
       */
      protected long computeHashValue(CRC32 crc) {
         try {
            StringBuffer buf = new StringBuffer();
            long superValue = super.computeHashValue(crc);
            if(superValue != 0L) {
               buf.append(String.valueOf(superValue));
            }

            if(this.bean.isVersionCheckOnReadLockSet()) {
               buf.append("VersionCheckOnReadLock");
               buf.append(String.valueOf(this.bean.getVersionCheckOnReadLock()));
            }

            if(this.bean.isVersionUpdateOnWriteLockSet()) {
               buf.append("VersionUpdateOnWriteLock");
               buf.append(String.valueOf(this.bean.getVersionUpdateOnWriteLock()));
            }

            crc.update(buf.toString().getBytes());
            return crc.getValue();
         } catch (Exception e) {
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }

      /**
       * After the superclass diff, compares both booleans by property name between this bean and
       * the proposed one; a proposed bean of another class makes the cast throw, and the catch
       * below reports that ClassCastException as an AssertionError.
       */
      protected void computeDiff(AbstractDescriptorBean proposedBean) {
         try {
            super.computeDiff(proposedBean);
            PessimisticLockManagerBeanImpl proposed = (PessimisticLockManagerBeanImpl)proposedBean;
            this.computeDiff("VersionCheckOnReadLock", this.bean.getVersionCheckOnReadLock(), proposed.getVersionCheckOnReadLock(), false);
            this.computeDiff("VersionUpdateOnWriteLock", this.bean.getVersionUpdateOnWriteLock(), proposed.getVersionUpdateOnWriteLock(), false);
         } catch (Exception e) {
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }

      /**
       * Derived updates are skipped. For a direct update the proposed value is copied onto the
       * original through its setter, and then _conditionalUnset receives the update's unset flag
       * with that property's index, so the unset decision is applied after the value is written.
       */
      protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
         try {
            PessimisticLockManagerBeanImpl original = (PessimisticLockManagerBeanImpl)event.getSourceBean();
            PessimisticLockManagerBeanImpl proposed = (PessimisticLockManagerBeanImpl)event.getProposedBean();
            String prop = update.getPropertyName();
            if(!update.isDerivedUpdate()) {
               if(prop.equals("VersionCheckOnReadLock")) {
                  original.setVersionCheckOnReadLock(proposed.getVersionCheckOnReadLock());
                  original._conditionalUnset(update.isUnsetUpdate(), 0);
               } else if(prop.equals("VersionUpdateOnWriteLock")) {
                  original.setVersionUpdateOnWriteLock(proposed.getVersionUpdateOnWriteLock());
                  original._conditionalUnset(update.isUnsetUpdate(), 1);
               } else {
                  super.applyPropertyUpdate(event, update);
               }
            }
         } catch (RuntimeException e) {
            throw e;
         } catch (Exception e) {
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }

      /**
       * The superclass part is finished first. A property is then copied only when it is set on
       * this bean and not named in excludeProps; a null excludeProps list excludes nothing, and
       * unset properties keep the copy's own defaults.
       */
      protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean flag, List excludeProps) {
         try {
            PessimisticLockManagerBeanImpl copy = (PessimisticLockManagerBeanImpl)initialCopy;
            super.finishCopy(copy, flag, excludeProps);
            if((excludeProps == null || !excludeProps.contains("VersionCheckOnReadLock")) && this.bean.isVersionCheckOnReadLockSet()) {
               copy.setVersionCheckOnReadLock(this.bean.getVersionCheckOnReadLock());
            }

            if((excludeProps == null || !excludeProps.contains("VersionUpdateOnWriteLock")) && this.bean.isVersionUpdateOnWriteLockSet()) {
               copy.setVersionUpdateOnWriteLock(this.bean.getVersionUpdateOnWriteLock());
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

   public Munger.SchemaHelper _getSchemaHelper() {
      return new PessimisticLockManagerBeanImpl.SchemaHelper();
   }

   /**
    * These element names must agree with SchemaHelper2.getElementName and with both
    * getPropertyIndex lookups for the same indices.
    */
   public String _getElementName(int propIndex) {
      switch(propIndex) {
      case 0:
         return "version-check-on-read-lock";
      case 1:
         return "version-update-on-write-lock";
      default:
         return super._getElementName(propIndex);
      }
   }

   public static class SchemaHelper extends LockManagerBeanImpl.SchemaHelper implements Munger.SchemaHelper {
      /**
       * Switches on length first: version-check-on-read-lock has 26 characters and
       * version-update-on-write-lock has 28, so only a name of matching length is compared, and a
       * length or text mismatch goes to the superclass.
       */
      public int getPropertyIndex(String name) {
         switch(name.length()) {
         case 26:
            if(name.equals("version-check-on-read-lock")) {
               return 0;
            }
            break;
         case 28:
            if(name.equals("version-update-on-write-lock")) {
               return 1;
            }
         }

         return super.getPropertyIndex(name);
      }

      /**
       * Both properties are single booleans, never repeated elements.
       */
      public boolean isArray(int propIndex) {
         switch(propIndex) {
         case 0:
            return false;
         case 1:
            return false;
         default:
            return super.isArray(propIndex);
         }
      }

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
   }

   /**
    * One shared instance with no fields, whereas _getSchemaHelper builds a new SchemaHelper on
    * each call.
    */
   private static PessimisticLockManagerBeanImpl.SchemaHelper2 _schemaHelper = new PessimisticLockManagerBeanImpl.SchemaHelper2();

   public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
      return _schemaHelper;
   }

   public static class SchemaHelper2 extends LockManagerBeanImpl.SchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {
      /**
       * Same length-then-equals lookup as SchemaHelper.getPropertyIndex, so the two must list the
       * same names under the same indices.
       */
      public int getPropertyIndex(String name) {
         switch(name.length()) {
         case 26:
            if(name.equals("version-check-on-read-lock")) {
               return 0;
            }
            break;
         case 28:
            if(name.equals("version-update-on-write-lock")) {
               return 1;
            }
         }

         return super.getPropertyIndex(name);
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
            return "version-check-on-read-lock";
         case 1:
            return "version-update-on-write-lock";
         default:
            return super.getElementName(propIndex);
         }
      }
   }
}
