// Stand-in for com.bea.xml.XmlOptions: Apache XMLBeans options, passed on as they are.
package com.bea.xml;

public class XmlOptions extends org.apache.xmlbeans.XmlOptions {
}
