/*
 * Holds one mapping-factory configuration bean with eleven properties, each kept under a fixed
 * index from 0 to 10 that every switch and name table below must agree on. Setters store the value
 * and report the change through _postSet, and each property has an is...Set query, so an explicit
 * value can be told apart from a default. The nested Helper reads those flags to build a checksum,
 * diff two beans, apply update events and copy a bean. SchemaHelper and SchemaHelper2 translate
 * between hyphenated element names and the same indices. Indices the class does not own are passed
 * up to the parent implementation in every method.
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

/**
 * Extends the parent mapping-factory bean, so this class only handles indices 0 to 10 and defers
 * every other index to the parent's methods.
 */
public class ORMFileJDORMappingFactoryBeanImpl extends MappingFactoryBeanImpl implements ORMFileJDORMappingFactoryBean, Serializable {
    private String _ClasspathScan;
    private boolean _ConstraintNames;
    private String _Files;
    private String _Mapping;
    private String _Resources;
    private boolean _ScanTopDown;
    /**
     * Stored without any range check, so any int reaches the bean, and 0 is the value restored
     * when the property is reset.
     */
    private int _StoreMode;
    private boolean _Strict;
    private String _Types;
    private String _URLs;
    private boolean _UseSchemaValidation;
    /**
     * One static instance serves every bean through _getSchemaHelper2. It keeps no per-bean
     * fields, so sharing it has no effect on the results.
     */
    private static ORMFileJDORMappingFactoryBeanImpl.SchemaHelper2 _schemaHelper=new ORMFileJDORMappingFactoryBeanImpl.SchemaHelper2();
    
    public ORMFileJDORMappingFactoryBeanImpl(){
        super();
        
        // Runs after the parent constructor so that all eleven fields of this class start at their
        // defaults: null strings, false flags and a StoreMode of 0.
        _initializeProperty(-1);
    }
    
    public ORMFileJDORMappingFactoryBeanImpl(DescriptorBean parent,int propIndex){
        super(parent,propIndex);
        
        // Same default reset as the no-argument constructor. The parent and property index are
        // only passed on to the parent constructor.
        _initializeProperty(-1);
    }
    
    public boolean getUseSchemaValidation(){
        return (this._UseSchemaValidation);
    }
    
    /**
     * Index 0 must match the index that setUseSchemaValidation passes to _postSet, or this query
     * would read another property's flag.
     */
    public boolean isUseSchemaValidationSet(){
        return this._isSet(0);
    }
    
    /**
     * Every setter follows the same pattern: it keeps the old value, assigns the new one and then
     * calls _postSet with the property's index. Setting a value equal to the current one still
     * goes through _postSet.
     */
    public void setUseSchemaValidation(boolean value){
        boolean _old=this._UseSchemaValidation;
        this._UseSchemaValidation=value;
        this._postSet(0,_old,value);
    }
    
    public String getMapping(){
        return (this._Mapping);
    }
    
    public boolean isMappingSet(){
        return this._isSet(1);
    }
    
    public void setMapping(String value){
        // Only non-null strings are trimmed, so null stays null. For example, "  orm.xml " is
        // stored as "orm.xml". The trimmed value is also the one handed to _postSet.
        if(value!=null)
            value=value.trim();
        String _old=this._Mapping;
        this._Mapping=value;
        this._postSet(1,_old,value);
    }
    
    public String getURLs(){
        return (this._URLs);
    }
    
    public boolean isURLsSet(){
        return this._isSet(2);
    }
    
    public void setURLs(String value){
        if(value!=null)
            value=value.trim();
        String _old=this._URLs;
        this._URLs=value;
        this._postSet(2,_old,value);
    }
    
    public String getFiles(){
        return (this._Files);
    }
    
    public boolean isFilesSet(){
        return this._isSet(3);
    }
    
    public void setFiles(String value){
        if(value!=null)
            value=value.trim();
        String _old=this._Files;
        this._Files=value;
        this._postSet(3,_old,value);
    }
    
    public String getClasspathScan(){
        return (this._ClasspathScan);
    }
    
    public boolean isClasspathScanSet(){
        return this._isSet(4);
    }
    
    public void setClasspathScan(String value){
        if(value!=null)
            value=value.trim();
        String _old=this._ClasspathScan;
        this._ClasspathScan=value;
        this._postSet(4,_old,value);
    }
    
    public boolean getConstraintNames(){
        return (this._ConstraintNames);
    }
    
    public boolean isConstraintNamesSet(){
        return this._isSet(5);
    }
    
    public void setConstraintNames(boolean value){
        boolean _old=this._ConstraintNames;
        this._ConstraintNames=value;
        this._postSet(5,_old,value);
    }
    
    public String getTypes(){
        return (this._Types);
    }
    
    public boolean isTypesSet(){
        return this._isSet(6);
    }
    
    public void setTypes(String value){
        if(value!=null)
            value=value.trim();
        String _old=this._Types;
        this._Types=value;
        this._postSet(6,_old,value);
    }
    
    public int getStoreMode(){
        return (this._StoreMode);
    }
    
    public boolean isStoreModeSet(){
        return this._isSet(7);
    }
    
    /**
     * Accepts negative or otherwise unexpected modes unchanged, because no check happens before
     * _postSet.
     */
    public void setStoreMode(int value){
        int _old=this._StoreMode;
        this._StoreMode=value;
        this._postSet(7,_old,value);
    }
    
    public boolean getStrict(){
        return (this._Strict);
    }
    
    public boolean isStrictSet(){
        return this._isSet(8);
    }
    
    public void setStrict(boolean value){
        boolean _old=this._Strict;
        this._Strict=value;
        this._postSet(8,_old,value);
    }
    
    public String getResources(){
        return (this._Resources);
    }
    
    public boolean isResourcesSet(){
        return this._isSet(9);
    }
    
    public void setResources(String value){
        if(value!=null)
            value=value.trim();
        String _old=this._Resources;
        this._Resources=value;
        this._postSet(9,_old,value);
    }
    
    public boolean getScanTopDown(){
        return (this._ScanTopDown);
    }
    
    public boolean isScanTopDownSet(){
        return this._isSet(10);
    }
    
    /**
     * The last index owned by this class is 10. Any new property needs the next index added to
     * every switch and name table in this file.
     */
    public void setScanTopDown(boolean value){
        boolean _old=this._ScanTopDown;
        this._ScanTopDown=value;
        this._postSet(10,_old,value);
    }
    
    public Object _getKey(){
        return super._getKey();
    }
    
    public void _validate()throws IllegalArgumentException{
        super._validate();
    }
    
    /**
     * For an index this class owns, _initializeProperty restores the default and returns true, and
     * only then is the set flag cleared. Any other index returns false and goes to the parent,
     * which owns it.
     */
    protected void _unSet(int idx){
        if(_initializeProperty(idx))
            _markSet(idx,false);
        else
            super._unSet(idx);
    }
    
    /**
     * Each bean gets its own Helper bound to it, so checksum, diff and copy logic read this bean's
     * fields.
     */
    protected AbstractDescriptorBeanHelper _createHelper(){
        return new ORMFileJDORMappingFactoryBeanImpl.Helper(this);
    }
    
    public boolean _isAnythingSet(){
        return super._isAnythingSet();
    }
    
    // With idx -1 the cases fall through and reset every property of this class.
    private boolean _initializeProperty(int idx){
        // An index of -1 means "reset all". Any index from 0 to 10 resets just that one field and
        // returns at once.
        boolean single=(idx>-1);
        if(!single)
            idx=4;
        try{
            switch(idx){
                case 4:
                    _ClasspathScan=null;
                    if(single)
                        return true;
                case 5:
                    _ConstraintNames=false;
                    if(single)
                        return true;
                case 3:
                    _Files=null;
                    if(single)
                        return true;
                case 1:
                    _Mapping=null;
                    if(single)
                        return true;
                case 9:
                    _Resources=null;
                    if(single)
                        return true;
                case 10:
                    _ScanTopDown=false;
                    if(single)
                        return true;
                case 7:
                    _StoreMode=0;
                    if(single)
                        return true;
                case 8:
                    _Strict=false;
                    if(single)
                        return true;
                case 6:
                    _Types=null;
                    if(single)
                        return true;
                case 2:
                    _URLs=null;
                    if(single)
                        return true;
                case 0:
                    _UseSchemaValidation=false;
                    if(single)
                        return true;
                    
            }
            // This point is reached either after a full reset, which counts as success, or for an
            // index outside 0 to 10 that matched no case.
            if(!single)
                return true;
            // False tells _unSet that the index belongs to the parent class.
            return false;
        }catch(RuntimeException re){
            throw re;
        }catch(Exception e){
            // The try block only assigns fields, so no checked exception is expected here. Runtime
            // exceptions are rethrown unchanged, and anything else becomes an AssertionError.
            throw (Error)new AssertionError("Impossible Exception").initCause(e);
        }
    }
    
    /**
     * Carries the index, diff, update and copy logic for one bean instance. Indices it does not
     * own are handed to the parent Helper.
     */
    protected static class Helper extends MappingFactoryBeanImpl.Helper{
        private ORMFileJDORMappingFactoryBeanImpl bean;
        
        protected Helper(ORMFileJDORMappingFactoryBeanImpl bean){
            super(bean);
            this.bean=bean;
        }
        
        /**
         * Turns an index into the property name used by computeDiff and applyPropertyUpdate. An
         * unknown index, such as 11, goes to the parent.
         */
        public String getPropertyName(int idx){
            switch(idx){
                case 0:
                    return "UseSchemaValidation";
                
                case 1:
                    return "Mapping";
                
                case 2:
                    return "URLs";
                
                case 3:
                    return "Files";
                
                case 4:
                    return "ClasspathScan";
                
                case 5:
                    return "ConstraintNames";
                
                case 6:
                    return "Types";
                
                case 7:
                    return "StoreMode";
                
                case 8:
                    return "Strict";
                
                case 9:
                    return "Resources";
                
                case 10:
                    return "ScanTopDown";
            }
            return super.getPropertyName(idx);
        }
        
        
        /**
         * Reverses getPropertyName. For example, "StoreMode" gives 7. Names are matched
         * case-sensitively with equals, and a null name would throw a NullPointerException at the
         * first comparison.
         */
        public int getPropertyIndex(String propName){
            if(propName.equals("ClasspathScan"))
                return 4;
            if(propName.equals("ConstraintNames"))
                return 5;
            if(propName.equals("Files"))
                return 3;
            if(propName.equals("Mapping"))
                return 1;
            if(propName.equals("Resources"))
                return 9;
            if(propName.equals("ScanTopDown"))
                return 10;
            if(propName.equals("StoreMode"))
                return 7;
            if(propName.equals("Strict"))
                return 8;
            if(propName.equals("Types"))
                return 6;
            if(propName.equals("URLs"))
                return 2;
            if(propName.equals("UseSchemaValidation"))
                return 0;
            return super.getPropertyIndex(propName);
        }
        
        public Iterator getChildren(){
            // The list is left empty, so the CombinedIterator has nothing to walk. All eleven
            // properties are plain values, and none of them holds a child bean.
            ArrayList<Iterator> inherited=new ArrayList<Iterator>();
            return new CombinedIterator(inherited);
        }
        
        /**
         * Builds one string from the parent's checksum and every explicitly set property of this
         * class, then feeds its bytes into the given CRC32 and returns the CRC value.
         */
        protected long computeHashValue(CRC32 crc){
            try{
                StringBuffer toHash=new StringBuffer();
                long superValue=super.computeHashValue(crc);
                // A zero result from the parent adds nothing to the string, so only a nonzero
                // parent value affects the checksum.
                if(superValue!=0L)
                    toHash.append(String.valueOf(superValue));
                // Unset properties are skipped, so a default value that was never set does not
                // count, while the same value set explicitly does. Each entry is the name followed
                // by its value, with no separator. If only Strict is set to true and the parent
                // returns 0, the hashed string is "Stricttrue". A null string value appears as
                // "null".
                if(bean.isClasspathScanSet())
                    toHash.append("ClasspathScan").append(String.valueOf(bean.getClasspathScan()));
                if(bean.isConstraintNamesSet())
                    toHash.append("ConstraintNames").append(String.valueOf(bean.getConstraintNames()));
                if(bean.isFilesSet())
                    toHash.append("Files").append(String.valueOf(bean.getFiles()));
                if(bean.isMappingSet())
                    toHash.append("Mapping").append(String.valueOf(bean.getMapping()));
                if(bean.isResourcesSet())
                    toHash.append("Resources").append(String.valueOf(bean.getResources()));
                if(bean.isScanTopDownSet())
                    toHash.append("ScanTopDown").append(String.valueOf(bean.getScanTopDown()));
                if(bean.isStoreModeSet())
                    toHash.append("StoreMode").append(String.valueOf(bean.getStoreMode()));
                if(bean.isStrictSet())
                    toHash.append("Strict").append(String.valueOf(bean.getStrict()));
                if(bean.isTypesSet())
                    toHash.append("Types").append(String.valueOf(bean.getTypes()));
                if(bean.isURLsSet())
                    toHash.append("URLs").append(String.valueOf(bean.getURLs()));
                if(bean.isUseSchemaValidationSet())
                    toHash.append("UseSchemaValidation").append(String.valueOf(bean.getUseSchemaValidation()));
                // getBytes() uses the platform default charset, so non-ASCII values may hash
                // differently on platforms with different defaults.
                crc.update(toHash.toString().getBytes());
                return crc.getValue();
            }catch(Exception e){
                throw (Error)new AssertionError("Impossible Exception").initCause(e);
            }
        }
        
        /**
         * The parent's properties are compared first. The cast assumes the proposed bean is this
         * same type, and any other type throws a ClassCastException.
         */
        protected void computeDiff(AbstractDescriptorBean proposedBean){
            try{
                super.computeDiff(proposedBean);
                ORMFileJDORMappingFactoryBeanImpl proposed=(ORMFileJDORMappingFactoryBeanImpl)proposedBean;
                // Each property is compared as source value against proposed value. The final
                // false argument is the same for all eleven properties.
                computeDiff("ClasspathScan",bean.getClasspathScan(),proposed.getClasspathScan(),false);
                computeDiff("ConstraintNames",bean.getConstraintNames(),proposed.getConstraintNames(),false);
                computeDiff("Files",bean.getFiles(),proposed.getFiles(),false);
                computeDiff("Mapping",bean.getMapping(),proposed.getMapping(),false);
                computeDiff("Resources",bean.getResources(),proposed.getResources(),false);
                computeDiff("ScanTopDown",bean.getScanTopDown(),proposed.getScanTopDown(),false);
                computeDiff("StoreMode",bean.getStoreMode(),proposed.getStoreMode(),false);
                computeDiff("Strict",bean.getStrict(),proposed.getStrict(),false);
                computeDiff("Types",bean.getTypes(),proposed.getTypes(),false);
                computeDiff("URLs",bean.getURLs(),proposed.getURLs(),false);
                computeDiff("UseSchemaValidation",bean.getUseSchemaValidation(),proposed.getUseSchemaValidation(),false);
            }catch(Exception e){
                throw (Error)new AssertionError("Impossible Exception").initCause(e);
            }
        }
        
        /**
         * Copies one changed property from the proposed bean onto the source bean. The name in the
         * update picks the property, and names this class does not know are passed to the parent
         * Helper.
         */
        protected void applyPropertyUpdate(BeanUpdateEvent event,BeanUpdateEvent.PropertyUpdate update){
            try{
                ORMFileJDORMappingFactoryBeanImpl source=(ORMFileJDORMappingFactoryBeanImpl)event.getSourceBean();
                ORMFileJDORMappingFactoryBeanImpl proposed=(ORMFileJDORMappingFactoryBeanImpl)event.getProposedBean();
                String prop=update.getPropertyName();
                // A derived update changes nothing here and returns before any property is
                // touched.
                if(update.isDerivedUpdate())
                    return;
                if(prop.equals("ClasspathScan")){
                    // The setter runs before _conditionalUnset. For an unset update, the set flag
                    // is then cleared last, so the copied value does not leave the property marked
                    // as set.
                    source.setClasspathScan(proposed.getClasspathScan());
                    source._conditionalUnset(update.isUnsetUpdate(),4);
                }else if(prop.equals("ConstraintNames")){
                    source.setConstraintNames(proposed.getConstraintNames());
                    source._conditionalUnset(update.isUnsetUpdate(),5);
                }else if(prop.equals("Files")){
                    source.setFiles(proposed.getFiles());
                    source._conditionalUnset(update.isUnsetUpdate(),3);
                }else if(prop.equals("Mapping")){
                    source.setMapping(proposed.getMapping());
                    source._conditionalUnset(update.isUnsetUpdate(),1);
                }else if(prop.equals("Resources")){
                    source.setResources(proposed.getResources());
                    source._conditionalUnset(update.isUnsetUpdate(),9);
                }else if(prop.equals("ScanTopDown")){
                    source.setScanTopDown(proposed.getScanTopDown());
                    source._conditionalUnset(update.isUnsetUpdate(),10);
                }else if(prop.equals("StoreMode")){
                    source.setStoreMode(proposed.getStoreMode());
                    source._conditionalUnset(update.isUnsetUpdate(),7);
                }else if(prop.equals("Strict")){
                    source.setStrict(proposed.getStrict());
                    source._conditionalUnset(update.isUnsetUpdate(),8);
                }else if(prop.equals("Types")){
                    source.setTypes(proposed.getTypes());
                    source._conditionalUnset(update.isUnsetUpdate(),6);
                }else if(prop.equals("URLs")){
                    source.setURLs(proposed.getURLs());
                    source._conditionalUnset(update.isUnsetUpdate(),2);
                }else if(prop.equals("UseSchemaValidation")){
                    source.setUseSchemaValidation(proposed.getUseSchemaValidation());
                    source._conditionalUnset(update.isUnsetUpdate(),0);
                }else{
                    // Reached for property names this class does not own, such as the parent's
                    // properties.
                    super.applyPropertyUpdate(event,update);
                }
            }catch(RuntimeException re){
                throw re;
            }catch(Exception e){
                throw (Error)new AssertionError("Impossible Exception").initCause(e);
            }
        }
        
        /**
         * Completes a copy that the caller has already created. The parent copies its own
         * properties first, and then this class's properties are copied onto the same copy object.
         */
        protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean initialCopy,boolean includeObsolete,List excludeProps){
            try{
                ORMFileJDORMappingFactoryBeanImpl copy=(ORMFileJDORMappingFactoryBeanImpl)initialCopy;
                super.finishCopy(copy,includeObsolete,excludeProps);
                // A null exclude list means nothing is excluded. A property is copied only when it
                // is not excluded and was explicitly set, so unset properties keep their
                // constructor defaults in the copy and stay unset there.
                if((excludeProps==null)||(!excludeProps.contains("ClasspathScan")))
                    if(bean.isClasspathScanSet())
                        copy.setClasspathScan(bean.getClasspathScan());
                if((excludeProps==null)||(!excludeProps.contains("ConstraintNames")))
                    if(bean.isConstraintNamesSet())
                        copy.setConstraintNames(bean.getConstraintNames());
                if((excludeProps==null)||(!excludeProps.contains("Files")))
                    if(bean.isFilesSet())
                        copy.setFiles(bean.getFiles());
                if((excludeProps==null)||(!excludeProps.contains("Mapping")))
                    if(bean.isMappingSet())
                        copy.setMapping(bean.getMapping());
                if((excludeProps==null)||(!excludeProps.contains("Resources")))
                    if(bean.isResourcesSet())
                        copy.setResources(bean.getResources());
                if((excludeProps==null)||(!excludeProps.contains("ScanTopDown")))
                    if(bean.isScanTopDownSet())
                        copy.setScanTopDown(bean.getScanTopDown());
                if((excludeProps==null)||(!excludeProps.contains("StoreMode")))
                    if(bean.isStoreModeSet())
                        copy.setStoreMode(bean.getStoreMode());
                if((excludeProps==null)||(!excludeProps.contains("Strict")))
                    if(bean.isStrictSet())
                        copy.setStrict(bean.getStrict());
                if((excludeProps==null)||(!excludeProps.contains("Types")))
                    if(bean.isTypesSet())
                        copy.setTypes(bean.getTypes());
                if((excludeProps==null)||(!excludeProps.contains("URLs")))
                    if(bean.isURLsSet())
                        copy.setURLs(bean.getURLs());
                if((excludeProps==null)||(!excludeProps.contains("UseSchemaValidation")))
                    if(bean.isUseSchemaValidationSet())
                        copy.setUseSchemaValidation(bean.getUseSchemaValidation());
                // The copy is returned as the same object that was passed in as initialCopy, now
                // filled in.
                return copy;
            }catch(RuntimeException re){
                throw re;
            }catch(Exception e){
                throw (Error)new AssertionError("Impossible Exception").initCause(e);
            }
        }
        
        protected void inferSubTree(Class clazz,Object annotation){
            super.inferSubTree(clazz,annotation);
        }
    }
    
    /**
     * A new SchemaHelper is created on every call, unlike _getSchemaHelper2, which returns the
     * single shared static instance.
     */
    public Munger.SchemaHelper _getSchemaHelper(){
        return new ORMFileJDORMappingFactoryBeanImpl.SchemaHelper();
    }
    
    /**
     * Maps an index to the hyphenated element name, for example 7 to "store-mode". Indices outside
     * 0 to 10 go to the parent.
     */
    public String _getElementName(int propIndex){
        switch(propIndex){
            case 0:
                return "use-schema-validation";
            case 1:
                return "mapping";
            case 2:
                return "urls";
            case 3:
                return "files";
            case 4:
                return "classpath-scan";
            case 5:
                return "constraint-names";
            case 6:
                return "types";
            case 7:
                return "store-mode";
            case 8:
                return "strict";
            case 9:
                return "resources";
            case 10:
                return "scan-top-down";
            default:
                return super._getElementName(propIndex);
        }
    }
    
    /**
     * Converts element names to indices and reports, for each index, whether it is an array or a
     * bean. It must stay in step with _getElementName.
     */
    public static class SchemaHelper extends MappingFactoryBeanImpl.SchemaHelper implements Munger.SchemaHelper {
        public int getPropertyIndex(String elementName){
            // Switching on the name's length first means equals is called at most twice per name.
            // For example, "store-mode" has 10 characters, reaches case 10 and returns 7. "files"
            // and "types" both have length 5 and share one case.
            switch(elementName.length()){
                case 4:
                    if(elementName.equals("urls"))
                        return 2;
                    break;
                case 5:
                    if(elementName.equals("files"))
                        return 3;
                    if(elementName.equals("types"))
                        return 6;
                    break;
                case 6:
                    if(elementName.equals("strict"))
                        return 8;
                    break;
                case 7:
                    if(elementName.equals("mapping"))
                        return 1;
                    break;
                case 9:
                    if(elementName.equals("resources"))
                        return 9;
                    break;
                case 10:
                    if(elementName.equals("store-mode"))
                        return 7;
                    break;
                case 13:
                    if(elementName.equals("scan-top-down"))
                        return 10;
                    break;
                case 14:
                    if(elementName.equals("classpath-scan"))
                        return 4;
                    break;
                case 16:
                    if(elementName.equals("constraint-names"))
                        return 5;
                    break;
                case 21:
                    if(elementName.equals("use-schema-validation"))
                        return 0;
                    break;
            }
            // Names of a matching length that are still not equal, and names of any other length,
            // fall through to the parent's lookup.
            return super.getPropertyIndex(elementName);
        }
        
        /**
         * None of the eleven properties is an array; each holds a single value.
         */
        public boolean isArray(int propIndex){
            switch(propIndex){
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
                case 8:
                    return false;
                case 9:
                    return false;
                case 10:
                    return false;
                default:
                    return super.isArray(propIndex);
            }
        }
        
        /**
         * No property of this class is a nested bean, so every index is left to the parent.
         */
        public boolean isBean(int propIndex){
            switch(propIndex){
                default:
                    return super.isBean(propIndex);
            }
        }
        
        /**
         * No index of this class has a nested schema, so every lookup is passed to the parent.
         */
        public Munger.SchemaHelper getSchemaHelper(int propIndex){
            switch(propIndex){
                default:
                    return super.getSchemaHelper(propIndex);
            }
        }
    }
    
    /**
     * Returns the shared static helper rather than a new one.
     */
    public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2(){
        return _schemaHelper;
    }
    
    /**
     * Provides the same lookups as SchemaHelper but for the other schema helper interface, and
     * also supplies getElementName. Its tables must match SchemaHelper and _getElementName index
     * for index.
     */
    public static class SchemaHelper2 extends MappingFactoryBeanImpl.SchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper {
        public int getPropertyIndex(String elementName){
            // Uses the same length-first dispatch as SchemaHelper.getPropertyIndex. For example,
            // "urls" has length 4 and gives index 2.
            switch(elementName.length()){
                case 4:
                    if(elementName.equals("urls"))
                        return 2;
                    break;
                case 5:
                    if(elementName.equals("files"))
                        return 3;
                    if(elementName.equals("types"))
                        return 6;
                    break;
                case 6:
                    if(elementName.equals("strict"))
                        return 8;
                    break;
                case 7:
                    if(elementName.equals("mapping"))
                        return 1;
                    break;
                case 9:
                    if(elementName.equals("resources"))
                        return 9;
                    break;
                case 10:
                    if(elementName.equals("store-mode"))
                        return 7;
                    break;
                case 13:
                    if(elementName.equals("scan-top-down"))
                        return 10;
                    break;
                case 14:
                    if(elementName.equals("classpath-scan"))
                        return 4;
                    break;
                case 16:
                    if(elementName.equals("constraint-names"))
                        return 5;
                    break;
                case 21:
                    if(elementName.equals("use-schema-validation"))
                        return 0;
                    break;
            }
            return super.getPropertyIndex(elementName);
        }
        
        /**
         * As in SchemaHelper, no index of this class has a nested schema.
         */
        public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propIndex){
            switch(propIndex){
                default:
                    return super.getSchemaHelper(propIndex);
            }
        }
        
        /**
         * Gives the same names as the bean's _getElementName, so both paths agree. For example,
         * index 0 gives "use-schema-validation", which has 21 characters and is matched by case 21
         * above.
         */
        public String getElementName(int propIndex){
            switch(propIndex){
                case 0:
                    return "use-schema-validation";
                case 1:
                    return "mapping";
                case 2:
                    return "urls";
                case 3:
                    return "files";
                case 4:
                    return "classpath-scan";
                case 5:
                    return "constraint-names";
                case 6:
                    return "types";
                case 7:
                    return "store-mode";
                case 8:
                    return "strict";
                case 9:
                    return "resources";
                case 10:
                    return "scan-top-down";
                default:
                    return super.getElementName(propIndex);
            }
        }
    }
}
