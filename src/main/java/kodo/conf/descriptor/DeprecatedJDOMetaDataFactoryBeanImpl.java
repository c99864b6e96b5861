/*
 * Holds nine metadata factory settings on top of those inherited from MetaDataFactoryBeanImpl,
 * tracking for each both its value and whether it was explicitly set. Each setting has a fixed
 * index from 0 to 8. The setters (through _postSet), the set-checks (through _isSet), the reset
 * logic in _initializeProperty and the nested helpers all use that index. The same index maps to a
 * Java-style property name in Helper and to a hyphenated element name in _getElementName and both
 * schema helpers. Helper hashes, diffs, copies and applies update events one property at a time,
 * and hands any name or index it does not recognise to the parent implementation.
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
import weblogic.descriptor.internal.Munger;
import weblogic.utils.collections.CombinedIterator;

/**
 * Every mapping method here handles only the nine indexes 0 to 8 or their names. Anything else is
 * passed up to MetaDataFactoryBeanImpl, so a new property needs a free index and a matching entry
 * in every table below.
 */
public class DeprecatedJDOMetaDataFactoryBeanImpl extends MetaDataFactoryBeanImpl
        implements DeprecatedJDOMetaDataFactoryBean, Serializable
{
    /**
     * Backing fields, with the index each uses: UseSchemaValidation 0, URLs 1, Files 2,
     * ClasspathScan 3, Types 4, StoreMode 5, Strict 6, Resources 7, ScanTopDown 8. Defaults are
     * null, false or 0, as restored by _initializeProperty.
     */
    private String _ClasspathScan;
    private String _Files;
    private String _Resources;
    private boolean _ScanTopDown;
    private int _StoreMode;
    private boolean _Strict;
    private String _Types;
    private String _URLs;
    private boolean _UseSchemaValidation;

    /**
     * Runs the implicit super() and then resets all nine fields to their defaults, so a new bean
     * starts with null strings, false flags and StoreMode 0.
     */
    public DeprecatedJDOMetaDataFactoryBeanImpl()
    {
        _initializeProperty(-1);
    }

    /**
     * Attaches the bean to a parent under the given property index, then applies the same full
     * reset after the parent constructor has run.
     */
    public DeprecatedJDOMetaDataFactoryBeanImpl( DescriptorBean parent, int propIndex )
    {
        super( parent, propIndex );
        _initializeProperty(-1);
    }

    public boolean getUseSchemaValidation()
    {
        return this._UseSchemaValidation;
    }

    public boolean isUseSchemaValidationSet()
    {
        return _isSet( 0 );
    }

    /**
     * Stores the value and then reports the old and new values to _postSet under index 0. That
     * index must match the one read by isUseSchemaValidationSet and the one used in the helper
     * tables.
     */
    public void setUseSchemaValidation( boolean value )
    {
        boolean oldValue = this._UseSchemaValidation;
        this._UseSchemaValidation = value;
        _postSet( 0, oldValue, value );
    }

    public String getURLs()
    {
        return this._URLs;
    }

    public boolean isURLsSet()
    {
        return _isSet( 1 );
    }

    /**
     * Every String setter trims surrounding whitespace first, so " a.jar " is stored as "a.jar",
     * while null stays null. _postSet receives the trimmed value, so change reporting sees exactly
     * what is stored.
     */
    public void setURLs(String value)
    {
        String trimmed = value == null ? null : value.trim();
        String oldValue = this._URLs;
        this._URLs = trimmed;
        _postSet( 1, oldValue, trimmed );
    }

    public String getFiles()
    {
        return this._Files;
    }

    public boolean isFilesSet()
    {
        return _isSet( 2 );
    }

    /**
     * Same trim-then-report pattern as setURLs, under index 2.
     */
    public void setFiles(String value)
    {
        String trimmed = value == null ? null : value.trim();
        String oldValue = this._Files;
        this._Files = trimmed;
        _postSet( 2, oldValue, trimmed );
    }

    public String getClasspathScan()
    {
        return this._ClasspathScan;
    }

    public boolean isClasspathScanSet()
    {
        return _isSet( 3 );
    }

    /**
     * Same trim-then-report pattern, under index 3.
     */
    public void setClasspathScan(String value)
    {
        String trimmed = value == null ? null : value.trim();
        String oldValue = this._ClasspathScan;
        this._ClasspathScan = trimmed;
        _postSet( 3, oldValue, trimmed );
    }

    public String getTypes()
    {
        return this._Types;
    }

    public boolean isTypesSet()
    {
        return _isSet( 4 );
    }

    public void setTypes(String value)
    {
        // Same trim-then-report pattern, under index 4.
        String trimmed = value == null ? null : value.trim();
        String oldValue = this._Types;
        this._Types = trimmed;
        _postSet( 4, oldValue, trimmed );
    }

    public int getStoreMode()
    {
        return this._StoreMode;
    }

    public boolean isStoreModeSet()
    {
        return _isSet( 5 );
    }

    /**
     * Any int is accepted. No range check is applied to StoreMode here.
     */
    public void setStoreMode(int value)
    {
        int oldValue = this._StoreMode;
        this._StoreMode = value;
        _postSet( 5, oldValue, value );
    }

    public boolean getStrict()
    {
        return this._Strict;
    }

    public boolean isStrictSet()
    {
        return _isSet( 6 );
    }

    public void setStrict(boolean value)
    {
        boolean oldValue = this._Strict;
        this._Strict = value;
        _postSet( 6, oldValue, value );
    }

    public String getResources()
    {
        return this._Resources;
    }

    public boolean isResourcesSet()
    {
        return _isSet( 7 );
    }

    public void setResources(String value)
    {
        // Same trim-then-report pattern, under index 7.
        String trimmed = value == null ? null : value.trim();
        String oldValue = this._Resources;
        this._Resources = trimmed;
        _postSet( 7, oldValue, trimmed );
    }

    public boolean getScanTopDown()
    {
        return this._ScanTopDown;
    }

    public boolean isScanTopDownSet()
    {
        return _isSet( 8 );
    }

    public void setScanTopDown(boolean value)
    {
        boolean oldValue = this._ScanTopDown;
        this._ScanTopDown = value;
        _postSet( 8, oldValue, value );
    }

    /**
     * Adds nothing to the inherited key. None of these nine properties takes part in identifying
     * the bean.
     */
    public Object _getKey()
    {
        return super._getKey();
    }

    /**
     * Only the inherited validation runs. The nine properties here have no extra rules.
     */
    public void _validate()
            throws IllegalArgumentException
    {
        super._validate();
    }

    /**
     * For an index from 0 to 8, _initializeProperty resets that field to its default and returns
     * true, and only the set flag is then cleared. Any other index returns false and the parent
     * unsets it. Example: _unSet(5) puts StoreMode back to 0 and marks index 5 unset, while
     * _unSet(12) goes straight to super.
     */
    protected void _unSet(int propIndex)
    {
        if (!_initializeProperty( propIndex ))
            super._unSet( propIndex );
        else
            _markSet( propIndex, false );
    }

    /**
     * Each bean gets its own Helper, bound to this instance.
     */
    protected AbstractDescriptorBeanHelper _createHelper()
    {
        return new Helper( this );
    }

    /**
     * Reports only the inherited answer. It adds no check of the nine flags of its own.
     */
    public boolean _isAnythingSet()
    {
        return super._isAnythingSet();
    }

    // With -1 every property is reset by falling through all cases; otherwise only the given one.
    private boolean _initializeProperty(int propIndex)
    {
        // Any value of -1 or below means a full reset. It starts at case 3, the first label, so
        // fall-through visits all nine fields once, in the order the cases are written.
        boolean single = propIndex > -1;
        if (!single)
            propIndex = 3;
        try
        {
            // In single mode each case returns true right after its reset, which stops the
            // fall-through. An index outside 0 to 8 matches no case.
            switch (propIndex)
            {
                case 3:
                    this._ClasspathScan = null;
                    if (single)
                        return true;
                case 2:
                    this._Files = null;
                    if (single)
                        return true;
                case 7:
                    this._Resources = null;
                    if (single)
                        return true;
                case 8:
                    this._ScanTopDown = false;
                    if (single)
                        return true;
                case 5:
                    this._StoreMode = 0;
                    if (single)
                        return true;
                case 6:
                    this._Strict = false;
                    if (single)
                        return true;
                case 4:
                    this._Types = null;
                    if (single)
                        return true;
                case 1:
                    this._URLs = null;
                    if (single)
                        return true;
                case 0:
                    this._UseSchemaValidation = false;
                    if (single)
                        return true;
            }
            // Reached either after a full reset, giving true, or when a single index matched
            // nothing, giving false, which tells _unSet to defer to the parent.
            if (!single)
                return true;
            return false;
        }
        catch (RuntimeException e)
        {
            // Runtime exceptions pass through unchanged. Any checked exception is wrapped in an
            // AssertionError with its cause attached.
            throw e;
        }
        catch (Exception e)
        {
            throw (Error) new AssertionError( "Impossible Exception" ).initCause( e );
        }
    }

    /**
     * Reflective support for the bean: it maps names and indexes and implements hashing, diffing,
     * update application and copying for the nine properties here, after the parent's own work.
     */
    protected static class Helper extends MetaDataFactoryBeanImpl.Helper
    {
        /**
         * A typed reference to the bean, so that the typed getters and set-checks can be called
         * without casting.
         */
        private DeprecatedJDOMetaDataFactoryBeanImpl bean;

        protected Helper(DeprecatedJDOMetaDataFactoryBeanImpl bean)
        {
            super( bean );
            this.bean = bean;
        }

        /**
         * Maps an index to a Java-style property name, for example 1 to "URLs". This is the
         * inverse of getPropertyIndex and must stay in step with it.
         */
        public String getPropertyName(int propIndex)
        {
            switch (propIndex)
            {
                case 0:
                    return "UseSchemaValidation";
                case 1:
                    return "URLs";
                case 2:
                    return "Files";
                case 3:
                    return "ClasspathScan";
                case 4:
                    return "Types";
                case 5:
                    return "StoreMode";
                case 6:
                    return "Strict";
                case 7:
                    return "Resources";
                case 8:
                    return "ScanTopDown";
            }
            return super.getPropertyName(propIndex);
        }

        /**
         * Matching is exact and case-sensitive, so "urls", the element name, is not found here and
         * falls to the parent. A null name throws NullPointerException at the first equals call.
         */
        public int getPropertyIndex(String propName)
        {
            if (propName.equals("ClasspathScan"))
                return 3;
            if (propName.equals("Files"))
                return 2;
            if (propName.equals("Resources"))
                return 7;
            if (propName.equals("ScanTopDown"))
                return 8;
            if (propName.equals("StoreMode"))
                return 5;
            if (propName.equals("Strict"))
                return 6;
            if (propName.equals("Types"))
                return 4;
            if (propName.equals("URLs"))
                return 1;
            if (propName.equals("UseSchemaValidation"))
                return 0;
            return super.getPropertyIndex( propName );
        }

        /**
         * Always yields no elements, because all nine properties are scalar values and none is a
         * child bean.
         */
        public Iterator getChildren()
        {
            ArrayList children = new ArrayList();
            return new CombinedIterator( children );
        }

        /**
         * Builds one string from the parent hash and the name and value of each explicitly set
         * property, in alphabetical order, then feeds its bytes into crc. Example: with a parent
         * hash of 0, ClasspathScan set to "a" and Strict set to true, the string is
         * "ClasspathScanaStricttrue". Unset properties add nothing even if their value differs
         * from the default.
         */
        protected long computeHashValue(CRC32 crc)
        {
            try
            {
                StringBuffer buffer = new StringBuffer();
                // The parent hash is computed with the same crc object and is appended only when
                // it is nonzero.
                long superHash = super.computeHashValue( crc );
                if (superHash != 0L)
                    buffer.append( String.valueOf( superHash ) );
                if (this.bean.isClasspathScanSet())
                {
                    buffer.append( "ClasspathScan" );
                    // A property marked set with a null value is appended as the text "null",
                    // because String.valueOf(Object) maps null to that string.
                    buffer.append( String.valueOf( this.bean.getClasspathScan() ) );
                }
                if (this.bean.isFilesSet())
                {
                    buffer.append( "Files" );
                    buffer.append( String.valueOf( this.bean.getFiles() ) );
                }
                if (this.bean.isResourcesSet())
                {
                    buffer.append( "Resources" );
                    buffer.append( String.valueOf( this.bean.getResources() ) );
                }
                if (this.bean.isScanTopDownSet())
                {
                    buffer.append( "ScanTopDown" );
                    buffer.append( String.valueOf( this.bean.getScanTopDown() ) );
                }
                if (this.bean.isStoreModeSet())
                {
                    buffer.append( "StoreMode" );
                    buffer.append( String.valueOf( this.bean.getStoreMode() ) );
                }
                if (this.bean.isStrictSet())
                {
                    buffer.append( "Strict" );
                    buffer.append( String.valueOf( this.bean.getStrict() ) );
                }
                if (this.bean.isTypesSet())
                {
                    buffer.append( "Types" );
                    buffer.append( String.valueOf( this.bean.getTypes() ) );
                }
                if (this.bean.isURLsSet())
                {
                    buffer.append( "URLs" );
                    buffer.append( String.valueOf( this.bean.getURLs() ) );
                }
                if (this.bean.isUseSchemaValidationSet())
                {
                    buffer.append( "UseSchemaValidation" );
                    buffer.append( String.valueOf( this.bean.getUseSchemaValidation() ) );
                }
                // getBytes uses the platform default charset. The returned value is crc's running
                // value after this update.
                crc.update( buffer.toString().getBytes() );
                return crc.getValue();
            }
            catch (Exception e)
            {
                throw (Error) new AssertionError( "Impossible Exception" ).initCause( e );
            }
        }

        /**
         * Runs the parent diff first, then compares all nine properties by their getters, whether
         * or not they are marked set, unlike the hash and the copy logic.
         */
        protected void computeDiff(AbstractDescriptorBean other)
        {
            try
            {
                super.computeDiff( other );
                // A bean of another class fails this cast. Because the catch below takes every
                // Exception, the ClassCastException leaves as an AssertionError.
                DeprecatedJDOMetaDataFactoryBeanImpl otherBean = (DeprecatedJDOMetaDataFactoryBeanImpl)other;
                computeDiff( "ClasspathScan", this.bean.getClasspathScan(), otherBean.getClasspathScan(), false );
                computeDiff( "Files", this.bean.getFiles(), otherBean.getFiles(), false );
                computeDiff( "Resources", this.bean.getResources(), otherBean.getResources(), false );
                computeDiff( "ScanTopDown", this.bean.getScanTopDown(), otherBean.getScanTopDown(), false );
                computeDiff( "StoreMode", this.bean.getStoreMode(), otherBean.getStoreMode(), false );
                computeDiff( "Strict", this.bean.getStrict(), otherBean.getStrict(), false );
                computeDiff( "Types", this.bean.getTypes(), otherBean.getTypes(), false );
                computeDiff( "URLs", this.bean.getURLs(), otherBean.getURLs(), false );
                computeDiff( "UseSchemaValidation", this.bean.getUseSchemaValidation(), otherBean.getUseSchemaValidation(), false );
            }
            catch (Exception e)
            {
                throw (Error) new AssertionError( "Impossible Exception" ).initCause( e );
            }
        }

        protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update)
        {
            try
            {
                // Both the source and proposed beans are assumed to be of this class. A mismatch
                // throws ClassCastException, which the RuntimeException catch rethrows unchanged.
                DeprecatedJDOMetaDataFactoryBeanImpl sourceBean = (DeprecatedJDOMetaDataFactoryBeanImpl)event.getSourceBean();
                DeprecatedJDOMetaDataFactoryBeanImpl proposedBean = (DeprecatedJDOMetaDataFactoryBeanImpl)event.getProposedBean();
                String propertyName = update.getPropertyName();
                // Derived updates are skipped entirely, so neither this class nor the parent
                // applies them.
                if (update.isDerivedUpdate())
                    return;
                // For each known name, the proposed value is copied onto the source bean first.
                // _conditionalUnset then runs with the update's unset flag and this property's
                // index, so an unset update ends with the property cleared.
                if (propertyName.equals("ClasspathScan"))
                {
                    sourceBean.setClasspathScan( proposedBean.getClasspathScan() );
                    sourceBean._conditionalUnset( update.isUnsetUpdate(), 3 );
                }
                else if (propertyName.equals("Files"))
                {
                    sourceBean.setFiles( proposedBean.getFiles() );
                    sourceBean._conditionalUnset( update.isUnsetUpdate(), 2 );
                }
                else if (propertyName.equals("Resources"))
                {
                    sourceBean.setResources( proposedBean.getResources() );
                    sourceBean._conditionalUnset( update.isUnsetUpdate(), 7 );
                }
                else if (propertyName.equals("ScanTopDown"))
                {
                    sourceBean.setScanTopDown( proposedBean.getScanTopDown() );
                    sourceBean._conditionalUnset( update.isUnsetUpdate(), 8 );
                }
                else if (propertyName.equals("StoreMode"))
                {
                    sourceBean.setStoreMode( proposedBean.getStoreMode() );
                    sourceBean._conditionalUnset( update.isUnsetUpdate(), 5 );
                }
                else if (propertyName.equals("Strict"))
                {
                    sourceBean.setStrict( proposedBean.getStrict() );
                    sourceBean._conditionalUnset( update.isUnsetUpdate(), 6 );
                }
                else if (propertyName.equals("Types"))
                {
                    sourceBean.setTypes( proposedBean.getTypes() );
                    sourceBean._conditionalUnset( update.isUnsetUpdate(), 4 );
                }
                else if (propertyName.equals("URLs"))
                {
                    sourceBean.setURLs( proposedBean.getURLs() );
                    sourceBean._conditionalUnset( update.isUnsetUpdate(), 1 );
                }
                else if (propertyName.equals("UseSchemaValidation"))
                {
                    sourceBean.setUseSchemaValidation( proposedBean.getUseSchemaValidation() );
                    sourceBean._conditionalUnset( update.isUnsetUpdate(), 0 );
                }
                else
                {
                    // Names not among the nine are left to the parent, which handles the inherited
                    // properties.
                    super.applyPropertyUpdate( event, update );
                }
            }
            catch (RuntimeException e)
            {
                throw e;
            }
            catch (Exception e)
            {
                throw (Error) new AssertionError( "Impossible Exception" ).initCause( e );
            }
        }

        /**
         * Fills in a copy that the caller has already created, and returns that same object.
         */
        protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean copy, boolean flag, List excludeProps)
        {
            try
            {
                DeprecatedJDOMetaDataFactoryBeanImpl copyBean = (DeprecatedJDOMetaDataFactoryBeanImpl)copy;
                // Inherited properties are copied first. The nine here are then copied one by one.
                super.finishCopy( copyBean, flag, excludeProps );
                // A property is copied only if it is marked set on this bean and its name is not
                // in excludeProps. A null list excludes nothing. Properties that are skipped keep
                // whatever the copy already holds.
                if (((excludeProps == null) || (!excludeProps.contains( "ClasspathScan" ))) && (this.bean.isClasspathScanSet()))
                    copyBean.setClasspathScan( this.bean.getClasspathScan() );
                if (((excludeProps == null) || (!excludeProps.contains( "Files" ))) && (this.bean.isFilesSet()))
                    copyBean.setFiles( this.bean.getFiles() );
                if (((excludeProps == null) || (!excludeProps.contains( "Resources" ))) && (this.bean.isResourcesSet()))
                    copyBean.setResources( this.bean.getResources() );
                if (((excludeProps == null) || (!excludeProps.contains( "ScanTopDown" ))) && (this.bean.isScanTopDownSet()))
                    copyBean.setScanTopDown( this.bean.getScanTopDown() );
                if (((excludeProps == null) || (!excludeProps.contains( "StoreMode" ))) && (this.bean.isStoreModeSet()))
                    copyBean.setStoreMode( this.bean.getStoreMode() );
                if (((excludeProps == null) || (!excludeProps.contains( "Strict" ))) && (this.bean.isStrictSet()))
                    copyBean.setStrict( this.bean.getStrict() );
                if (((excludeProps == null) || (!excludeProps.contains( "Types" ))) && (this.bean.isTypesSet()))
                    copyBean.setTypes( this.bean.getTypes() );
                if (((excludeProps == null) || (!excludeProps.contains( "URLs" ))) && (this.bean.isURLsSet()))
                    copyBean.setURLs( this.bean.getURLs() );
                if (((excludeProps == null) || (!excludeProps.contains( "UseSchemaValidation" ))) && (this.bean.isUseSchemaValidationSet()))
                    copyBean.setUseSchemaValidation( this.bean.getUseSchemaValidation() );
                return copyBean;
            }
            catch (RuntimeException e)
            {
                throw e;
            }
            catch (Exception e)
            {
                throw (Error) new AssertionError( "Impossible Exception" ).initCause( e );
            }
        }

        /**
         * Adds nothing for this class, since it has no child beans to infer.
         */
        protected void inferSubTree(Class clazz, Object annotation)
        {
            super.inferSubTree( clazz, annotation );
        }
    }

    /**
     * Returns a new SchemaHelper on each call, unlike _getSchemaHelper2, which hands out one
     * shared instance.
     */
    public Munger.SchemaHelper _getSchemaHelper()
    {
        return new SchemaHelper();
    }

    /**
     * Maps an index to its lowercase, hyphenated element name, for example 5 to "store-mode".
     * SchemaHelper2.getElementName holds the same table, and both must stay in step with the
     * schema helpers' getPropertyIndex.
     */
    public String _getElementName( int propIndex )
    {
        switch (propIndex)
        {
            case 0:
                return "use-schema-validation";
            case 1:
                return "urls";
            case 2:
                return "files";
            case 3:
                return "classpath-scan";
            case 4:
                return "types";
            case 5:
                return "store-mode";
            case 6:
                return "strict";
            case 7:
                return "resources";
            case 8:
                return "scan-top-down";
        }
        return super._getElementName( propIndex );
    }

    public static class SchemaHelper extends MetaDataFactoryBeanImpl.SchemaHelper
            implements Munger.SchemaHelper
    {
        /**
         * Switches on the name's length first, so each name costs at most a few equals calls.
         * Example: "strict" has length 6 and returns 6. "files" has length 5 and returns 2.
         */
        public int getPropertyIndex( String elementName )
        {
            switch (elementName.length())
            {
                case 4:
                    if (elementName.equals( "urls" ))
                        return 1;
                break;
                case 5:
                    if (elementName.equals( "files" ))
                        return 2;
                    if (elementName.equals( "types" ))
                        return 4;
                // Cases 5 to 13 have no break, so a miss falls into the later cases. Their equals
                // checks cannot match, because the lengths differ, and control reaches the break
                // under case 21 and then the parent lookup. Example: "abcdef" checks against
                // "strict", "resources" and the rest, then goes to super.
                case 6:
                    if (elementName.equals( "strict" ))
                        return 6;
                case 9:
                    if (elementName.equals( "resources" ))
                        return 7;
                case 10:
                    if (elementName.equals( "store-mode" ))
                        return 5;
                case 13:
                    if (elementName.equals( "scan-top-down" ))
                        return 8;
                case 14:
                    if (elementName.equals( "classpath-scan" ))
                        return 3;
                case 21:
                    if (elementName.equals( "use-schema-validation" ))
                        return 0;
                break;
            }
            return super.getPropertyIndex( elementName );
        }

        /**
         * None of the nine properties is array-valued, so every index from 0 to 8 answers false.
         * Other indexes are left to the parent.
         */
        public boolean isArray(int propIndex) {
            switch (propIndex) {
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

            }
            return super.isArray( propIndex );
        }


        /**
         * The switch has no cases, so every index, including the nine here, is answered by the
         * parent. None of this class's properties holds a bean.
         */
        public boolean isBean(int propIndex) {
            switch (propIndex) {
            }
            return super.isBean( propIndex );
        }


        /**
         * No property here has its own schema helper, so every index is delegated to the parent.
         */
        public Munger.SchemaHelper getSchemaHelper(int propIndex) {
            switch (propIndex) {
            }
            return super.getSchemaHelper( propIndex );
        }

    }

    /**
     * One instance, created when the class is initialised, is shared by every bean of this class
     * through _getSchemaHelper2.
     */
    private static SchemaHelper2 _schemaHelper = new SchemaHelper2();

    public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2() {
        return _schemaHelper;
    }


    /**
     * Carries the same element-name-to-index table as SchemaHelper, plus the reverse lookup in
     * getElementName.
     */
    public static class SchemaHelper2 extends MetaDataFactoryBeanImpl.SchemaHelper2
            implements weblogic.descriptor.internal.SchemaHelper {
        /**
         * Uses the same length-first lookup as SchemaHelper.getPropertyIndex, with the same
         * fall-through. Changes must be made in both places.
         */
        public int getPropertyIndex( String elementName )
        {
            switch (elementName.length())
            {
                case 4:
                    if (elementName.equals( "urls" ))
                        return 1;
                    break;
                case 5:
                    if (elementName.equals( "files" ))
                        return 2;
                    if (elementName.equals( "types" ))
                        return 4;
                case 6:
                    if (elementName.equals( "strict" ))
                        return 6;
                case 9:
                    if (elementName.equals( "resources" ))
                        return 7;
                case 10:
                    if (elementName.equals( "store-mode" ))
                        return 5;
                case 13:
                    if (elementName.equals( "scan-top-down" ))
                        return 8;
                case 14:
                    if (elementName.equals( "classpath-scan" ))
                        return 3;
                case 21:
                    if (elementName.equals( "use-schema-validation" ))
                        return 0;
                    break;
            }
            return super.getPropertyIndex( elementName );
        }

        /**
         * Has no cases, so every index is answered by the parent helper.
         */
        public weblogic.descriptor.internal.SchemaHelper getSchemaHelper( int propIndex ) {
            switch (propIndex)
            {
            }
            return super.getSchemaHelper( propIndex );
        }

        /**
         * Mirrors _getElementName entry for entry, for example 8 to "scan-top-down". Indexes
         * outside 0 to 8 go to the parent.
         */
        public String getElementName( int propIndex ) {
            switch (propIndex) {
                case 0:
                    return "use-schema-validation";
                case 1:
                    return "urls";
                case 2:
                    return "files";
                case 3:
                    return "classpath-scan";
                case 4:
                    return "types";
                case 5:
                    return "store-mode";
                case 6:
                    return "strict";
                case 7:
                    return "resources";
                case 8:
                    return "scan-top-down";
            }
            return super.getElementName( propIndex );
        }

    }
}
