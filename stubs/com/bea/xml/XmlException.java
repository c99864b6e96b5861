// Stand-in for com.bea.xml.XmlException: thrown for input that cannot be read as the type; the cause is the Apache XMLBeans exception.
package com.bea.xml;

public class XmlException extends Exception {
    XmlException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
