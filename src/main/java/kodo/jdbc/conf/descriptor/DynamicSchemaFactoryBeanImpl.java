/*
 * Describes a descriptor bean that adds no properties to its parent type SchemaFactoryBeanImpl, so
 * all property handling is inherited from it. Each bean-level hook calls up the class chain, and
 * the Helper made by _createHelper extends SchemaFactoryBeanImpl.Helper, so hashing, diffing,
 * updates and copies use the parent's logic. Both nested schema helpers extend the parent's
 * matching helpers and answer every lookup through them. One static SchemaHelper2 serves all
 * instances.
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
import weblogic.descriptor.internal.Munger;
import weblogic.utils.collections.CombinedIterator;

public class DynamicSchemaFactoryBeanImpl extends SchemaFactoryBeanImpl implements DynamicSchemaFactoryBean, Serializable {
   

    /**
     * Here _initializeProperty(-1) returns true without setting anything, and the constructor
     * discards that value.
     */
    public DynamicSchemaFactoryBeanImpl() {
        _initializeProperty(-1);
        
    }
    
    /**
     * The superclass constructor runs first with the parent and index. Only then does the empty
     * initialisation of this class run.
     */
    public DynamicSchemaFactoryBeanImpl(DescriptorBean parent, int propIndex) {
        super(parent,propIndex);
        _initializeProperty(-1);
        
    }
    
    public Object _getKey() {return super._getKey();}

    /**
     * No index of 0 or more is known here, so the branch always reaches
     * SchemaFactoryBeanImpl._unSet; for example _unSet(5) becomes super._unSet(5).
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
       // All negative indexes fold into -1, the whole-bean case.
       if (!single) idx = -1;
       try{
           switch(idx) {
               default:
                   // A real index falls through to return false, which tells _unSet to hand the
                   // property to the superclass.
                   if(single) break;
                   else return true;
       }
           
   }
   catch(RuntimeException e) {
// Unchecked exceptions are rethrown as they are, and checked ones become an AssertionError.
throw e;
}
catch(Exception e) {throw (Error) new AssertionError("Impossible Exception").initCause(e);}
return false;
}
   public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
       // Always the same shared static instance, not a new helper for each bean.
       return _schemaHelper;
   }
    public Munger.SchemaHelper _getSchemaHelper() {
        // A fresh SchemaHelper is made on every call.
        return new DynamicSchemaFactoryBeanImpl.SchemaHelper();
        
    }
    
public String _getElementName(int propIndex) {
        return super._getElementName(propIndex);
        
    }
    
/**
 * Extends the parent's helper, so properties inherited from SchemaFactoryBeanImpl are handled
 * there.
 */
protected static class Helper extends SchemaFactoryBeanImpl.Helper {
    
        private DynamicSchemaFactoryBeanImpl bean;
        
        protected Helper(DynamicSchemaFactoryBeanImpl bean) {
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
            // This class has no child beans of its own, so the combined iterator is built over an
            // empty list.
            List iterators = new ArrayList();
            return new CombinedIterator(iterators);
        
        }
        
        protected long computeHashValue(CRC32 crc) { 
            try{
                StringBuffer buf = new StringBuffer();
                // If the parent's hash is nonzero, its decimal text is added to the checksum; for
                // 7 that is the bytes of "7", and for 0 nothing is added.
                long superValue = super.computeHashValue(crc);
                if (superValue != 0L) buf.append(String.valueOf(superValue));
        
                crc.update(buf.toString().getBytes());
                // Returns the checksum after any bytes added here, on top of what the parent
                // already put into crc.
                return crc.getValue();
                    } catch(Exception e){ throw (Error) new AssertionError("Impossible Exception").initCause(e);}
        }
        
        protected void computeDiff(AbstractDescriptorBean proposedBean) { 
            try{
                 // Diffing is left entirely to the parent's helper, and any exception, unchecked
                 // ones too, is wrapped in an AssertionError.
                 super.computeDiff(proposedBean);
                 DynamicSchemaFactoryBeanImpl proposed = (DynamicSchemaFactoryBeanImpl) proposedBean;
                 
            } catch(Exception e){ throw (Error) new AssertionError("Impossible Exception").initCause(e);}
        }
        
        
        protected void applyPropertyUpdate(BeanUpdateEvent event,
            BeanUpdateEvent.PropertyUpdate update ) {
           try{
               DynamicSchemaFactoryBeanImpl originalBean = (DynamicSchemaFactoryBeanImpl) event.getSourceBean();
               DynamicSchemaFactoryBeanImpl proposedBean = (DynamicSchemaFactoryBeanImpl) event.getProposedBean();
               String propName = update.getPropertyName();
               int updateType = update.getUpdateType();
               // Derived updates are dropped here and never reach SchemaFactoryBeanImpl.Helper.
               if(update.isDerivedUpdate()) return;
               super.applyPropertyUpdate(event, update);
                } catch(RuntimeException e) {
         throw e;
                   } catch(Exception e) {throw (Error) new AssertionError("Impossible Exception").initCause(e);}
        }
        
        protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy, boolean includeObsolete, List excludeProps) {
        try{
             DynamicSchemaFactoryBeanImpl copy = (DynamicSchemaFactoryBeanImpl) initialCopy;
            // The parent finishes the copy, and the same object is returned with its narrower
            // type.
            super.finishCopy(copy,includeObsolete,excludeProps);
                        
        return copy;   }
        catch(RuntimeException e){ throw e;} catch(Exception e) { throw (Error) new AssertionError("Impossible Exception").initCause(e); }
    }
        
    protected void inferSubTree(Class clazz, Object annotation){
    // Schema inference is left entirely to the parent's helper.
    super.inferSubTree(clazz, annotation);

    }
        
                                           
        
    }
    
/**
 * schema helper class
 */
public static class SchemaHelper extends SchemaFactoryBeanImpl.SchemaHelper implements Munger.SchemaHelper  {
    /**
     * Every name goes to SchemaFactoryBeanImpl.SchemaHelper, because the switch has only a default
     * branch.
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
 * Loaded once and shared, so a lookup gives the same result whichever instance asks.
 */
private static SchemaHelper2 _schemaHelper = new SchemaHelper2();
    
    
    public static class SchemaHelper2 extends SchemaFactoryBeanImpl.SchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper  {
                /**
                 * With no cases of its own, lookups by name, index and element name all go to the
                 * parent's SchemaHelper2.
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
