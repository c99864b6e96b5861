/*
 * Describes a diagnostics notification descriptor bean with one boolean property, Enabled, which
 * defaults to true and is tracked by the base class under property index 1. That index ties
 * together the setter, the set/unset tracking, the nested Helper and both schema helpers, which
 * map it to the name "Enabled" or the element "enabled". Helper uses the property only when it was
 * explicitly set: for hashing, diffing, applying updates and copying. Everything else is delegated
 * to the WLDFBeanImpl layers.
 */
package weblogic.diagnostics.descriptor;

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

public class WLDFNotificationBeanImpl extends WLDFBeanImpl implements WLDFNotificationBean, Serializable {
   /**
    * Backing value for Enabled; whether it was explicitly set is tracked separately through index
    * 1, so a plain true may be either the default or a set value.
    */
   private boolean _Enabled;

   public WLDFNotificationBeanImpl() {
      // Passing -1 restores every property of this class to its default, so a new bean starts with
      // Enabled true and not marked as set.
      this._initializeProperty(-1);
   }

   public WLDFNotificationBeanImpl(DescriptorBean parent, int propIndex) {
      super(parent, propIndex);
      this._initializeProperty(-1);
   }

   public boolean isEnabled() {
      return this._Enabled;
   }

   public boolean isEnabledSet() {
      return this._isSet(1);
   }

   public void setEnabled(boolean enabled) {
      // The old value is kept so that _postSet receives both the old and the new value under index
      // 1, the index that isEnabledSet and _unSet also use.
      boolean _oldVal = this._Enabled;
      this._Enabled = enabled;
      this._postSet(1, _oldVal, enabled);
   }

   public Object _getKey() {
      return super._getKey();
   }

   public void _validate() throws IllegalArgumentException {
      super._validate();
   }

   protected void _unSet(int idx) {
      // Index 1 is reset to its default here and only its set mark is cleared; any other index is
      // not known to this class and goes to the parent's _unSet.
      if (!this._initializeProperty(idx)) {
         super._unSet(idx);
      } else {
         this._markSet(idx, false);
      }

   }

   protected AbstractDescriptorBeanHelper _createHelper() {
      return new Helper(this);
   }

   public boolean _isAnythingSet() {
      return super._isAnythingSet();
   }

   // Restores the default of one property, or of all when the index is negative; true if handled here.
   private boolean _initializeProperty(int propIndex) {
      // A negative index means every property; it is rewritten to the first index here so that the
      // switch visits it.
      boolean initAll = propIndex < 0;
      if (initAll) {
         propIndex = 1;
      }

      try {
         // Case 1 falls through into default when initAll is true. For example, -1 sets Enabled to
         // true and then returns true, 1 returns true early, and 5 returns false so that the
         // caller delegates.
         switch (propIndex) {
            case 1:
               this._Enabled = true;
               if (!initAll) {
                  return true;
               }
            default:
               return initAll;
         }
      } catch (RuntimeException e) {
         throw e;
      } catch (Exception e) {
         // Only checked exceptions reach here and none is expected, so they are rethrown as an
         // AssertionError that keeps the cause.
         throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
      }
   }

   /**
    * Bridges the generic descriptor machinery to this bean's single property, and falls back to
    * WLDFBeanImpl.Helper for anything inherited.
    */
   protected static class Helper extends WLDFBeanImpl.Helper {
      private WLDFNotificationBeanImpl bean;

      protected Helper(WLDFNotificationBeanImpl bean) {
         super(bean);
         this.bean = bean;
      }

      public String getPropertyName(int propIndex) {
         // Index 1 and "Enabled" must stay in step with getPropertyIndex, computeDiff and
         // applyPropertyUpdate.
         switch (propIndex) {
            case 1:
               return "Enabled";
            default:
               return super.getPropertyName(propIndex);
         }
      }

      public int getPropertyIndex(String propName) {
         if (propName.equals("Enabled")) {
            return 1;
         } else {
            return super.getPropertyIndex(propName);
         }
      }

      public Iterator getChildren() {
         // This bean has no child beans, so the iterator wraps an empty list.
         ArrayList childrenList = new ArrayList();
         return new CombinedIterator(childrenList);
      }

      protected long computeHashValue(CRC32 c) {
         try {
            StringBuffer buff = new StringBuffer();
            long baseValue = super.computeHashValue(c);
            // The parent's hash is included only when it is nonzero, so that an empty base
            // contributes no "0" text.
            if (baseValue != 0L) {
               buff.append(String.valueOf(baseValue));
            }

            // An unset Enabled adds nothing. With base 0 and Enabled explicitly set to false, the
            // CRC is fed the bytes of "Enabledfalse".
            if (this.bean.isEnabledSet()) {
               buff.append("Enabled");
               buff.append(String.valueOf(this.bean.isEnabled()));
            }

            // The returned value is the CRC after this update, which includes whatever the parent
            // already fed into the same CRC32.
            c.update(buff.toString().getBytes());
            return c.getValue();
         } catch (Exception e) {
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }

      protected void computeDiff(AbstractDescriptorBean proposedBean) {
         try {
            super.computeDiff(proposedBean);
            // The cast assumes both beans have this type; a ClassCastException is caught below and
            // wrapped in an AssertionError.
            WLDFNotificationBeanImpl otherTyped = (WLDFNotificationBeanImpl)proposedBean;
            this.computeDiff("Enabled", this.bean.isEnabled(), otherTyped.isEnabled(), true);
         } catch (Exception e) {
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }

      protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
         try {
            WLDFNotificationBeanImpl original = (WLDFNotificationBeanImpl)event.getSourceBean();
            WLDFNotificationBeanImpl proposed = (WLDFNotificationBeanImpl)event.getProposedBean();
            String propName = update.getPropertyName();
            // Derived updates are skipped, so only direct changes are copied onto the original
            // bean.
            if (update.isDerivedUpdate()) {
               return;
            }

            if (propName.equals("Enabled")) {
               // The proposed value is copied first, then index 1 is handed to _conditionalUnset
               // together with the update's unset flag.
               original.setEnabled(proposed.isEnabled());
               original._conditionalUnset(update.isUnsetUpdate(), 1);
            } else {
               super.applyPropertyUpdate(event, update);
            }
         } catch (RuntimeException e) {
            throw e;
         } catch (Exception e) {
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }

      protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean flag, List excludeProps) {
         try {
            WLDFNotificationBeanImpl copy = (WLDFNotificationBeanImpl)initialCopy;
            super.finishCopy(copy, flag, excludeProps);
            // A null exclude list excludes nothing; Enabled is copied only when it was explicitly
            // set, so a default value stays unset on the copy.
            if ((excludeProps == null || !excludeProps.contains("Enabled")) && this.bean.isEnabledSet()) {
               copy.setEnabled(this.bean.isEnabled());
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
      // A new schema helper is returned on every call, unlike _getSchemaHelper2, which returns a
      // shared instance.
      return new SchemaHelper();
   }

   /**
    * The XML element name is the lower-case "enabled", while Helper uses the property name
    * "Enabled".
    */
   public String _getElementName(int propIndex) {
      switch (propIndex) {
         case 1:
            return "enabled";
         default:
            return super._getElementName(propIndex);
      }
   }

   protected String getSchemaLocation() {
      return "http://www.bea.com/ns/weblogic/920/diagnostics.xsd";
   }

   protected String getTargetNamespace() {
      return "http://www.bea.com/ns/weblogic/90/diagnostics";
   }

   public static class SchemaHelper extends WLDFBeanImpl.SchemaHelper implements Munger.SchemaHelper {
      public int getPropertyIndex(String elementName) {
         byte index = -1;
         // The length check gates the string comparison. The outer case falls through into the
         // inner switch, so "enabled" yields 1 and any other name, of any length, is resolved by
         // the superclass.
         switch (elementName.length()) {
            case 7:
               if (elementName.equals("enabled")) {
                  index = 1;
               }
            default:
               switch (index) {
                  case 1:
                     return 1;
                  default:
                     return super.getPropertyIndex(elementName);
               }
         }
      }

      public boolean isArray(int propIndex) {
         // Neither index 0 nor Enabled is an array.
         switch (propIndex) {
            case 0:
               return false;
            case 1:
               return false;
            default:
               return super.isArray(propIndex);
         }
      }

      public boolean isBean(int propIndex) {
         switch (propIndex) {
            default:
               return super.isBean(propIndex);
         }
      }

      public Munger.SchemaHelper getSchemaHelper(int propIndex) {
         switch (propIndex) {
            default:
               return super.getSchemaHelper(propIndex);
         }
      }
   }

   /**
    * One stateless instance is shared by all beans of this class.
    */
   private static SchemaHelper2 _schemaHelper = new SchemaHelper2();

   public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
      return _schemaHelper;
   }

   public static class SchemaHelper2 extends WLDFBeanImpl.SchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {
      public int getPropertyIndex(String elementName) {
         byte index = -1;
         switch (elementName.length()) {
            case 7:
               if (elementName.equals("enabled")) {
                  index = 1;
               }
            default:
               switch (index) {
                  case 1:
                     return 1;
                  default:
                     return super.getPropertyIndex(elementName);
               }
         }
      }

      public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex) {
         switch (propIndex) {
            default:
               return super.getSchemaHelper(propIndex);
         }
      }

      public String getElementName(int propIndex) {
         switch (propIndex) {
            case 1:
               return "enabled";
            default:
               return super.getElementName(propIndex);
         }
      }

      public boolean isKey(int propIndex) {
         // Index 0 is the key property; getKeyElementNames names its element "name".
         switch (propIndex) {
            case 0:
               return true;
            default:
               return super.isKey(propIndex);
         }
      }

      public String[] getKeyElementNames() {
         List result = new ArrayList();
         result.add("name");
         return (String[])result.toArray(new String[0]);
      }
   }
}
