/*
 * Holds one string-array property at index 0, named "Schemas" on the bean side and "schema" as an
 * XML element, in a descriptor bean. Every change to the property goes through setSchemas, which
 * stores the array that _trimElements returns and passes the old and new arrays to _postSet.
 * addSchema and removeSchema build a new array with the helper and then call setSchemas. The
 * nested Helper hashes, diffs and copies the bean, and applies update events by calling back into
 * addSchema and removeSchema. SchemaHelper and SchemaHelper2 map the element name to index 0 and
 * report that index as an array.
 */
package kodo.jdbc.conf.descriptor;

import java.io.Serializable;
import java.lang.reflect.UndeclaredThrowableException;
import java.util.ArrayList;
import java.util.Arrays;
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
import weblogic.utils.ArrayUtils;
import weblogic.utils.collections.CombinedIterator;

public class SchemasBeanImpl extends AbstractDescriptorBean implements SchemasBean, Serializable
{
    /**
     * Starts as an empty array from _initializeProperty, and setSchemas replaces null with an
     * empty array, so none of the paths shown here store null.
     */
    private String[] _Schemas;
    /**
     * One shared instance that _getSchemaHelper2 returns every time, whereas _getSchemaHelper
     * builds a new SchemaHelper on each call.
     */
    private static SchemaHelper2 _schemaHelper = new SchemaHelper2();
    /**
     * Filled on first use by addSchema or removeSchema, which resolve java.lang.String through
     * classForName.
     */
    static Class stringClass;

    public SchemasBeanImpl() {
        // Passing -1 initializes every property, so a new bean starts with an empty, unset Schemas
        // array.
        _initializeProperty(-1);
    }

    public SchemasBeanImpl(DescriptorBean parent, int propertyIndex) {
        super(parent, propertyIndex);
        _initializeProperty(-1);
    }

    public String[] getSchemas() {
        return this._Schemas;
    }

    public boolean isSchemasSet() {
        // Reads the base class's set flag for index 0, which _postSet updates and _unSet clears.
        return _isSet(0);
    }

    public void addSchema(String schema) {
        // Null is rejected before any array is built, so a null entry never reaches the stored
        // array.
        _getHelper()._ensureNonNull(schema);
        String[] schemas;

        // The existing array is extended only when the property is marked set; otherwise a fresh
        // one-element array is used, so adding "a" to an unset bean gives ["a"].
        if (_isSet(0)) {
            schemas = (String[])
                _getHelper()._extendArray(getSchemas(), stringClass != null ?
            stringClass : (stringClass = classForName("java.lang.String")), schema);
        } else {
            schemas = new String[1];
            schemas[0] = schema;
        }
        // setSchemas declares no checked exceptions, so a RuntimeException is rethrown as is and
        // anything else is wrapped in UndeclaredThrowableException.
        try {
            setSchemas(schemas);
        } catch (Exception e) {
            if (!(e instanceof RuntimeException)) {
                throw new UndeclaredThrowableException(e);
            }
            throw ((RuntimeException)e);
        }
    }

    public void removeSchema(String schema) {
        String[] current = getSchemas();
        String[] updated = (String[])
            _getHelper()._removeElement(current, stringClass != null ?
        stringClass : (stringClass = classForName("java.lang.String")), schema);
        // setSchemas runs only when an element was actually dropped. Removing "c" from ["a","b"]
        // leaves the length at 2, so no _postSet event fires.
        if (updated.length != current.length)
            try {
                setSchemas(updated);
            } catch (Exception e) {
                if (!(e instanceof RuntimeException)) {
                    throw new UndeclaredThrowableException(e);
                }
                throw ((RuntimeException)e);
            }
    }

    public void setSchemas(String[] schemas) {
        // A null argument is treated as an empty list.
        if (schemas == null)
            schemas = new String[0];
        String[] trimmed = _getHelper()._trimElements(schemas);
        // The old array is captured before the field is replaced, so _postSet gets both the
        // previous and the new value.
        String[] oldSchemas = this._Schemas;
        this._Schemas = trimmed;

        _postSet(0, oldSchemas, trimmed);
    }

    public Object _getKey()
    {
        return super._getKey();
    }

    public void _validate() throws IllegalArgumentException {
        super._validate();
    }

    /**
     * When _initializeProperty recognises the index, the property is reset to its default and only
     * the set flag is cleared; unknown indexes go to the base class.
     */
    protected void _unSet(int propertyIndex) {
        if (!_initializeProperty(propertyIndex))
            super._unSet(propertyIndex);
        else
            _markSet(propertyIndex, false);
    }

    protected AbstractDescriptorBeanHelper _createHelper()
    {
        return new Helper(this);
    }

    public boolean _isAnythingSet() {
        return super._isAnythingSet();
    }

    // With -1 every property is initialized; otherwise only the given one.
    private boolean _initializeProperty(int propertyIndex)
    {
        // Returns true after resetting a known index or after initializing everything with -1, and
        // false only for a single index this class does not know, such as 5.
        boolean single;
        if (propertyIndex > -1) {
            single = true;
        } else
            single = false;
        if (!single)
            propertyIndex = 0;

        try
        {
            // With -1 the index was mapped to 0, so case 0 runs and control falls out of the
            // switch to the final return.
            switch (propertyIndex)
            {
            case 0:
                this._Schemas = new String[0];
                if (single) return true;
            }
        }
        catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            // The body throws no checked exception, so this branch is treated as impossible and
            // surfaces as an AssertionError.
            throw ((Error)new AssertionError("Impossible Exception").initCause(e));
        }

        return !single;
    }

    public Munger.SchemaHelper _getSchemaHelper() {
        return new SchemaHelper();
    }

    public String _getElementName(int propertyIndex) {
        switch (propertyIndex) {
        case 0:
            return "schema";
        }
        return super._getElementName(propertyIndex);
    }

    public weblogic.descriptor.internal.SchemaHelper _getSchemaHelper2()
    {
        return _schemaHelper;
    }

    /**
     * A failed lookup becomes a NoClassDefFoundError that keeps the ClassNotFoundException as its
     * cause.
     */
    static Class classForName(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
        }
    }

    public static class SchemaHelper2 extends AbstractSchemaHelper2 implements weblogic.descriptor.internal.SchemaHelper
    {
        public int getPropertyIndex(String name)
        {
            // The length check comes first, so equals runs only for names of length 6; every other
            // name goes to the base class.
            switch (name.length()) {
            case 6:
                if (name.equals("schema"))
                    return 0;
            }
            return super.getPropertyIndex(name);
        }

        public weblogic.descriptor.internal.SchemaHelper getSchemaHelper(int propertyIndex)
        {
            // No property holds a nested bean, so every index is passed to the base class.
            switch (propertyIndex) {
            }
            return super.getSchemaHelper(propertyIndex);
        }

        public String getElementName(int propertyIndex)
        {
            switch (propertyIndex) {
            case 0:
                return "schema";
            }
            return super.getElementName(propertyIndex);
        }

        /**
         * Index 0 is reported as an array, which means repeated "schema" elements collect into one
         * String[].
         */
        public boolean isArray(int propertyIndex)
        {
            switch (propertyIndex) {
            case 0:
                return true;
            }
            return super.isArray(propertyIndex);
        }

        /**
         * The Schemas property is reported as configurable.
         */
        public boolean isConfigurable(int propertyIndex)
        {
            switch (propertyIndex) {
            case 0:
                return true;
            }
            return super.isConfigurable(propertyIndex);
        }
    }

    public static class SchemaHelper extends AbstractSchemaHelper implements Munger.SchemaHelper
    {
        public int getPropertyIndex(String name)
        {
            switch (name.length()) {
            case 6:
                if (name.equals("schema"))
                    return 0;
            }
            return super.getPropertyIndex(name);
        }

        public boolean isArray(int propertyIndex)
        {
            switch (propertyIndex) {
            case 0:
                return true;
            }
            return super.isArray(propertyIndex);
        }

        public boolean isBean(int propertyIndex)
        {
            switch (propertyIndex) {
            }
            return super.isBean(propertyIndex);
        }

        public Munger.SchemaHelper getSchemaHelper(int propertyIndex)
        {
            switch (propertyIndex) {
            }
            return super.getSchemaHelper(propertyIndex);
        }
    }

    protected static class Helper extends AbstractDescriptorBeanHelper
    {
        private SchemasBeanImpl bean;

        protected Helper(SchemasBeanImpl bean)
        {
            super(bean);
            this.bean = bean;
        }

        public String getPropertyName(int propertyIndex) {
            switch (propertyIndex) {
            case 0:
                return "Schemas";
            }
            return super.getPropertyName(propertyIndex);
        }

        public int getPropertyIndex(String name)
        {
            // The bean-side name is the capitalised "Schemas", which differs from the XML element
            // name "schema".
            if (name.equals("Schemas"))
                return 0;
            return super.getPropertyIndex(name);
        }

        public Iterator getChildren() {
            // The only property holds plain strings, so there are never child beans and the
            // iterator is always empty.
            ArrayList children = new ArrayList();
            return new CombinedIterator(children);
        }

        protected long computeHashValue(CRC32 crc)
        {
            try
            {
                StringBuffer buffer = new StringBuffer();
                // The base hash is appended as text only when it is non-zero, so a zero base value
                // adds nothing to the buffer.
                long value = super.computeHashValue(crc);
                if (value != 0L)
                    buffer.append(String.valueOf(value));
                // An unset property adds nothing. A set one adds "Schemas" followed by the
                // Arrays.toString text of the array returned by ArrayUtils.copyAndSort, for
                // example "Schemas[a, b]".
                if (this.bean.isSchemasSet()) {
                    buffer.append("Schemas");
                    buffer.append(Arrays.toString(ArrayUtils.copyAndSort(this.bean.getSchemas())));
                }
                // getBytes uses the platform default charset, and the shared CRC32 is updated with
                // the whole buffer in one call.
                crc.update(buffer.toString().getBytes());
                return crc.getValue();
            }
            catch (Exception e)
            {
                throw ((Error)new AssertionError("Impossible Exception").initCause(e));
            }
        }

        protected void computeDiff(AbstractDescriptorBean other)
        {
            try
            {
                super.computeDiff(other);
                SchemasBeanImpl otherBean = (SchemasBeanImpl)other;
                // Compares the two String arrays under the name "Schemas". The false flag is
                // passed through to the base computeDiff as is.
                computeDiff("Schemas", this.bean.getSchemas(), otherBean.getSchemas(), false);
            }
            catch (Exception e) {
                throw ((Error)new AssertionError("Impossible Exception").initCause(e));
            }
        }

        protected void applyPropertyUpdate(BeanUpdateEvent event, BeanUpdateEvent.PropertyUpdate update)
        {
            try
            {
                SchemasBeanImpl sourceBean = (SchemasBeanImpl)event.getSourceBean();
                SchemasBeanImpl proposedBean = (SchemasBeanImpl)event.getProposedBean();
                String propertyName = update.getPropertyName();
                int updateType = update.getUpdateType();
                // Derived updates are ignored, so only direct changes reach the add and remove
                // calls.
                if (update.isDerivedUpdate())
                    return;
                if (propertyName.equals("Schemas")) {
                    // Type 2 adds the added object through addSchema, type 3 removes the removed
                    // object through removeSchema, and any other type throws an AssertionError.
                    // Afterwards an empty array leads to _conditionalUnset with the update's unset
                    // flag.
                    if (updateType == BeanUpdateEvent.PropertyUpdate.ADD) {
                        update.resetAddedObject(update.getAddedObject());
                        sourceBean.addSchema((String)update.getAddedObject());
                    } else if (updateType == BeanUpdateEvent.PropertyUpdate.REMOVE) {
                        sourceBean.removeSchema((String)update.getRemovedObject());
                    } else {
                        throw new AssertionError("Invalid type: " + updateType);
                    }if ((sourceBean.getSchemas() == null) || (sourceBean.getSchemas().length == 0))
                        sourceBean._conditionalUnset(update.isUnsetUpdate(), 0);
                } else {
                    super.applyPropertyUpdate(event, update);
                }
            }
            catch (RuntimeException e)
            {
                throw e;
            } catch (Exception e) {
                throw ((Error)new AssertionError("Impossible Exception").initCause(e));
            }
        }

        protected AbstractDescriptorBean finishCopy(AbstractDescriptorBean target, boolean flag, List excluded)
        {
            try {
                SchemasBeanImpl copy = (SchemasBeanImpl)target;
                super.finishCopy(copy, flag, excluded);
                // The copy is made only when "Schemas" is not in the excluded list and is set on
                // the source. Cloning gives the copy its own array, so changes to one bean's array
                // do not reach the other.
                if (((excluded == null) || (!excluded.contains("Schemas"))) && (this.bean.isSchemasSet())) {
                    String[] schemas = this.bean.getSchemas();
                    copy.setSchemas(schemas == null ? null : schemas.clone());
                }
                return copy;
            }
            catch (RuntimeException e)
            {
                throw e;
            } catch (Exception e) {
                throw ((Error)new AssertionError("Impossible Exception").initCause(e));
            }
        }

        protected void inferSubTree(Class clazz, Object annotation) {
            // Only the base class's inference runs, because this bean has no nested bean
            // properties.
            super.inferSubTree(clazz, annotation);
        }
    }
}
