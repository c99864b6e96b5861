package weblogic.rmi.utils.io;

import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.server.RemoteObject;

/** Puts the stub of an exported remote object in its place on a stream. */
public final class RemoteObjectReplacer {

  private static final RemoteObjectReplacer REPLACER = new RemoteObjectReplacer();

  private RemoteObjectReplacer() {
  }

  public static RemoteObjectReplacer getReplacer() {
    return REPLACER;
  }

  public Object replaceObject(Object obj) {
    if (obj instanceof Remote) {
      try {
        return RemoteObject.toStub((Remote) obj);
      } catch (NoSuchObjectException notExported) {
        // stubs and unexported objects pass unchanged
      }
    }
    return obj;
  }

  /** A stub read back is usable as it is. */
  public Object resolveObject(Object obj) {
    return obj;
  }
}
