// Stand-in for com.bea.xml.SchemaTypeLoader: creates and parses XML objects of a type through an Apache XMLBeans loader.
package com.bea.xml;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamReader;

import org.apache.xmlbeans.XmlError;
import org.apache.xmlbeans.XmlObject;
import org.w3c.dom.Node;

import weblogic.xml.stream.XMLInputStream;
import weblogic.xml.stream.XMLStreamException;

public final class SchemaTypeLoader {
    private final org.apache.xmlbeans.SchemaTypeLoader loader;

    SchemaTypeLoader(org.apache.xmlbeans.SchemaTypeLoader loader) {
        this.loader = loader;
    }

    public XmlObject newInstance(SchemaType type, XmlOptions options) {
        return loader.newInstance(type.type, options);
    }

    public XmlObject parse(String str, SchemaType type, XmlOptions options) throws XmlException {
        try {
            return loader.parse(str, type.type, options);
        } catch (org.apache.xmlbeans.XmlException e) {
            throw new XmlException(e);
        }
    }

    public XmlObject parse(File file, SchemaType type, XmlOptions options) throws XmlException, IOException {
        try {
            return loader.parse(file, type.type, options);
        } catch (org.apache.xmlbeans.XmlException e) {
            throw new XmlException(e);
        }
    }

    public XmlObject parse(URL url, SchemaType type, XmlOptions options) throws XmlException, IOException {
        try {
            return loader.parse(url, type.type, options);
        } catch (org.apache.xmlbeans.XmlException e) {
            throw new XmlException(e);
        }
    }

    public XmlObject parse(InputStream in, SchemaType type, XmlOptions options) throws XmlException, IOException {
        try {
            return loader.parse(in, type.type, options);
        } catch (org.apache.xmlbeans.XmlException e) {
            throw new XmlException(e);
        }
    }

    public XmlObject parse(Reader reader, SchemaType type, XmlOptions options) throws XmlException, IOException {
        try {
            return loader.parse(reader, type.type, options);
        } catch (org.apache.xmlbeans.XmlException e) {
            throw new XmlException(e);
        }
    }

    public XmlObject parse(XMLStreamReader reader, SchemaType type, XmlOptions options) throws XmlException {
        try {
            return loader.parse(reader, type.type, options);
        } catch (org.apache.xmlbeans.XmlException e) {
            throw new XmlException(e);
        }
    }

    public XmlObject parse(Node node, SchemaType type, XmlOptions options) throws XmlException {
        try {
            return loader.parse(node, type.type, options);
        } catch (org.apache.xmlbeans.XmlException e) {
            throw new XmlException(e);
        }
    }

    public XmlObject parse(XMLInputStream stream, SchemaType type, XmlOptions options) throws XmlException, XMLStreamException {
        return parse(stream.reader(), type, options);
    }

    /**
     * Reads the whole stream as the type and checks it; the stream returned reads what was checked,
     * from its text, since a StAX view of a value drops the attributes of its fragment.
     */
    public XMLInputStream newValidatingXMLInputStream(XMLInputStream stream, SchemaType type, XmlOptions options) throws XmlException, XMLStreamException {
        XmlObject read = parse(stream, type, options);
        List<XmlError> errors = new ArrayList<>();
        if (!read.validate(new org.apache.xmlbeans.XmlOptions(options).setErrorListener(errors))) {
            throw new XmlException(new org.apache.xmlbeans.XmlException(errors.get(0)));
        }
        try {
            XMLStreamReader checked = XMLInputFactory.newInstance().createXMLStreamReader(new StringReader(read.xmlText()));
            return () -> checked;
        } catch (javax.xml.stream.XMLStreamException e) {
            throw new XMLStreamException(e);
        }
    }
}
