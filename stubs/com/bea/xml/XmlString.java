// Stand-in for com.bea.xml.XmlString: a string-valued XML object; Apache XMLBeans' value classes implement both methods.
package com.bea.xml;

public interface XmlString {
    String getStringValue();

    void setStringValue(String value);
}
