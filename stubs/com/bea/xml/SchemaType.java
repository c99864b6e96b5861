// Stand-in for com.bea.xml.SchemaType: holds the Apache XMLBeans schema type it stands for.
package com.bea.xml;

public final class SchemaType {
    final org.apache.xmlbeans.SchemaType type;

    SchemaType(org.apache.xmlbeans.SchemaType type) {
        this.type = type;
    }
}
