package weblogic.deploy.api.spi.config;

import java.lang.reflect.Proxy;

import javax.enterprise.deploy.model.DDBeanRoot;

/** The DDBeanRoot a deployment tool would hand in for a descriptor file. */
public class TestDDBeanRoot {
  public static DDBeanRoot of(String fileName) {
    return (DDBeanRoot) Proxy.newProxyInstance(DDBeanRoot.class.getClassLoader(), new Class[] { DDBeanRoot.class },
        (proxy, method, args) -> switch (method.getName()) {
          case "getFilename", "toString" -> fileName;
          case "getXpath" -> "/";
          default -> null;
        });
  }
}
