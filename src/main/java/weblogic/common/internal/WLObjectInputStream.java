package weblogic.common.internal;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

import weblogic.common.WLObjectInput;
import weblogic.rmi.utils.io.RemoteObjectReplacer;

/**
 * Reads what WLObjectOutputStream wrote. The underlying stream can be switched, so one instance
 * can serve a series of owners; no stream header is read.
 */
public class WLObjectInputStream extends ObjectInputStream implements WLObjectInput {

  private final Switch source;
  private RemoteObjectReplacer replacer;

  public WLObjectInputStream(InputStream is) throws IOException {
    this(new Switch(is));
  }

  private WLObjectInputStream(Switch source) throws IOException {
    super(source);
    this.source = source;
    enableResolveObject(true);
  }

  protected void setDelegate(InputStream is) {
    source.in = is;
  }

  public void setReplacer(RemoteObjectReplacer replacer) {
    this.replacer = replacer;
  }

  protected Object resolveObject(Object obj) throws IOException {
    return replacer == null ? obj : replacer.resolveObject(obj);
  }

  /** When true, classes are loaded through the thread's context class loader first. */
  protected boolean useInterAppClassLoader() {
    return false;
  }

  /**
   * A class the context class loader doesn't find is the descriptor's own, when it was passed by
   * reference, else resolved the default way.
   */
  protected Class<?> resolveClass(ObjectStreamClass desc)
      throws IOException, ClassNotFoundException {
    ClassLoader loader = Thread.currentThread().getContextClassLoader();
    if (useInterAppClassLoader() && loader != null) {
      try {
        return Class.forName(desc.getName(), false, loader);
      } catch (ClassNotFoundException e) {
        // falls back below
      }
    }
    return desc.forClass() != null ? desc.forClass() : super.resolveClass(desc);
  }

  protected void readStreamHeader() {
  }

  public Object readImmutable() throws IOException, ClassNotFoundException {
    return readObject();
  }

  private static final class Switch extends InputStream {

    InputStream in;

    Switch(InputStream in) {
      this.in = in;
    }

    public int read() throws IOException {
      return in.read();
    }

    public int read(byte[] b, int off, int len) throws IOException {
      return in.read(b, off, len);
    }

    public int available() throws IOException {
      return in.available();
    }

    public void close() throws IOException {
      in.close();
    }
  }
}
