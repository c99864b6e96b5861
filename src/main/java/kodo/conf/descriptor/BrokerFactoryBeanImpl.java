/*
 * Defines a descriptor bean with no properties of its own, so every lookup, hash, diff, update and
 * copy step is left to the AbstractDescriptorBean machinery. _createHelper creates the nested
 * Helper for per-bean work, and each Helper method calls its superclass without adding any
 * property handling. SchemaHelper is created fresh on each call, while SchemaHelper2 is one static
 * instance shared by all beans. Both map names and indexes only through their superclasses,
 * because every switch has just a default branch.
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

public class BrokerFactoryBeanImpl extends AbstractDescriptorBean implements BrokerFactoryBean, Serializable  {

   /**
    * Built once at class load and returned unchanged from _getSchemaHelper2 for every instance.
    */
   private static SchemaHelper2 _schemaHelper = new BrokerFactoryBeanImpl.SchemaHelper2();

   public BrokerFactoryBeanImpl() {
      // With -1 nothing is reset, since the class declares no fields, and the returned true is
      // ignored.
      this._initializeProperty(-1);
   }

   public BrokerFactoryBeanImpl(DescriptorBean parent, int propIndex) {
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
    * _initializeProperty returns false for every index of 0 or more, so unsetting always goes to
    * super._unSet and the _markSet branch is never taken.
    */
   protected void _unSet(int idx) {
      if(!this._initializeProperty(idx)) {
         super._unSet(idx);
      } else {
         this._markSet(idx, false);
      }

   }

   protected AbstractDescriptorBeanHelper _createHelper() {
      return new BrokerFactoryBeanImpl.Helper(this);
   }

   public boolean _isAnythingSet() {
      return super._isAnythingSet();
   }

   // This bean has no properties of its own; only the full initialization (-1) is handled here.
   private boolean _initializeProperty(int propIndex) {
      // Trace: -1 leaves single false and returns true; an index such as 0 sets single true and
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
         // The body throws no checked exception, so any that did arrive would be converted to an
         // AssertionError.
         throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
      }
   }

   /**
    * Returns a new SchemaHelper on each call, whereas _getSchemaHelper2 returns the shared static
    * one.
    */
   public Munger.SchemaHelper _getSchemaHelper() {
      return new BrokerFactoryBeanImpl.SchemaHelper();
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

   public static class SchemaHelper2 extends AbstractSchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {

      public int getPropertyIndex(String name) {
         // With only a default branch, every name reaches the superclass whatever its length.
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

   public static class SchemaHelper extends AbstractSchemaHelper implements Munger.SchemaHelper {

      public int getPropertyIndex(String name) {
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

   /**
    * Declared public, and holds a reference to its owning bean.
    */
   public static class Helper extends AbstractDescriptorBeanHelper {

      private BrokerFactoryBeanImpl bean;

      protected Helper(BrokerFactoryBeanImpl bean) {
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
       * There are no child beans, so the iterator wraps an empty list.
       */
      public Iterator getChildren() {
         ArrayList result = new ArrayList();
         return new CombinedIterator(result);
      }

      /**
       * The hash text is the superclass value in decimal when nonzero and empty otherwise. An
       * empty buffer adds no bytes, so the CRC value is then whatever crc already holds after the
       * superclass call.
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
            // Every exception here, runtime ones included, becomes an AssertionError.
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }

      protected void computeDiff(AbstractDescriptorBean initialOne) {
         try {
            // Only the superclass diff does any work; the cast that follows checks the initial
            // bean's class, and a failed cast ends as an AssertionError.
            super.computeDiff(initialOne);
            BrokerFactoryBeanImpl otherOne = (BrokerFactoryBeanImpl)initialOne;
         } catch (Exception e) {
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }

      protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
         try {
            BrokerFactoryBeanImpl finalOne = (BrokerFactoryBeanImpl)event.getSourceBean();
            BrokerFactoryBeanImpl proposedOne = (BrokerFactoryBeanImpl)event.getProposedBean();
            String propName = update.getPropertyName();
            int updateType = update.getUpdateType();
            // Derived updates are dropped; all other updates go to the superclass, since this
            // class has no property to apply.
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
            // The cast runs before the superclass copies inherited state, and a target of another
            // class throws a ClassCastException that passes through unchanged.
            BrokerFactoryBeanImpl copy = (BrokerFactoryBeanImpl)initialTarget;
            super.finishCopy(copy, includeObsolete, excludeProps);
            return copy;
         } catch (RuntimeException e) {
            throw e;
         } catch (Exception e) {
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }

      protected void inferSubTree(Class clazz, Object annotation) {
         // Infers nothing beyond what the superclass does, because the bean has no child
         // properties.
         super.inferSubTree(clazz, annotation);
      }
   }
}
