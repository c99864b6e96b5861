// Stand-in for weblogic.xml.stream.XMLInputStream: a stream of XML, read through a StAX reader.
package weblogic.xml.stream;

import javax.xml.stream.XMLStreamReader;

public interface XMLInputStream {
    XMLStreamReader reader();
}
