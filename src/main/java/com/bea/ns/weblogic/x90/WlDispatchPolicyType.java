/*
 * Declares a typed XML value that extends a schema string and carries an optional id of XML ID
 * type. The static type field resolves this value's schema type once, from a type system loaded
 * through this interface's own class loader. Factory methods hand that schema type to the context
 * type loader, which either builds an empty instance or parses a source against it. Each overload
 * without options passes null, so the loader's defaults apply.
 */
package com.bea.ns.weblogic.x90;

import com.bea.xml.SchemaType;
import com.bea.xml.XmlBeans;
import com.bea.xml.XmlException;
import com.bea.xml.XmlID;
import com.bea.xml.XmlOptions;
import com.bea.xml.XmlString;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.net.URL;

import javax.xml.stream.XMLStreamReader;

import org.w3c.dom.Node;

import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLStreamException;

/**
 * Instances are string values, so the element text is read and written through the inherited
 * XmlString methods, while the id is handled by the accessors below.
 */
public interface WlDispatchPolicyType extends XmlString {
    /**
     * Resolved when the interface is first initialised; every factory method below passes this
     * handle, so parsed input is checked against this schema type rather than guessed from the
     * document.
     */
    public static final SchemaType type = (SchemaType) XmlBeans.typeSystemForClassLoader(WlDispatchPolicyType.class.getClassLoader(), "schemaorg_apache_xmlbeans.system.s174174692E1B4598C43F03625D848071").resolveHandle("wldispatchpolicytype0e29type");

    /**
     * Returns the id as a plain Java string, whereas xgetId returns the same value wrapped as an
     * XmlID, for code that needs schema-typed access.
     */
    String getId();

    XmlID xgetId();

    /**
     * Tells whether the optional id is present, so callers can tell an absent id apart from an
     * empty one before reading it.
     */
    boolean isSetId();

    void setId(String value);

    /**
     * Typed counterpart of setId; it takes an XmlID object instead of a raw string.
     */
    void xsetId(XmlID xmlID);

    /**
     * Removes the id entirely, after which isSetId reports it absent.
     */
    void unsetId();

    /**
     * Entry points for creating and loading instances; the private constructor keeps it a holder
     * of static methods only.
     */
    public static final class Factory {
        /**
         * Creates a new, empty instance of this schema type; options are null, so the loader's
         * defaults apply.
         */
        public static WlDispatchPolicyType newInstance() {
            return (WlDispatchPolicyType) XmlBeans.getContextTypeLoader().newInstance(WlDispatchPolicyType.type, (XmlOptions) null);
        }

        public static WlDispatchPolicyType newInstance(XmlOptions xmlOptions) {
            return (WlDispatchPolicyType) XmlBeans.getContextTypeLoader().newInstance(WlDispatchPolicyType.type, xmlOptions);
        }

        /**
         * Parses XML text as this type and casts the result; malformed input surfaces as
         * XmlException, and the remaining overloads follow the same pattern for other sources.
         */
        public static WlDispatchPolicyType parse(String str) throws XmlException {
            return (WlDispatchPolicyType) XmlBeans.getContextTypeLoader().parse(str, WlDispatchPolicyType.type, (XmlOptions) null);
        }

        public static WlDispatchPolicyType parse(String str, XmlOptions xmlOptions) throws XmlException {
            return (WlDispatchPolicyType) XmlBeans.getContextTypeLoader().parse(str, WlDispatchPolicyType.type, xmlOptions);
        }

        /**
         * File, URL, stream and reader sources also declare IOException, because reading the
         * source itself can fail before any parsing begins.
         */
        public static WlDispatchPolicyType parse(File file) throws XmlException, IOException {
            return (WlDispatchPolicyType) XmlBeans.getContextTypeLoader().parse(file, WlDispatchPolicyType.type, (XmlOptions) null);
        }

        public static WlDispatchPolicyType parse(File file, XmlOptions xmlOptions) throws XmlException, IOException {
            return (WlDispatchPolicyType) XmlBeans.getContextTypeLoader().parse(file, WlDispatchPolicyType.type, xmlOptions);
        }

        public static WlDispatchPolicyType parse(URL url) throws XmlException, IOException {
            return (WlDispatchPolicyType) XmlBeans.getContextTypeLoader().parse(url, WlDispatchPolicyType.type, (XmlOptions) null);
        }

        public static WlDispatchPolicyType parse(URL url, XmlOptions xmlOptions) throws XmlException, IOException {
            return (WlDispatchPolicyType) XmlBeans.getContextTypeLoader().parse(url, WlDispatchPolicyType.type, xmlOptions);
        }

        public static WlDispatchPolicyType parse(InputStream inputStream) throws XmlException, IOException {
            return (WlDispatchPolicyType) XmlBeans.getContextTypeLoader().parse(inputStream, WlDispatchPolicyType.type, (XmlOptions) null);
        }

        public static WlDispatchPolicyType parse(InputStream inputStream, XmlOptions xmlOptions) throws XmlException, IOException {
            return (WlDispatchPolicyType) XmlBeans.getContextTypeLoader().parse(inputStream, WlDispatchPolicyType.type, xmlOptions);
        }

        public static WlDispatchPolicyType parse(Reader reader) throws XmlException, IOException {
            return (WlDispatchPolicyType) XmlBeans.getContextTypeLoader().parse(reader, WlDispatchPolicyType.type, (XmlOptions) null);
        }

        public static WlDispatchPolicyType parse(Reader reader, XmlOptions xmlOptions) throws XmlException, IOException {
            return (WlDispatchPolicyType) XmlBeans.getContextTypeLoader().parse(reader, WlDispatchPolicyType.type, xmlOptions);
        }

        public static WlDispatchPolicyType parse(XMLStreamReader reader) throws XmlException {
            return (WlDispatchPolicyType) XmlBeans.getContextTypeLoader().parse(reader, WlDispatchPolicyType.type, (XmlOptions) null);
        }

        public static WlDispatchPolicyType parse(XMLStreamReader reader, XmlOptions xmlOptions) throws XmlException {
            return (WlDispatchPolicyType) XmlBeans.getContextTypeLoader().parse(reader, WlDispatchPolicyType.type, xmlOptions);
        }

        public static WlDispatchPolicyType parse(Node node) throws XmlException {
            return (WlDispatchPolicyType) XmlBeans.getContextTypeLoader().parse(node, WlDispatchPolicyType.type, (XmlOptions) null);
        }

        public static WlDispatchPolicyType parse(Node node, XmlOptions xmlOptions) throws XmlException {
            return (WlDispatchPolicyType) XmlBeans.getContextTypeLoader().parse(node, WlDispatchPolicyType.type, xmlOptions);
        }

        /**
         * Accepts the platform's own XML event stream, so stream errors are reported as
         * XMLStreamException alongside XmlException.
         */
        public static WlDispatchPolicyType parse(XMLInputStream stream) throws XmlException, XMLStreamException {
            return (WlDispatchPolicyType) XmlBeans.getContextTypeLoader().parse(stream, WlDispatchPolicyType.type, (XmlOptions) null);
        }

        public static WlDispatchPolicyType parse(XMLInputStream stream, XmlOptions xmlOptions) throws XmlException, XMLStreamException {
            return (WlDispatchPolicyType) XmlBeans.getContextTypeLoader().parse(stream, WlDispatchPolicyType.type, xmlOptions);
        }

        /**
         * Returns an XMLInputStream that wraps the given stream and validates it against this
         * schema type, rather than building an instance.
         */
        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream stream) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(stream, WlDispatchPolicyType.type, (XmlOptions) null);
        }

        public static XMLInputStream newValidatingXMLInputStream(XMLInputStream stream, XmlOptions xmlOptions) throws XmlException, XMLStreamException {
            return XmlBeans.getContextTypeLoader().newValidatingXMLInputStream(stream, WlDispatchPolicyType.type, xmlOptions);
        }

        /**
         * Private so that Factory is never instantiated.
         */
        private Factory() {
        }
    }
}
