/*
 * Implements the descriptor bean for the cert path builder MBean type, adding no properties of its
 * own on top of CertPathProviderMBeanImpl. Every index lookup, name lookup, element name, diff,
 * copy and update is therefore passed up to the provider implementation. A Helper made by
 * _createHelper does hashing, diffing, copying and live updates for one bean instance. The schema
 * helpers answer per-index schema questions: SchemaHelper is built anew on each call, while
 * SchemaHelper2 is one shared static instance.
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
import weblogic.descriptor.internal.Munger;
import weblogic.utils.collections.CombinedIterator;

public class CertPathBuilderMBeanImpl extends CertPathProviderMBeanImpl implements CertPathBuilderMBean, Serializable {

   /**
    * Runs whole-bean initialisation, which finds nothing of this class to reset and returns true.
    */
   public CertPathBuilderMBeanImpl() {
      _initializeProperty(-1);
   }

   /**
    * The parent bean and index go to the provider constructor first, then the same whole-bean
    * initialisation runs as in the no-arg constructor.
    */
   public CertPathBuilderMBeanImpl(DescriptorBean parent, int index) {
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
    * _initializeProperty returns false for every index of zero or more, so a call such as
    * _unSet(3) always goes to super._unSet(3). Only a negative index takes the _markSet(index,
    * false) branch, with the caller's original index.
    */
   protected void _unSet(int index) {
      if (!this._initializeProperty(index)) {
         super._unSet(index);
      } else {
         this._markSet(index, false);
      }

   }

   protected AbstractDescriptorBeanHelper _createHelper() {
      return new CertPathBuilderMBeanImpl.Helper(this);
   }

   public boolean _isAnythingSet() {
      return super._isAnythingSet();
   }

   // Resets defaults; returns false for a specific index this class does not own.
   private boolean _initializeProperty(int index) {
      // Any negative index means the whole bean. For example, -5 becomes -1 here, reaches case -1
      // and returns true.
      boolean single = index > -1;
      if (!single) {
         index = -1;
      }

      try {
         // The default label comes first in the text, but when not single it falls through past
         // case -1 to return true. A specific index such as 2 returns false instead.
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
         // Checked exceptions are wrapped in an AssertionError carrying the cause, while runtime
         // exceptions in the branch above pass through unchanged.
         throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
      }
   }

   /**
    * Per-instance helper that carries the bean's hash, diff, copy and update logic up the provider
    * helper chain.
    */
   protected static class Helper extends CertPathProviderMBeanImpl.Helper {
      private CertPathBuilderMBeanImpl bean;

      protected Helper(CertPathBuilderMBeanImpl bean) {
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
       * A fresh empty list is built on each call, so the returned iterator yields no elements.
       */
      public Iterator getChildren() {
         ArrayList children = new ArrayList();
         return new CombinedIterator(children);
      }

      /**
       * The superclass hash is rendered as decimal text and fed back into the same CRC. For
       * example, 12345 adds the five bytes of "12345" before crc.getValue() is returned. A zero
       * superclass hash appends nothing.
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
            // This catch also takes RuntimeException, so any failure, including one from super,
            // surfaces as an AssertionError.
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }

      protected void computeDiff(AbstractDescriptorBean other) {
         try {
            super.computeDiff(other);
            // A bean of another type makes this cast throw ClassCastException, which the catch
            // below turns into an AssertionError.
            CertPathBuilderMBeanImpl otherBean = (CertPathBuilderMBeanImpl)other;
         } catch (Exception e) {
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }

      protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
         try {
            // Both beans are cast up front, so an event from another bean type fails with
            // ClassCastException, which the runtime branch rethrows as is.
            CertPathBuilderMBeanImpl sourceBean = (CertPathBuilderMBeanImpl)event.getSourceBean();
            CertPathBuilderMBeanImpl proposedBean = (CertPathBuilderMBeanImpl)event.getProposedBean();
            String propertyName = update.getPropertyName();
            // Only non-derived updates reach the provider helper; derived ones are dropped at this
            // level.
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
            CertPathBuilderMBeanImpl copyBean = (CertPathBuilderMBeanImpl)copy;
            // The superclass fills in the copy, and the same instance that was passed in is
            // returned.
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

   public Munger.SchemaHelper _getSchemaHelper() {
      return new CertPathBuilderMBeanImpl.SchemaHelper();
   }

   public String _getElementName(int index) {
      switch (index) {
         default:
            return super._getElementName(index);
      }
   }

   protected String getSchemaLocation() {
      return "http://www.bea.com/ns/weblogic/90/security.xsd";
   }

   protected String getTargetNamespace() {
      return "http://www.bea.com/ns/weblogic/90/security";
   }

   public static class SchemaHelper extends CertPathProviderMBeanImpl.SchemaHelper implements Munger.SchemaHelper {
      public int getPropertyIndex(String name) {
         // No length gets its own case, so every name is delegated; a null name throws
         // NullPointerException at length().
         switch (name.length()) {
            default:
               return super.getPropertyIndex(name);
         }
      }

      /**
       * Indices 0 through 7 are reported as non-array properties; any other index is decided by
       * the provider schema helper.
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
    * One static instance serves every bean of this class and is handed out by _getSchemaHelper2.
    */
   private static CertPathBuilderMBeanImpl.SchemaHelper2 _schemaHelper = new CertPathBuilderMBeanImpl.SchemaHelper2();

   public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
      return _schemaHelper;
   }

   public static class SchemaHelper2 extends CertPathProviderMBeanImpl.SchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {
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
    * Returns the fully qualified name of the management interface this bean implements.
    */
   public String wls_getInterfaceClassName() {
      return "weblogic.management.security.pk.CertPathBuilderMBean";
   }
}
