/*
 * Runs three demos in order, each printing its result. First, a property tree is copied, the copy
 * is edited, the difference from the original is computed and applied back to it, and hash values
 * are printed before and after. Next, a short XML string is parsed into a descriptor root. Last, a
 * list is written to a copy-by-value stream and read back as a distinct object.
 */
import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.enterprise.deploy.model.DDBeanRoot;

import weblogic.deploy.api.spi.config.DescriptorSupport;
import weblogic.descriptor.BeanUpdateEvent;
import weblogic.j2ee.descriptor.wl.ConfigPropertiesBeanImpl;
import weblogic.j2ee.descriptor.wl.ConfigPropertyBean;
import weblogic.j2ee.descriptor.wl.InterceptionBean;
import weblogic.j2ee.descriptor.wl.InterceptionBeanDConfig;
import weblogic.rmi.extensions.server.CBVInputStream;
import weblogic.rmi.extensions.server.CBVOutputStream;

/** The library in use: a bean tree copied, changed, diffed and updated; a descriptor read; an object copied by value. */
public class ReadmeExample {
  public static void main(String[] args) throws Exception {
    ConfigPropertiesBeanImpl original = new ConfigPropertiesBeanImpl();
    // Builds two properties in order, host then port, so the later index-based edits rely on host
    // at index 0 and port at index 1.
    for (String name : new String[] { "host", "port" }) {
      ConfigPropertyBean property = original.createProperty();
      property.setName(name);
      property.setValue(name.equals("host") ? "localhost" : "7001");
    }
    System.out.println("hash before: " + original._computeHashValue());

    ConfigPropertiesBeanImpl proposed = (ConfigPropertiesBeanImpl) original._createCopy(null);
    // The value is set before the destroy because removing index 0 shifts the rest. From [host,
    // port], index 1 is port, which is set to 7002. Then host is destroyed and timeout is added,
    // leaving [port, timeout].
    proposed.getProperties()[1].setValue("7002");
    proposed.destroyProperty(proposed.getProperties()[0]);
    proposed.createProperty().setName("timeout");

    // The events describe how to turn original into proposed. Each event carries a list of
    // property updates, which are printed with the source bean's class name.
    BeanUpdateEvent[] events = original._computeDiff(proposed);
    for (BeanUpdateEvent event : events) {
      for (BeanUpdateEvent.PropertyUpdate update : event.getUpdateList()) {
        System.out.println("update: " + event.getSourceBean().getClass().getSimpleName() + " " + update);
      }
    }
    original._applyUpdates(events);
    // The suffix prints only when applying the events has made both trees hash to the same value.
    System.out.println("hash after: " + original._computeHashValue()
                       + (original._computeHashValue() == proposed._computeHashValue() ? " (as proposed)" : ""));

    // A deployment tool hands in the DDBeanRoot of the descriptor file.
    DDBeanRoot ddRoot = (DDBeanRoot) Proxy.newProxyInstance(DDBeanRoot.class.getClassLoader(),
        new Class[] { DDBeanRoot.class },
        (proxy, method, arguments) -> method.getName().equals("toString") ? "interception.xml" : null);
    // One processor-type element holding type and factory text, plus one empty association
    // element.
    String xml = "<interception><processor-type><type>audit</type><factory>AuditFactory</factory></processor-type>"
                 + "<association/></interception>";
    InterceptionBeanDConfig root = new InterceptionBeanDConfig(ddRoot, null, new ByteArrayInputStream(xml.getBytes("UTF-8")),
        "uri", new DescriptorSupport("interception", InterceptionBean.class));
    System.out.println("descriptor: " + root.getProcessorTypes().length + " processor type ("
                       + root.getProcessorTypes()[0].getType() + "), " + root.getAssociations().length + " association");

    List<String> list = new ArrayList<>(List.of("a", "b"));
    CBVOutputStream out = new CBVOutputStream();
    out.writeObject(list);
    // The input stream is taken from out before out is closed, and it reads back what writeObject
    // stored.
    CBVInputStream in = out.makeCBVInputStream();
    out.close();
    Object back = in.readObject();
    in.close();
    // equals combined with != shows a copy: the same contents in a different object.
    System.out.println("copied by value: " + back + (back.equals(list) && back != list ? ", equal but new" : ""));
  }
}
