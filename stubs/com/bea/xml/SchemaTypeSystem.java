// Stand-in for com.bea.xml.SchemaTypeSystem: a compiled Apache XMLBeans type system, resolving handles to types.
package com.bea.xml;

public final class SchemaTypeSystem {
    private final org.apache.xmlbeans.SchemaTypeSystem system;

    SchemaTypeSystem(org.apache.xmlbeans.SchemaTypeSystem system) {
        this.system = system;
    }

    public SchemaType resolveHandle(String handle) {
        return new SchemaType((org.apache.xmlbeans.SchemaType) system.resolveHandle(handle));
    }
}
