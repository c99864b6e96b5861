/*
 * Implements the descriptor bean for the cert path provider MBean type, sitting between
 * ProviderMBeanImpl and CertPathBuilderMBeanImpl, which extends this class and its nested helpers.
 * No properties are declared here, so each override forwards to ProviderMBeanImpl or to the
 * abstract schema helpers, and the builder inherits this pass-through. A Helper per bean, made by
 * _createHelper, handles hashing, diff, copy and update events. SchemaHelper is created on each
 * _getSchemaHelper call, while one static SchemaHelper2 is shared by all instances.
 */
package weblogic.management.security.pk;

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
import weblogic.management.security.ProviderMBeanImpl;
import weblogic.utils.collections.CombinedIterator;

public class CertPathProviderMBeanImpl extends ProviderMBeanImpl implements CertPathProviderMBean, Serializable {

   /**
    * Calls _initializeProperty(-1), which finds nothing of this class to reset and returns true.
    */
   public CertPathProviderMBeanImpl() {
      _initializeProperty(-1);
   }

   /**
    * Parent and index are passed to ProviderMBeanImpl before this class's whole-bean
    * initialisation runs.
    */
   public CertPathProviderMBeanImpl(DescriptorBean parent, int index) {
      super(parent, index);
      this._initializeProperty(-1);
   }

   public Object _getKey() {
      return super._getKey();
   }

   public void _validate() throws IllegalArgumentException {
      super._validate();
   }

   /**
    * Any index of zero or more yields false from _initializeProperty, so _unSet(0) is handled by
    * ProviderMBeanImpl. A negative index instead clears the set flag through _markSet(index,
    * false).
    */
   protected void _unSet(int index) {
      if (!this._initializeProperty(index)) {
         super._unSet(index);
      } else {
         this._markSet(index, false);
      }

   }

   protected AbstractDescriptorBeanHelper _createHelper() {
      return new CertPathProviderMBeanImpl.Helper(this);
   }

   public boolean _isAnythingSet() {
      return super._isAnythingSet();
   }

   // Resets defaults; returns false for a specific index this class does not own.
   private boolean _initializeProperty(int index) {
      // Every negative value is treated as whole-bean; -7, for instance, is rewritten to -1.
      boolean single = index > -1;
      if (!single) {
         index = -1;
      }

      try {
         // For a specific index the default label returns false at once. For the whole bean,
         // control falls through case -1 to return true.
         switch (index) {
            default:
               if (single) {
                  return false;
               }
            case -1:
         }

         return true;
      } catch (RuntimeException e) {
         throw e;
      } catch (Exception e) {
         // A checked exception is rethrown as an AssertionError with the original as its cause.
         throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
      }
   }

   /**
    * Helper bound to one bean instance. Its methods cast to this class and then defer to
    * ProviderMBeanImpl.Helper.
    */
   protected static class Helper extends ProviderMBeanImpl.Helper {
      private CertPathProviderMBeanImpl bean;

      protected Helper(CertPathProviderMBeanImpl bean) {
         super(bean);
         this.bean = bean;
      }

      public String getPropertyName(int index) {
         switch (index) {
            default:
               return super.getPropertyName(index);
         }
      }

      public int getPropertyIndex(String name) {
         return super.getPropertyIndex(name);
      }

      /**
       * Returns an iterator over a newly built empty list, so callers see no children from this
       * level.
       */
      public Iterator getChildren() {
         ArrayList children = new ArrayList();
         return new CombinedIterator(children);
      }

      /**
       * Mixes the parent hash into the CRC as text. A parent value of 42 adds the bytes of "42",
       * while zero adds nothing. The checksum then returned is the running value of the shared
       * crc.
       */
      protected long computeHashValue(CRC32 crc) {
         try {
            StringBuffer buffer = new StringBuffer();
            long hashValue = super.computeHashValue(crc);
            if (hashValue != 0L) {
               buffer.append(String.valueOf(hashValue));
            }

            crc.update(buffer.toString().getBytes());
            return crc.getValue();
         } catch (Exception e) {
            // Because this catch takes every Exception, runtime failures from super are also
            // rewrapped as AssertionError.
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }

      protected void computeDiff(AbstractDescriptorBean other) {
         try {
            super.computeDiff(other);
            // Passing a bean that is not a CertPathProviderMBeanImpl throws ClassCastException
            // here, which the catch converts to an AssertionError.
            CertPathProviderMBeanImpl otherBean = (CertPathProviderMBeanImpl)other;
         } catch (Exception e) {
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }

      protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
         try {
            // Both casts happen before any work, so a mismatched event fails with
            // ClassCastException, rethrown unchanged by the runtime branch.
            CertPathProviderMBeanImpl sourceBean = (CertPathProviderMBeanImpl)event.getSourceBean();
            CertPathProviderMBeanImpl proposedBean = (CertPathProviderMBeanImpl)event.getProposedBean();
            String propertyName = update.getPropertyName();
            // Derived updates are skipped; all others go to ProviderMBeanImpl.Helper.
            if (!update.isDerivedUpdate()) {
               super.applyPropertyUpdate(event, update);
            }
         } catch (RuntimeException e) {
            throw e;
         } catch (Exception e) {
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }

      protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean copy, boolean includeObsolete, List excludeProps) {
         try {
            CertPathProviderMBeanImpl copyBean = (CertPathProviderMBeanImpl)copy;
            // ProviderMBeanImpl.Helper completes the copy. The method returns that same object,
            // now typed as this class.
            super.finishCopy(copyBean, includeObsolete, excludeProps);
            return copyBean;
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

   /**
    * Each call builds a new SchemaHelper rather than reusing one.
    */
   public Munger.SchemaHelper _getSchemaHelper() {
      return new CertPathProviderMBeanImpl.SchemaHelper();
   }

   public String _getElementName(int index) {
      switch (index) {
         default:
            return super._getElementName(index);
      }
   }

   /**
    * Returns a fixed schema location string, identical to the one CertPathBuilderMBeanImpl
    * returns.
    */
   protected String getSchemaLocation() {
      return "http://www.bea.com/ns/weblogic/90/security.xsd";
   }

   protected String getTargetNamespace() {
      return "http://www.bea.com/ns/weblogic/90/security";
   }

   public static class SchemaHelper extends AbstractSchemaHelper implements Munger.SchemaHelper {
      public int getPropertyIndex(String name) {
         // Every length falls to the default, so all names go to AbstractSchemaHelper; a null name
         // fails with NullPointerException first.
         switch (name.length()) {
            default:
               return super.getPropertyIndex(name);
         }
      }

      /**
       * Property indices 0 to 7 are never arrays; higher or negative indices are answered by
       * AbstractSchemaHelper.
       */
      public boolean isArray(int index) {
         switch (index) {
            case 0:
               return false;
            case 1:
               return false;
            case 2:
               return false;
            case 3:
               return false;
            case 4:
               return false;
            case 5:
               return false;
            case 6:
               return false;
            case 7:
               return false;
            default:
               return super.isArray(index);
         }
      }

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
    * Shared by every instance and returned by _getSchemaHelper2; subclasses such as the builder
    * keep their own static.
    */
   private static CertPathProviderMBeanImpl.SchemaHelper2 _schemaHelper = new CertPathProviderMBeanImpl.SchemaHelper2();

   public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
      return _schemaHelper;
   }

   public static class SchemaHelper2 extends AbstractSchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {
      public int getPropertyIndex(String name) {
         switch (name.length()) {
            default:
               return super.getPropertyIndex(name);
         }
      }

      public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int index) {
         switch (index) {
            default:
               return super.getSchemaHelper(index);
         }
      }

      public String getElementName(int index) {
         switch (index) {
            default:
               return super.getElementName(index);
         }
      }

      public boolean isBean(int index) {
         switch (index) {
            default:
               return super.isBean(index);
         }
      }
   }

   /**
    * Gives the fully qualified interface name that this implementation class stands for.
    */
   public String wls_getInterfaceClassName() {
      return "weblogic.management.security.pk.CertPathProviderMBean";
   }
}
