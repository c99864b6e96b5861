/*
 * Each id accessor locks the monitor, calls check_orphaned, and then reads, adds or removes the id
 * attribute in the type store. Setters reach the attribute through idForSet. create_attribute_user
 * makes the store build that attribute as an Id, so the cast in xgetId holds.
 */
package com.bea.ns.weblogic.x90.impl;

import com.bea.ns.weblogic.x90.WlDispatchPolicyType;
import com.bea.xml.XmlID;

import javax.xml.namespace.QName;

import org.apache.xmlbeans.SchemaType;
import org.apache.xmlbeans.SimpleValue;
import org.apache.xmlbeans.impl.values.JavaStringHolderEx;
import org.apache.xmlbeans.impl.values.TypeStoreUser;
import org.apache.xmlbeans.impl.values.XmlIdImpl;

/**
 * The implementation the compiled type system names for wl-dispatch-policyType: the superclass
 * holds the text, the id attribute lives in the XML store.
 */
public class WlDispatchPolicyTypeImpl extends JavaStringHolderEx implements WlDispatchPolicyType {
    /**
     * Unqualified attribute name: an empty namespace URI with the local part id.
     */
    private static final QName ID = new QName("", "id");

    public WlDispatchPolicyTypeImpl(SchemaType type) {
        super(type, true);
    }

    public String getId() {
        synchronized (monitor()) {
            check_orphaned();
            SimpleValue id = (SimpleValue) get_store().find_attribute_user(ID);
            // An absent attribute gives null, not an empty string.
            return id == null ? null : id.getStringValue();
        }
    }

    public XmlID xgetId() {
        synchronized (monitor()) {
            check_orphaned();
            return (XmlID) get_store().find_attribute_user(ID);
        }
    }

    public boolean isSetId() {
        synchronized (monitor()) {
            check_orphaned();
            return get_store().find_attribute_user(ID) != null;
        }
    }

    public void setId(String value) {
        synchronized (monitor()) {
            check_orphaned();
            idForSet().setStringValue(value);
        }
    }

    public void xsetId(XmlID xmlID) {
        synchronized (monitor()) {
            check_orphaned();
            // Only the string value of xmlID is copied; the passed object itself is not kept. A
            // null xmlID fails at getStringValue.
            idForSet().setStringValue(xmlID.getStringValue());
        }
    }

    public void unsetId() {
        synchronized (monitor()) {
            check_orphaned();
            // Removing an id that is not set goes straight to the store's remove_attribute;
            // nothing here checks for it first.
            get_store().remove_attribute(ID);
        }
    }

    private SimpleValue idForSet() {
        TypeStoreUser id = get_store().find_attribute_user(ID);
        // Looks up the attribute first and adds one only when it is missing, so a repeated set
        // reuses the existing attribute. Callers already hold the monitor.
        return (SimpleValue) (id != null ? id : get_store().add_attribute_user(ID));
    }

    // The store asks this object for its attribute values; the id's is made an XmlID for xgetId.
    @Override
    public TypeStoreUser create_attribute_user(QName name) {
        return ID.equals(name) ? new Id() : super.create_attribute_user(name);
    }

    /**
     * Empty class joining XmlIdImpl with the XmlID interface, so values the store creates for id
     * can be cast to XmlID.
     */
    private static final class Id extends XmlIdImpl implements XmlID {
    }
}
