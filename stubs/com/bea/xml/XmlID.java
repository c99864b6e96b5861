// Stand-in for com.bea.xml.XmlID: the typed value of an xs:ID attribute.
package com.bea.xml;

public interface XmlID {
    String getStringValue();
}
