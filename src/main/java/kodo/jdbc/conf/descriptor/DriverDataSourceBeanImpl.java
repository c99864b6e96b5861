/*
 * Describes a descriptor bean that declares no properties of its own, so every framework hook
 * hands its work to AbstractDescriptorBean and its helper classes. Each instance builds a Helper
 * over itself through _createHelper, and that helper does hashing, diffing, update and copy work
 * by calling up to AbstractDescriptorBeanHelper. Property lookup by name or index goes through two
 * schema helpers. Both switch only to a default branch, so their answers always come from their
 * superclasses. One SchemaHelper2 instance is shared by every bean of this class.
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

public class DriverDataSourceBeanImpl extends AbstractDescriptorBean implements DriverDataSourceBean, Serializable {
   

    /**
     * _initializeProperty(-1) always returns true here and sets nothing, so the call only passes
     * through the all-properties path and its result is not used.
     */
    public DriverDataSourceBeanImpl() {
        _initializeProperty(-1);
        
    }
    
    /**
     * The parent and property index go to the superclass before the empty property initialisation
     * runs.
     */
    public DriverDataSourceBeanImpl(DescriptorBean parent, int propIndex) {
        super(parent,propIndex);
        _initializeProperty(-1);
        
    }
    
    public Object _getKey() {return super._getKey();}

    /**
     * For any idx of 0 or more, _initializeProperty returns false, so the else branch is never
     * reached and the superclass always clears the property; for example _unSet(2) ends in
     * super._unSet(2).
     */
    protected void _unSet(int idx) {
        if(!_initializeProperty(idx)) super._unSet(idx);
        else _markSet(idx,false);
    }

    public void _validate() throws IllegalArgumentException {
        super._validate();
    }

    protected AbstractDescriptorBeanHelper _createHelper() {
        return new Helper(this);
    }
    
    public boolean _isAnythingSet() {
        return super._isAnythingSet();
        
}
   // Returns true when called for all properties (idx < 0); this bean has no own properties.
   private boolean _initializeProperty(int idx) {
       final boolean single = (idx > -1);
       // Any negative idx is treated as the all-properties case -1.
       if (!single) idx = -1;
       try{
           switch(idx) {
               default:
                   // With no case labels, a concrete index breaks out and ends up returning false,
                   // while -1 returns true at once.
                   if(single) break;
                   else return true;
       }
           
   }
   catch(RuntimeException e) {
// Unchecked exceptions pass through unchanged; only checked ones are wrapped in an AssertionError
// below.
throw e;
}
catch(Exception e) {throw (Error) new AssertionError("Impossible Exception").initCause(e);}
return false;
}
   /**
    * Returns the single static SchemaHelper2, so all instances share one schema lookup object.
    */
   public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
       return _schemaHelper;
   }
    public Munger.SchemaHelper _getSchemaHelper() {
        // Unlike _getSchemaHelper2, this builds a new SchemaHelper on every call.
        return new DriverDataSourceBeanImpl.SchemaHelper();
        
    }
    
public String _getElementName(int propIndex) {
        return super._getElementName(propIndex);
        
    }
    
/**
 * Holds its own typed reference to the bean next to the one given to the superclass constructor.
 */
protected static class Helper extends AbstractDescriptorBeanHelper {
    
        private DriverDataSourceBeanImpl bean;
        
        protected Helper(DriverDataSourceBeanImpl bean) {
           super(bean);
            this.bean = bean;
        }
        
        public String getPropertyName(int propIndex) {
            return super.getPropertyName(propIndex);
        }
        
        public int getPropertyIndex(String propName) {
            return super.getPropertyIndex(propName);
            }
        
        public Iterator getChildren() {
            // The iterator list stays empty, so the CombinedIterator yields no child beans.
            List iterators = new ArrayList();
            return new CombinedIterator(iterators);
        
        }
        
        protected long computeHashValue(CRC32 crc) { 
            try{
                StringBuffer buf = new StringBuffer();
                // A superclass hash of 0 adds nothing to buf. For 42, buf becomes "42", and the
                // bytes of that text go into crc before its value is returned.
                long superValue = super.computeHashValue(crc);
                if (superValue != 0L) buf.append(String.valueOf(superValue));
        
                // When buf is empty, update adds no bytes, and the result is whatever crc already
                // held after the superclass call.
                crc.update(buf.toString().getBytes());
                return crc.getValue();
                    } catch(Exception e){ throw (Error) new AssertionError("Impossible Exception").initCause(e);}
        }
        
        /**
         * Every exception here, unchecked ones too, leaves as an AssertionError, because there is
         * no separate RuntimeException clause.
         */
        protected void computeDiff(AbstractDescriptorBean proposedBean) { 
            try{
                 super.computeDiff(proposedBean);
                 DriverDataSourceBeanImpl proposed = (DriverDataSourceBeanImpl) proposedBean;
                 
            } catch(Exception e){ throw (Error) new AssertionError("Impossible Exception").initCause(e);}
        }
        
        
        protected void applyPropertyUpdate(BeanUpdateEvent event,
            BeanUpdateEvent.PropertyUpdate update ) {
           try{
               DriverDataSourceBeanImpl originalBean = (DriverDataSourceBeanImpl) event.getSourceBean();
               DriverDataSourceBeanImpl proposedBean = (DriverDataSourceBeanImpl) event.getProposedBean();
               String propName = update.getPropertyName();
               int updateType = update.getUpdateType();
               // Derived updates return early and are never passed to the superclass to apply.
               if(update.isDerivedUpdate()) return;
               super.applyPropertyUpdate(event, update);
                } catch(RuntimeException e) {
         throw e;
                   } catch(Exception e) {throw (Error) new AssertionError("Impossible Exception").initCause(e);}
        }
        
        protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete, List excludeProps) {
        try{
             DriverDataSourceBeanImpl copy = (DriverDataSourceBeanImpl) initialCopy;
            // The superclass fills in the copy; excludeProps and includeObsolete are only passed
            // along.
            super.finishCopy(copy,includeObsolete,excludeProps);
                        
        return copy;   }
        catch(RuntimeException e){ throw e;} catch(Exception e) { throw (Error) new AssertionError("Impossible Exception").initCause(e); }
    }
        
    protected void inferSubTree(Class clazz, Object annotation){
    super.inferSubTree(clazz, annotation);

    }
        
                                           
        
    }
    
/**
 * schema helper class
 */
public static class SchemaHelper extends AbstractSchemaHelper implements Munger.SchemaHelper  {
    /**
     * The switch on the name's length has only a default, so every name is resolved by
     * AbstractSchemaHelper.
     */
    public int getPropertyIndex(String name) {
        switch(name.length()) {
            default:
                return super.getPropertyIndex(name);
            
    }
}

    public boolean isArray(int propIndex) {
        switch(propIndex){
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
                default: return super.getSchemaHelper(propIndex);
    }
            }
            
    }
            
/**
 * Created once when the class loads and returned by _getSchemaHelper2 for every instance.
 */
private static SchemaHelper2 _schemaHelper = new SchemaHelper2();
    
    
    public static class SchemaHelper2 extends AbstractSchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper  {
                /**
                 * As in SchemaHelper, every lookup ends in the AbstractSchemaHelper2
                 * implementation.
                 */
                public int getPropertyIndex(String name) {
                    switch(name.length()) {
                                        
                    default :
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
