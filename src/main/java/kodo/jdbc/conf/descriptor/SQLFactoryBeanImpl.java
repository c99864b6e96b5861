/*
 * Describes a configuration element with no properties of its own. Every per-property hook of the
 * descriptor framework either adds nothing or passes straight to AbstractDescriptorBean and its
 * helpers: naming, indexing, hashing, diffing, updating, copying, resetting and XML schema lookup.
 * The nested Helper is obtained through _createHelper, and both schema helpers answer every name
 * and index from their superclasses. A property added here would need the same index and element
 * name in each of these switches.
 */
package kodo.jdbc.conf.descriptor;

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

public class SQLFactoryBeanImpl extends AbstractDescriptorBean implements SQLFactoryBean, Serializable {
   public SQLFactoryBeanImpl() {
      this._initializeProperty(-1);
   }

   public SQLFactoryBeanImpl(DescriptorBean parent, int propIndex) {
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
    * _initializeProperty returns false for every index of 0 or more because there is no field to
    * reset, so unsetting reaches the superclass; the else branch is reached only for a negative
    * index.
    */
   protected void _unSet(int idx) {
      if(!this._initializeProperty(idx)) {
         super._unSet(idx);
      } else {
         this._markSet(idx, false);
      }

   }

   protected AbstractDescriptorBeanHelper _createHelper() {
      return new SQLFactoryBeanImpl.Helper(this);
   }

   public boolean _isAnythingSet() {
      return super._isAnythingSet();
   }

   /**
    * Called with -1 from both constructors, it returns true because there is nothing to
    * initialise, while any index of 0 or more returns false; the switch has only a default arm, so
    * reassigning propIndex does not change the result.
    */
   private boolean _initializeProperty(int propIndex) {
      boolean single = propIndex > -1;
      if(!single) {
         propIndex = -1;
      }

      try {
         switch(propIndex) {
         default:
            return !single;
         }
      } catch (RuntimeException e) {
         throw e;
      } catch (Exception e) {
         throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
      }
   }

   /**
    * The helper keeps the framework's method signatures but adds no property handling, deferring
    * each call to AbstractDescriptorBeanHelper.
    */
   protected static class Helper extends AbstractDescriptorBeanHelper {
      private SQLFactoryBeanImpl bean;
      protected Helper(SQLFactoryBeanImpl bean) {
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
       * The bean has no child beans, so an empty combined iterator is returned.
       */
      public Iterator getChildren() {
         ArrayList iterators = new ArrayList();
         return new CombinedIterator(iterators);
      }

      /**
       * The string fed to crc holds only the superclass result, and only when it is non-zero, so
       * this class adds nothing of its own to the hash.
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
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }

      /**
       * Only the superclass diff runs here; the cast checks that the proposed bean is of this
       * class, and a mismatch surfaces as an AssertionError because this catch also covers runtime
       * exceptions.
       */
      protected void computeDiff(AbstractDescriptorBean proposedBean) {
         try {
            super.computeDiff(proposedBean);
            SQLFactoryBeanImpl proposed = (SQLFactoryBeanImpl)proposedBean;
         } catch (Exception e) {
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }

      /**
       * Derived updates are ignored, and every other update goes to the superclass because no
       * property name is recognised here.
       */
      protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
         try {
            SQLFactoryBeanImpl original = (SQLFactoryBeanImpl)event.getSourceBean();
            SQLFactoryBeanImpl proposed = (SQLFactoryBeanImpl)event.getProposedBean();
            if(!update.isDerivedUpdate()) {
               super.applyPropertyUpdate(event, update);
            }
         } catch (RuntimeException e) {
            throw e;
         } catch (Exception e) {
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }

      /**
       * There is nothing to copy beyond what the superclass does, so the same copy object is
       * returned.
       */
      protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean flag, List excludeProps) {
         try {
            SQLFactoryBeanImpl copy = (SQLFactoryBeanImpl)initialCopy;
            super.finishCopy(copy, flag, excludeProps);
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

   /**
    * A new SchemaHelper is built on every call, while _getSchemaHelper2 returns the shared static
    * instance.
    */
   public Munger.SchemaHelper _getSchemaHelper() {
      return new SQLFactoryBeanImpl.SchemaHelper();
   }

   public String _getElementName(int propIndex) {
      switch(propIndex) {
      default:
         return super._getElementName(propIndex);
      }
   }

   /**
    * The switches have only a default arm, so every lookup is answered by AbstractSchemaHelper.
    */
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
   }

   /**
    * Created once when the class loads and shared by all instances, since it holds no state.
    */
   private static SQLFactoryBeanImpl.SchemaHelper2 _schemaHelper = new SQLFactoryBeanImpl.SchemaHelper2();

   public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
      return _schemaHelper;
   }

   /**
    * Resolves every element name, nested helper and property index through AbstractSchemaHelper2.
    */
   public static class SchemaHelper2 extends AbstractSchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {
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
   }
}
