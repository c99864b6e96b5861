/*
 * Represents a configuration element that declares no properties. It gives the descriptor
 * framework the hooks it calls on every bean, while all real work stays with
 * AbstractDescriptorBean, AbstractDescriptorBeanHelper and the two abstract schema helpers.
 * Construction runs _initializeProperty(-1), the Helper is made through _createHelper, and both
 * schema helpers return the superclass answer for every element name and index. A property added
 * later would need the same index in the setter, _initializeProperty, the Helper's name lookups
 * and both schema helpers.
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

public class SchemaFactoryBeanImpl extends AbstractDescriptorBean implements SchemaFactoryBean, Serializable {
   public SchemaFactoryBeanImpl() {
      this._initializeProperty(-1);
   }

   public SchemaFactoryBeanImpl(DescriptorBean parent, int propIndex) {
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
    * An index of 0 or more makes _initializeProperty return false, so the superclass performs the
    * unset; only a negative index ends in _markSet here.
    */
   protected void _unSet(int idx) {
      if(!this._initializeProperty(idx)) {
         super._unSet(idx);
      } else {
         this._markSet(idx, false);
      }

   }

   protected AbstractDescriptorBeanHelper _createHelper() {
      return new SchemaFactoryBeanImpl.Helper(this);
   }

   public boolean _isAnythingSet() {
      return super._isAnythingSet();
   }

   /**
    * Nothing is initialised: -1 from the constructors yields true, and any real index yields
    * false, which is what steers _unSet to the superclass.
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
         // A checked exception is reported as an AssertionError, while runtime exceptions are
         // rethrown as they are.
         throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
      }
   }

   /**
    * Keeps a typed back-reference to the bean, though each override here only defers to
    * AbstractDescriptorBeanHelper.
    */
   protected static class Helper extends AbstractDescriptorBeanHelper {
      private SchemaFactoryBeanImpl bean;
      protected Helper(SchemaFactoryBeanImpl bean) {
         super(bean);
         this.bean = bean;
      }

      public String getPropertyName(int propIndex) {
         switch(propIndex) {
         default:
            return super.getPropertyName(propIndex);
         }
      }

      /**
       * No property names belong to this bean, so the lookup is left entirely to the superclass.
       */
      public int getPropertyIndex(String propName) {
         return super.getPropertyIndex(propName);
      }

      /**
       * Without child beans, the returned iterator combines an empty list and yields nothing.
       */
      public Iterator getChildren() {
         ArrayList iterators = new ArrayList();
         return new CombinedIterator(iterators);
      }

      /**
       * Appends the superclass value to the buffer only if it is non-zero, updates crc with those
       * bytes and returns crc's value; none of this bean's own state joins the string.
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
       * The cast to SchemaFactoryBeanImpl is the only local work after the superclass diff; a
       * proposed bean of another class makes it throw, and the catch below reports that as an
       * AssertionError.
       */
      protected void computeDiff(AbstractDescriptorBean proposedBean) {
         try {
            super.computeDiff(proposedBean);
            SchemaFactoryBeanImpl proposed = (SchemaFactoryBeanImpl)proposedBean;
         } catch (Exception e) {
            throw (Error)(new AssertionError("Impossible Exception")).initCause(e);
         }
      }

      /**
       * Derived updates are dropped, and all others reach the superclass because this bean
       * recognises no property name.
       */
      protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
         try {
            SchemaFactoryBeanImpl original = (SchemaFactoryBeanImpl)event.getSourceBean();
            SchemaFactoryBeanImpl proposed = (SchemaFactoryBeanImpl)event.getProposedBean();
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
       * The superclass finishes the copy and the same object is returned, since this class has no
       * set properties to transfer.
       */
      protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean flag, List excludeProps) {
         try {
            SchemaFactoryBeanImpl copy = (SchemaFactoryBeanImpl)initialCopy;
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
    * Returns a fresh SchemaHelper each time, unlike the static instance behind _getSchemaHelper2.
    */
   public Munger.SchemaHelper _getSchemaHelper() {
      return new SchemaFactoryBeanImpl.SchemaHelper();
   }

   public String _getElementName(int propIndex) {
      switch(propIndex) {
      default:
         return super._getElementName(propIndex);
      }
   }

   /**
    * Every switch here has only a default arm, so all answers come from AbstractSchemaHelper.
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
    * A single instance with no state, shared by every bean of this class.
    */
   private static SchemaFactoryBeanImpl.SchemaHelper2 _schemaHelper = new SchemaFactoryBeanImpl.SchemaHelper2();

   public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
      return _schemaHelper;
   }

   /**
    * Like SchemaHelper, it resolves every name, nested helper and element name through its
    * superclass.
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
