// Stand-in for weblogic.xml.stream.XMLStreamException: a failure of an XMLInputStream.
package weblogic.xml.stream;

public class XMLStreamException extends Exception {
    public XMLStreamException(Throwable cause) {
        super(cause);
    }
}
