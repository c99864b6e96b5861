/*
 * Holds two trimmed string properties of a descriptor bean: Type at index 0 and Factory at index
 * 1. Each setter stores the trimmed value and reports the change to AbstractDescriptorBean through
 * _postSet, keyed by that index, and each isXSet reads the set-state under the same index. The
 * nested Helper uses the capitalised property names for hashing, diffing, applying update events
 * and copying. SchemaHelper, SchemaHelper2 and _getElementName map the lowercase element names
 * "type" and "factory" onto the same indexes, so every switch must keep 0 and 1 aligned.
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

public class ProcessorTypeBeanImpl extends AbstractDescriptorBean implements ProcessorTypeBean, Serializable{

   private String _Factory;
   private String _Type;
   
   public ProcessorTypeBeanImpl(DescriptorBean parent, int propIndex) {
      super(parent, propIndex);
      // Passing -1 resets both fields to null before the bean is used.
      _initializeProperty(-1);
   }
   
   public ProcessorTypeBeanImpl() {
      super();
      _initializeProperty(-1);
   }
   
   @Override
   public String getType() {
      return _Type;
   }

   @Override
   public boolean isTypeSet() {
      return _isSet(0);
   }

   @Override
   public void setType(String value) {
      // A null value is stored as null, and other values are trimmed, so " a " is stored as "a".
      if (value!=null)
         value=value.trim();
      String old = this._Type;
      this._Type = value;
      // The index 0 given here must match the one isTypeSet reads and the one the helpers map to
      // "Type" and "type".
      _postSet(0,old,value);
   }

   @Override
   public String getFactory() {
      return _Factory;
   }

   @Override
   public boolean isFactorySet() {
      return _isSet(1);
   }

   @Override
   public void setFactory(String value) {
      if (value!=null)
         value=value.trim();
      String old = this._Factory;
      this._Factory = value;
      _postSet(1,old,value);
   }
   
   public Object _getKey() {
      return super._getKey();
   }

   public void _validate() throws IllegalArgumentException {
      super._validate();
   }

   /**
    * _initializeProperty returns true for indexes 0 and 1 after nulling that field, and those are
    * only marked unset here. Any other index returns false and is left to the superclass.
    */
   protected void _unSet(int propIndex) {
      if (!_initializeProperty(propIndex)) {
         super._unSet(propIndex);
      }
      else {
         _markSet(propIndex,false);
      }
   }

   protected AbstractDescriptorBeanHelper _createHelper() {
      return new Helper(this);
   }

   public boolean _isAnythingSet(){
      return super._isAnythingSet();
   }

   /**
    * Resets one field to null, or both when propIndex is -1, and returns whether the index was
    * handled. Traces: -1 returns true, 0 or 1 returns true, and an unknown index such as 5 returns
    * false.
    */
   private boolean _initializeProperty(int propIndex) {
      boolean single = propIndex > -1;
      // For -1 the switch starts at the highest index and, because single is false, falls through
      // case 1 into case 0, so both fields are cleared. Adding a property needs a new top case and
      // a new starting index here.
      if (!single) propIndex=1;
      try {
         switch(propIndex) {
            case 1:
               _Factory=null;
               if (single) {return true;}
            case 0:
               _Type=null;
               if (single) {return true;}
               break;
            default:
               break;
         }
      } catch (RuntimeException re) {
         throw re;
      } catch (Exception e) {
         throw (Error) new AssertionError("Impossible Exception").initCause(e);
      }
     return !single;
   }
   
   protected static class Helper extends AbstractDescriptorBeanHelper {
      private ProcessorTypeBeanImpl bean;

      protected Helper(ProcessorTypeBeanImpl bean) {
         super(bean);
         this.bean = bean;
      }

      /**
       * These names are the keys that computeDiff, applyPropertyUpdate and finishCopy use.
       */
      public String getPropertyName(int propIndex) {
         switch (propIndex) {
            case 0:
               return "Type";
            case 1:
               return "Factory";
            default:
               return super.getPropertyName(propIndex);
         }
      }

      public int getPropertyIndex(String propName) {
         if (propName.equals("Factory")) {
            return 1;
         } else if (propName.equals("Type")) {
            return 0;
         }
         return super.getPropertyIndex(propName);
      }

      /**
       * The bean has no child beans, so the iterator is always empty.
       */
      public Iterator getChildren() {
         List childrenList = new ArrayList();
         return new CombinedIterator(childrenList);
      }
      
      /**
       * Builds a string from the superclass hash (omitted when it is 0), then name and value for
       * each property that is set, Factory before Type. For example, Factory "f" set with Type
       * unset gives "Factoryf". Unset properties add nothing, and a set null value appends "null"
       * through String.valueOf.
       */
      protected long computeHashValue(CRC32 crc) {
         try {
            StringBuffer buf = new StringBuffer();
            long superValue = super.computeHashValue(crc);
            if (superValue != 0L)
               buf.append(String.valueOf(superValue));
            if (bean.isFactorySet()) {
               buf.append("Factory");
               buf.append(String.valueOf(bean.getFactory()));
            }
            if (bean.isTypeSet()) {
               buf.append("Type");
               buf.append(String.valueOf(bean.getType()));
            }
            // getBytes uses the platform default charset, so non-ASCII values can hash differently
            // across platforms.
            crc.update(buf.toString().getBytes());
            return crc.getValue();
         }
         catch (Exception e) {
            throw (Error) new AssertionError("Impossible Exception").initCause(e);
         }
      }
      
      /**
       * The cast requires the other bean to be this implementation. A mismatch throws
       * ClassCastException, which the catch turns into an AssertionError.
       */
      protected void computeDiff(AbstractDescriptorBean proposedBean) {
         try {
            super.computeDiff(proposedBean);
            ProcessorTypeBeanImpl otherTyped = (ProcessorTypeBeanImpl) proposedBean;
            this.computeDiff("Factory", bean.getFactory(), otherTyped.getFactory(), false);
            this.computeDiff("Type", bean.getType(), otherTyped.getType(), false);
         }
         catch (Exception e) {
            throw (Error) new AssertionError("Impossible Exception").initCause(e);
         }
      }
      
      /**
       * Copies the proposed value into the source bean for the named property. Derived updates are
       * ignored, and unknown names go to the superclass.
       */
      protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update) {
         try {
            ProcessorTypeBeanImpl source = (ProcessorTypeBeanImpl)event.getSourceBean();
            ProcessorTypeBeanImpl proposed = (ProcessorTypeBeanImpl) event.getProposedBean();
            String name = update.getPropertyName();
            if (update.isDerivedUpdate()) return;
            if (name.equals("Factory")) {
               // The value is set first and then _conditionalUnset may clear the flag, so an unset
               // update leaves the proposed value stored but marks the property unset.
               source.setFactory(proposed.getFactory());
               source._conditionalUnset(update.isUnsetUpdate(), 1);
            }
            else if (name.equals("Type")) {
               source.setType(proposed.getType());
               source._conditionalUnset(update.isUnsetUpdate(), 0);
            }
            else {
               super.applyPropertyUpdate(event, update);
            }               
         } catch (RuntimeException re) {
            throw re;
         } catch (Exception e) {
            throw (Error) new AssertionError("Impossible Exception").initCause(e);
         }
      }
      
      /**
       * Copies only properties that are set. A property whose name is in excludeProps is
       * skipped, and a null list means both are eligible.
       */
      protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete, List excludeProps) {
         try {
            ProcessorTypeBeanImpl copy = (ProcessorTypeBeanImpl) initialCopy;
            super.finishCopy(copy,includeObsolete,excludeProps);
            if ((excludeProps == null || !excludeProps.contains("Factory")) && this.bean.isFactorySet()) {
               copy.setFactory(this.bean.getFactory());
            }
            if ((excludeProps == null || !excludeProps.contains("Type")) && this.bean.isTypeSet()) {
               copy.setType(this.bean.getType());
            }
            return copy;
         } catch (RuntimeException re) {
            throw re;
         } catch (Exception e) {
            throw (Error) new AssertionError("Impossible Exception").initCause(e);
         }
      }
      
      /**
       * There are no bean-typed properties to infer, so only the superclass work runs.
       */
      protected void inferSubTree(Class clazz, Object annotation) {
         super.inferSubTree(clazz,annotation);
      }
      
   }


    @Override
    public Munger.SchemaHelper    _getSchemaHelper() {
        return new SchemaHelper();
    }
        /**
         * Returns the lowercase element names used by the schema helpers, which differ from
         * Helper's capitalised property names.
         */
        public String    _getElementName(int propIndex) {
     switch (propIndex) {
         case 0:
             return "type";

         case 1:
             return "factory";

         default:
             return super._getElementName(propIndex);
      }
    }

    public static class SchemaHelper extends AbstractSchemaHelper implements Munger.SchemaHelper    {
  public int getPropertyIndex(String name) {
     // Switches on length first so only one equals check runs: "type" has length 4 and "factory"
     // has length 7. Any other name, or a wrong spelling of the right length, goes to the
     // superclass.
     switch (name.length()) {
          case 4:
             if (name.equals("type")) {
                 return 0;
        }
             break;

          case 7:
             if (name.equals("factory")) {
                 return 1;
        }
             break;

        }
        return super.getPropertyIndex(name);
     }

        /**
         * Both properties are single-valued.
         */
        public boolean    isArray(int propIndex) {
        switch (propIndex) {
            case 0:
            return false;

            case 1:
            return false;

            default:
            return super.isArray(propIndex);
        }
        }

        /**
         * No property of this bean is a nested bean, so every index defers to the superclass.
         */
        public boolean    isBean(int propIndex) {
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
     * One shared static instance serves every bean, whereas _getSchemaHelper builds a new
     * SchemaHelper on each call.
     */
    private static SchemaHelper2    _schemaHelper = new SchemaHelper2();

    @Override
    public weblogic.descriptor.internal.SchemaHelper    _getSchemaHelper2() {
        return _schemaHelper;
    }

    /**
     * Repeats the name-to-index and index-to-name mapping for the second schema-helper interface,
     * so edits must be made in both helpers and in _getElementName.
     */
    public static class SchemaHelper2 extends AbstractSchemaHelper2     implements weblogic.descriptor.internal.SchemaHelper    {
  @Override
  public int getPropertyIndex(String name) {
     // Uses the same length-then-equals lookup as SchemaHelper.getPropertyIndex.
     switch (name.length()) {
          case 4:
             if (name.equals("type")) {
                 return 0;
        }
             break;

          case 7:
             if (name.equals("factory")) {
                 return 1;
        }
             break;

        }
        return super.getPropertyIndex(name);
     }

     @Override
        public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex) {
        switch (propIndex) {
            default:
            return super.getSchemaHelper(propIndex);
        }
        }

     @Override
        public String  getElementName(int propIndex) {
     switch (propIndex) {
         case 0:
             return "type";

         case 1:
             return "factory";

         default:
             return super.getElementName(propIndex);
      }
        }
    }
}
