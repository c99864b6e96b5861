package weblogic.descriptor.internal;

import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;

import javax.enterprise.deploy.spi.exceptions.ConfigurationException;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamConstants;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

import weblogic.descriptor.DescriptorBean;

/**
 * Reads descriptors into bean trees.
 */
public class Munger {
  /** The element names of a bean's properties, as the reader walks them. */
  public interface SchemaHelper {
    int getPropertyIndex(String elementName);

    boolean isArray(int propIndex);

    boolean isBean(int propIndex);

    SchemaHelper getSchemaHelper(int propIndex);
  }

  /** The element the reader is at. */
  public interface ReaderEventInfo {
    String getElementName();

    /** True when the reader's path is the given one. */
    boolean compareXpaths(String xpath);
  }

  /**
   * Reads a descriptor into the given empty root bean and answers it, or null when the stream
   * holds nothing. Elements become properties through each bean's SchemaHelper2 and are set
   * through the bean's own set, add and create methods.
   */
  public static DescriptorBean populateFromDD(InputStream stream, String rootElement, AbstractDescriptorBean root)
      throws IOException, ConfigurationException {
    if (stream == null) {
      return null;
    }
    PushbackInputStream in = new PushbackInputStream(stream);
    int first = in.read();
    if (first < 0) {
      return null;
    }
    in.unread(first);
    try {
      XMLInputFactory factory = XMLInputFactory.newFactory();
      factory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
      XMLStreamReader reader = factory.createXMLStreamReader(in);
      // Passes over a DOCTYPE as well as comments and processing instructions.
      while (reader.next() != XMLStreamConstants.START_ELEMENT) {
      }
      if (!reader.getLocalName().equals(rootElement)) {
        throw new ConfigurationException("Expected <" + rootElement + ">, found <" + reader.getLocalName() + ">");
      }
      readBean(reader, root);
      return root;
    } catch (XMLStreamException | ReflectiveOperationException | RuntimeException e) {
      Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
      throw (ConfigurationException) new ConfigurationException(cause.toString()).initCause(cause);
    }
  }

  /** Reads the attributes and child elements of the element the reader is at into the bean. */
  private static void readBean(XMLStreamReader reader, AbstractDescriptorBean bean)
      throws XMLStreamException, ReflectiveOperationException, ConfigurationException {
    weblogic.descriptor.internal.SchemaHelper schema = bean._getSchemaHelper2();
    for (int i = 0; i < reader.getAttributeCount(); i++) {
      String name = reader.getAttributeLocalName(i);
      int index = schema.getPropertyIndex(name);
      if (index >= 0 && schema.isAttribute(index) && name.equals(schema.getAttributeName(index))) {
        setValue(bean, "set" + bean._getHelper().getPropertyName(index), reader.getAttributeValue(i));
      }
    }
    while (reader.nextTag() == XMLStreamConstants.START_ELEMENT) {
      String name = reader.getLocalName();
      int index = schema.getPropertyIndex(name);
      if (index < 0) {
        throw new ConfigurationException("Unknown element <" + name + ">");
      }
      // An array's element name is its singular, as add<Singular> and create<Singular> use it.
      String property = schema.isArray(index) ? name.replace("-", "") : bean._getHelper().getPropertyName(index);
      if (schema.isBean(index)) {
        readBean(reader, (AbstractDescriptorBean) method(bean, "create" + property, 0).invoke(bean));
      } else {
        setValue(bean, (schema.isArray(index) ? "add" : "set") + property, reader.getElementText());
      }
    }
  }

  private static void setValue(Object bean, String methodName, String text) throws ReflectiveOperationException, ConfigurationException {
    Method method = method(bean, methodName, 1);
    Class type = method.getParameterTypes()[0];
    Object value = type == int.class ? Integer.valueOf(text.trim())
        : type == long.class ? Long.valueOf(text.trim())
        : type == boolean.class ? Boolean.valueOf(text.trim().equals("1") || Boolean.parseBoolean(text.trim()))
        : type == byte[].class ? text.trim().getBytes(StandardCharsets.UTF_8)
        : text;
    method.invoke(bean, value);
  }

  /** The bean's method of that name, in any case, with that many parameters. */
  private static Method method(Object bean, String name, int parameterCount) throws ConfigurationException {
    for (Method method : bean.getClass().getMethods()) {
      if (method.getName().equalsIgnoreCase(name) && method.getParameterCount() == parameterCount) {
        return method;
      }
    }
    throw new ConfigurationException("No method " + name + " in " + bean.getClass().getName());
  }
}
