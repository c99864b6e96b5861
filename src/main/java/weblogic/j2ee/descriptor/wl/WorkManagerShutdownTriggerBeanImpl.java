/*
 * Holds a descriptor bean with three properties: the trimmed string key Id, and two integer
 * thresholds, MaxStuckThreadTime and StuckThreadCount, at fixed indexes 2, 0 and 1. Each setter
 * passes the old and new value to _postSet with that index, which is what the isXxxSet methods
 * later read back. The nested Helper uses those indexes and set flags to hash, diff, copy and
 * apply update events. SchemaHelper and SchemaHelper2 map XML element names to the same indexes,
 * so every index-to-property table in the file must stay in agreement.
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

public class WorkManagerShutdownTriggerBeanImpl extends AbstractDescriptorBean implements WorkManagerShutdownTriggerBean, Serializable {
   /**
    * The bean's key, returned by _getKey; it stays null until set and is stored trimmed.
    */
   private String _Id;
   private int _MaxStuckThreadTime;
   private int _StuckThreadCount;

   /**
    * Starts every property at its default by calling _initializeProperty with -1, which resets all
    * fields rather than one.
    */
   public WorkManagerShutdownTriggerBeanImpl() {
      this._initializeProperty(-1);
   }

   public WorkManagerShutdownTriggerBeanImpl(DescriptorBean parent, int index) {
      super(parent, index);
      this._initializeProperty(-1);
   }

   public int getMaxStuckThreadTime() {
      return this._MaxStuckThreadTime;
   }

   public boolean isMaxStuckThreadTimeSet() {
      return this._isSet(0);
   }

   /**
    * No range check is made here, so zero or negative values are stored as given; the _postSet
    * call with index 0 marks the property as set.
    */
   public void setMaxStuckThreadTime(int value) {
      int oldValue = this._MaxStuckThreadTime;
      this._MaxStuckThreadTime = value;
      this._postSet(0, oldValue, value);
   }

   public int getStuckThreadCount() {
      return this._StuckThreadCount;
   }

   public boolean isStuckThreadCountSet() {
      return this._isSet(1);
   }

   /**
    * Index 1 ties this setter to isStuckThreadCountSet, _initializeProperty and the helpers' index
    * tables.
    */
   public void setStuckThreadCount(int value) {
      int oldValue = this._StuckThreadCount;
      this._StuckThreadCount = value;
      this._postSet(1, oldValue, value);
   }

   public String getId() {
      return this._Id;
   }

   public boolean isIdSet() {
      return this._isSet(2);
   }

   public void setId(String value) {
      // Trimming makes " wm1 " and "wm1" the same key; null skips the trim and is stored as null.
      value = value == null ? null : value.trim();
      String oldValue = this._Id;
      this._Id = value;
      this._postSet(2, oldValue, value);
   }

   /**
    * Beans are identified by Id, so an unset Id gives a null key.
    */
   public Object _getKey() {
      return this.getId();
   }

   public void _validate() throws IllegalArgumentException {
      super._validate();
   }

   public boolean _hasKey() {
      return true;
   }

   /**
    * The length switch is a cheap filter before the string compare; a two-letter name other than
    * "id" falls through into default and is judged by the superclass.
    */
   public boolean _isPropertyAKey(Munger.ReaderEventInfo info) {
      String elementName = info.getElementName();
      switch (elementName.length()) {
         case 2:
            if (elementName.equals("id")) {
               return info.compareXpaths(this._getPropertyXpath("id"));
            }
         default:
            return super._isPropertyAKey(info);
      }
   }

   /**
    * A recognised index has its field reset to the default and its set flag cleared;
    * _initializeProperty returns false for unknown indexes, which go to the superclass instead.
    */
   protected void _unSet(int index) {
      if (!this._initializeProperty(index)) {
         super._unSet(index);
      } else {
         this._markSet(index, false);
      }

   }

   protected AbstractDescriptorBeanHelper _createHelper() {
      return new Helper(this);
   }

   public boolean _isAnythingSet() {
      return super._isAnythingSet();
   }

   // With a negative index every property is reset to its default; otherwise only the given one.
   private boolean _initializeProperty(int index) {
      // With index -1, single is false and the switch starts at case 2, falling through to reset
      // Id, then MaxStuckThreadTime, then StuckThreadCount, and returns true. With index 0 only
      // MaxStuckThreadTime is reset and true is returned. With index 5, default is taken and false
      // is returned.
      boolean single = index > -1;
      if (!single) {
         index = 2;
      }

      try {
         // The cases run in the order 2, 0, 1 as one fall-through chain, so a new property must
         // join this chain to be reset by the full initialisation.
         switch (index) {
            case 2:
               this._Id = null;
               if (single) {
                  return true;
               }
            case 0:
               this._MaxStuckThreadTime = 0;
               if (single) {
                  return true;
               }
            case 1:
               this._StuckThreadCount = 0;
               if (single) {
                  return true;
               }
               break;
            default:
               break;
         }

         return !single;
      } catch (RuntimeException e) {
         throw e;
      } catch (Exception e) {
         // Checked exceptions are not expected here; any that occur are rethrown as an
         // AssertionError with the original as cause.
         throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
      }
   }

   protected static class Helper extends AbstractDescriptorBeanHelper {
      private WorkManagerShutdownTriggerBeanImpl bean;

      protected Helper(WorkManagerShutdownTriggerBeanImpl bean) {
         super(bean);
         this.bean = bean;
      }

      /**
       * These names must match the strings used in computeDiff, applyPropertyUpdate and the
       * excludeProps checks in finishCopy.
       */
      public String getPropertyName(int index) {
         switch (index) {
            case 0:
               return "MaxStuckThreadTime";
            case 1:
               return "StuckThreadCount";
            case 2:
               return "Id";
            default:
               return super.getPropertyName(index);
         }
      }

      /**
       * Unknown names, including differently cased ones such as "id", are passed to the
       * superclass.
       */
      public int getPropertyIndex(String name) {
         if (name.equals("Id")) {
            return 2;
         } else if (name.equals("MaxStuckThreadTime")) {
            return 0;
         } else {
            return name.equals("StuckThreadCount") ? 1 : super.getPropertyIndex(name);
         }
      }

      /**
       * The bean has no child beans, so the iterator is always empty.
       */
      public Iterator getChildren() {
         ArrayList children = new ArrayList();
         return new CombinedIterator(children);
      }

      /**
       * The hash input is the superclass hash, when non-zero, followed by the name and value of
       * each set property. For example, with a superclass hash of 0, Id "wm1" set and
       * StuckThreadCount 3 set, the buffer is "Idwm1StuckThreadCount3". Unset properties add
       * nothing, so an explicit 0 hashes differently from an unset default.
       */
      protected long computeHashValue(CRC32 crc) {
         try {
            StringBuffer buffer = new StringBuffer();
            long superHash = super.computeHashValue(crc);
            if (superHash != 0L) {
               buffer.append(String.valueOf(superHash));
            }

            if (this.bean.isIdSet()) {
               buffer.append("Id");
               buffer.append(String.valueOf(this.bean.getId()));
            }

            if (this.bean.isMaxStuckThreadTimeSet()) {
               buffer.append("MaxStuckThreadTime");
               buffer.append(String.valueOf(this.bean.getMaxStuckThreadTime()));
            }

            if (this.bean.isStuckThreadCountSet()) {
               buffer.append("StuckThreadCount");
               buffer.append(String.valueOf(this.bean.getStuckThreadCount()));
            }

            // getBytes uses the platform default charset, so Ids outside ASCII may hash
            // differently across platforms.
            crc.update(buffer.toString().getBytes());
            return crc.getValue();
         } catch (Exception e) {
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }

      /**
       * All three properties are compared whatever their set state; the cast fails if the other
       * bean is a different implementation.
       */
      protected void computeDiff(AbstractDescriptorBean other) {
         try {
            super.computeDiff(other);
            WorkManagerShutdownTriggerBeanImpl otherBean = (WorkManagerShutdownTriggerBeanImpl)other;
            this.computeDiff("Id", this.bean.getId(), otherBean.getId(), false);
            this.computeDiff("MaxStuckThreadTime", this.bean.getMaxStuckThreadTime(), otherBean.getMaxStuckThreadTime(), false);
            this.computeDiff("StuckThreadCount", this.bean.getStuckThreadCount(), otherBean.getStuckThreadCount(), false);
         } catch (Exception e) {
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }

      /**
       * The proposed bean's value is copied into the source bean. For an unset update,
       * _conditionalUnset then clears the set flag, so the set must come first. Derived updates
       * are ignored.
       */
      protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
         try {
            WorkManagerShutdownTriggerBeanImpl sourceBean = (WorkManagerShutdownTriggerBeanImpl)event.getSourceBean();
            WorkManagerShutdownTriggerBeanImpl proposedBean = (WorkManagerShutdownTriggerBeanImpl)event.getProposedBean();
            String propertyName = update.getPropertyName();
            if (update.isDerivedUpdate()) {
               return;
            }

            if (propertyName.equals("Id")) {
               sourceBean.setId(proposedBean.getId());
               sourceBean._conditionalUnset(update.isUnsetUpdate(), 2);
            } else if (propertyName.equals("MaxStuckThreadTime")) {
               sourceBean.setMaxStuckThreadTime(proposedBean.getMaxStuckThreadTime());
               sourceBean._conditionalUnset(update.isUnsetUpdate(), 0);
            } else if (propertyName.equals("StuckThreadCount")) {
               sourceBean.setStuckThreadCount(proposedBean.getStuckThreadCount());
               sourceBean._conditionalUnset(update.isUnsetUpdate(), 1);
            } else {
               super.applyPropertyUpdate(event, update);
            }
         } catch (RuntimeException e) {
            throw e;
         } catch (Exception e) {
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }

      /**
       * Only properties that are set and not named in excludeProps are copied, and a null
       * excludeProps excludes nothing; the copy keeps defaults for the rest.
       */
      protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean target, boolean flag, List excludeProps) {
         try {
            WorkManagerShutdownTriggerBeanImpl copy = (WorkManagerShutdownTriggerBeanImpl)target;
            super.finishCopy(copy, flag, excludeProps);
            if ((excludeProps == null || !excludeProps.contains("Id")) && this.bean.isIdSet()) {
               copy.setId(this.bean.getId());
            }

            if ((excludeProps == null || !excludeProps.contains("MaxStuckThreadTime")) && this.bean.isMaxStuckThreadTimeSet()) {
               copy.setMaxStuckThreadTime(this.bean.getMaxStuckThreadTime());
            }

            if ((excludeProps == null || !excludeProps.contains("StuckThreadCount")) && this.bean.isStuckThreadCountSet()) {
               copy.setStuckThreadCount(this.bean.getStuckThreadCount());
            }

            return copy;
         } catch (RuntimeException e) {
            throw e;
         } catch (Exception e) {
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }

      protected void inferSubTree(Class type, Object annotation) {
         super.inferSubTree(type, annotation);
      }
   }

   public Munger.SchemaHelper _getSchemaHelper() {
      return new SchemaHelper();
   }

   /**
    * Maps indexes to the XML element names, in the same order as SchemaHelper2.getElementName.
    */
   public String _getElementName(int index) {
      switch (index) {
         case 0:
            return "max-stuck-thread-time";
         case 1:
            return "stuck-thread-count";
         case 2:
            return "id";
         default:
            return super._getElementName(index);
      }
   }

   public static class SchemaHelper extends AbstractSchemaHelper implements Munger.SchemaHelper {
      /**
       * The switch on length picks one candidate to compare: 2 for "id", 18 for
       * "stuck-thread-count" and 21 for "max-stuck-thread-time". Any other name, or a same-length
       * mismatch, goes to the superclass.
       */
      public int getPropertyIndex(String elementName) {
         switch (elementName.length()) {
            case 2:
               if (elementName.equals("id")) {
                  return 2;
               }
               break;
            case 18:
               if (elementName.equals("stuck-thread-count")) {
                  return 1;
               }
               break;
            case 21:
               if (elementName.equals("max-stuck-thread-time")) {
                  return 0;
               }
         }

         return super.getPropertyIndex(elementName);
      }

      /**
       * All three properties hold single values, not arrays.
       */
      public boolean isArray(int index) {
         switch (index) {
            case 0:
            case 1:
            case 2:
               return false;
            default:
               return super.isArray(index);
         }
      }

      /**
       * None of this bean's properties is a nested bean, so every index is deferred to the
       * superclass.
       */
      public boolean isBean(int index) {
         switch (index) {
            default:
               return super.isBean(index);
         }
      }

      public Munger.SchemaHelper getSchemaHelper(int index) {
         switch (index) {
            default:
               return super.getSchemaHelper(index);
         }
      }
   }

   /**
    * One static instance is shared and returned by every _getSchemaHelper2 call, whereas
    * _getSchemaHelper creates a new SchemaHelper each time.
    */
   private static SchemaHelper2 _schemaHelper = new SchemaHelper2();

   public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
      return _schemaHelper;
   }

   public static class SchemaHelper2 extends AbstractSchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {
      /**
       * Uses the same name-to-index mapping as SchemaHelper.getPropertyIndex, so the two must be
       * changed together.
       */
      public int getPropertyIndex(String elementName) {
         switch (elementName.length()) {
            case 2:
               if (elementName.equals("id")) {
                  return 2;
               }
               break;
            case 18:
               if (elementName.equals("stuck-thread-count")) {
                  return 1;
               }
               break;
            case 21:
               if (elementName.equals("max-stuck-thread-time")) {
                  return 0;
               }
         }

         return super.getPropertyIndex(elementName);
      }

      public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int index) {
         switch (index) {
            default:
               return super.getSchemaHelper(index);
         }
      }

      public String getElementName(int index) {
         switch (index) {
            case 0:
               return "max-stuck-thread-time";
            case 1:
               return "stuck-thread-count";
            case 2:
               return "id";
            default:
               return super.getElementName(index);
         }
      }

      /**
       * All three properties are reported as configurable.
       */
      public boolean isConfigurable(int index) {
         switch (index) {
            case 0:
            case 1:
            case 2:
               return true;
            default:
               return super.isConfigurable(index);
         }
      }

      /**
       * Only index 2, the id element, is a key, which matches _hasKey and getKeyElementNames.
       */
      public boolean isKey(int index) {
         switch (index) {
            case 2:
               return true;
            default:
               return super.isKey(index);
         }
      }

      public boolean hasKey() {
         return true;
      }

      /**
       * Builds a new one-element array holding "id" on each call, so callers may change it without
       * affecting later calls.
       */
      public String[] getKeyElementNames() {
         List keyNames = new ArrayList();
         keyNames.add("id");
         return (String[])keyNames.toArray(new String[0]);
      }
   }
}
