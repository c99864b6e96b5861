/*
 * Defines a descriptor bean that declares no properties, so its behaviour comes entirely from
 * AbstractDescriptorBean and the nested helper classes. The protected Helper comes from
 * _createHelper and delegates every hash, diff, update and copy step to its superclass after a
 * class cast. For name and index mapping, SchemaHelper is created anew on every call, while
 * SchemaHelper2 is one static instance. Each switch has only a default case, so every index and
 * name is resolved by the superclass.
 */
package kodo.conf.descriptor;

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

public class BrokerImplBeanImpl extends AbstractDescriptorBean implements BrokerImplBean, Serializable  {

   /**
    * Shared by all instances and created when the class loads.
    */
   private static SchemaHelper2 _schemaHelper = new BrokerImplBeanImpl.SchemaHelper2();

   public BrokerImplBeanImpl() {
      // The full reset with -1 has no fields to touch, and its true result is discarded.
      this._initializeProperty(-1);
   }

   public BrokerImplBeanImpl(DescriptorBean parent, int propIndex) {
      super(parent, propIndex);
      this._initializeProperty(-1);
   }

   public Object _getKey() {
      return super._getKey();
   }

   public void _validate() throws IllegalArgumentException {
      super._validate();
   }

   /**
    * Because _initializeProperty returns false for any index of 0 or more, every unset is
    * delegated to super._unSet.
    */
   protected void _unSet(int idx) {
      if(!this._initializeProperty(idx)) {
         super._unSet(idx);
      } else {
         this._markSet(idx, false);
      }

   }

   protected AbstractDescriptorBeanHelper _createHelper() {
      return new BrokerImplBeanImpl.Helper(this);
   }

   public boolean _isAnythingSet() {
      return super._isAnythingSet();
   }

   // This bean has no properties of its own; only the full initialization (-1) is handled here.
   private boolean _initializeProperty(int propIndex) {
      // Trace: -1 gives single false and returns true; an index such as 3 gives single true and
      // returns false.
      boolean single = propIndex > -1;
      if(!single) {
         propIndex = -1;
      }

      try {
         switch(propIndex) {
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
         // The body throws no checked exception, so any that did arrive would become an
         // AssertionError with the original as its cause.
         throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
      }
   }

   /**
    * Creates a new SchemaHelper per call, in contrast to the cached _schemaHelper returned by
    * _getSchemaHelper2.
    */
   public Munger.SchemaHelper _getSchemaHelper() {
      return new BrokerImplBeanImpl.SchemaHelper();
   }

   public String _getElementName(int propIndex) {
      switch(propIndex) {
      default:
         return super._getElementName(propIndex);
      }
   }

   public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
      return _schemaHelper;
   }

   /**
    * Only subclasses and classes in this package can construct it.
    */
   protected static class Helper extends AbstractDescriptorBeanHelper {

      private BrokerImplBeanImpl bean;

      protected Helper(BrokerImplBeanImpl bean) {
         super(bean);
         this.bean = bean;
      }

      public String getPropertyName(int propIndex) {
         switch(propIndex) {
         default:
            return super.getPropertyName(propIndex);
         }
      }

      public int getPropertyIndex(String propName) {
         return super.getPropertyIndex(propName);
      }

      /**
       * With no child beans, the iterator is built over an empty list.
       */
      public Iterator getChildren() {
         ArrayList result = new ArrayList();
         return new CombinedIterator(result);
      }

      /**
       * Only the superclass value feeds the hash, written in decimal when nonzero. When it is 0
       * the buffer stays empty and updating crc with no bytes leaves its value unchanged.
       */
      protected long computeHashValue(CRC32 crc) {
         try {
            StringBuffer buf = new StringBuffer();
            long superValue = super.computeHashValue(crc);
            if(superValue != 0L) {
               buf.append(String.valueOf(superValue));
            }

            crc.update(buf.toString().getBytes());
            return crc.getValue();
         } catch (Exception e) {
            // Runtime exceptions are caught here as well and rethrown as an AssertionError.
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }

      protected void computeDiff(AbstractDescriptorBean initialOne) {
         try {
            // After the superclass diff, the cast confirms the initial bean's class; a mismatch
            // ends as an AssertionError.
            super.computeDiff(initialOne);
            BrokerImplBeanImpl otherOne = (BrokerImplBeanImpl)initialOne;
         } catch (Exception e) {
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }

      protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
         try {
            BrokerImplBeanImpl finalOne = (BrokerImplBeanImpl)event.getSourceBean();
            BrokerImplBeanImpl proposedOne = (BrokerImplBeanImpl)event.getProposedBean();
            String propName = update.getPropertyName();
            int updateType = update.getUpdateType();
            // Derived updates stop here; every other update is applied by the superclass, since
            // this class has no property of its own.
            if(update.isDerivedUpdate()) {
               return;
            }

            super.applyPropertyUpdate(event, update);
         } catch (RuntimeException e) {
            throw e;
         } catch (Exception e) {
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }

      protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialTarget, boolean includeObsolete, List excludeProps) {
         try {
            // The target is cast before the superclass copies its state, and a ClassCastException
            // from a wrong target passes through unchanged.
            BrokerImplBeanImpl copy = (BrokerImplBeanImpl)initialTarget;
            super.finishCopy(copy, includeObsolete, excludeProps);
            return copy;
         } catch (RuntimeException e) {
            throw e;
         } catch (Exception e) {
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }

      protected void inferSubTree(Class clazz, Object annotation) {
         // Adds nothing to the inferred subtree beyond the superclass work.
         super.inferSubTree(clazz, annotation);
      }
   }

   public static class SchemaHelper extends AbstractSchemaHelper implements Munger.SchemaHelper {

      public int getPropertyIndex(String name) {
         // Only a default branch, so a name of any length resolves through the superclass.
         switch(name.length()) {
         default:
            return super.getPropertyIndex(name);
         }
      }

      public boolean isArray(int propIndex) {
         switch(propIndex) {
         default:
            return super.isArray(propIndex);
         }
      }

      /**
       * No index refers to a child bean of this class, so the superclass answers.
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

   public static class SchemaHelper2 extends AbstractSchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {

      /**
       * Every name goes to the superclass, matching SchemaHelper.getPropertyIndex.
       */
      public int getPropertyIndex(String name) {
         switch(name.length()) {
         default:
            return super.getPropertyIndex(name);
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
         default:
            return super.getElementName(propIndex);
         }
      }

      public SchemaHelper2() {
      }
   }
}
