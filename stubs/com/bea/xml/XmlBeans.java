// Stand-in for com.bea.xml.XmlBeans: the two entry points the schema type calls, handed on to Apache XMLBeans.
package com.bea.xml;

public final class XmlBeans {
    // The schema compiler keeps a named type system under this package.
    private static final String METADATA = "org.apache.xmlbeans.metadata.system.";

    public static SchemaTypeSystem typeSystemForClassLoader(ClassLoader loader, String name) {
        return new SchemaTypeSystem(org.apache.xmlbeans.XmlBeans.typeSystemForClassLoader(loader, METADATA + name));
    }

    public static SchemaTypeLoader getContextTypeLoader() {
        return new SchemaTypeLoader(org.apache.xmlbeans.XmlBeans.getContextTypeLoader());
    }
}
