/*
 * Serializes objects through a Switch wrapper, which forwards every call to whichever stream
 * setDelegate installed last. Before writing, each object is passed through an optional
 * RemoteObjectReplacer. writeImmutable is plain writeObject.
 */
package weblogic.common.internal;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

import weblogic.common.WLObjectOutput;
import weblogic.rmi.utils.io.RemoteObjectReplacer;

/**
 * An object stream whose underlying stream can be switched, so one instance can serve a series
 * of owners. It writes no stream header, so any instance reads what any other wrote.
 */
public class WLObjectOutputStream extends ObjectOutputStream implements WLObjectOutput {

  private final Switch target;
  private RemoteObjectReplacer replacer;

  public WLObjectOutputStream(OutputStream os) throws IOException {
    this(new Switch(os));
  }

  /**
   * enableReplaceObject(true) is what makes the stream call replaceObject at all; without it, the
   * replacer would never be consulted.
   */
  private WLObjectOutputStream(Switch target) throws IOException {
    super(target);
    this.target = target;
    enableReplaceObject(true);
  }

  /**
   * Swapping the destination keeps the object stream's handle table, so back-references to objects
   * written earlier still apply. Call flush first, because block data still buffered in the object
   * stream goes to whichever delegate is current when it is drained.
   */
  protected void setDelegate(OutputStream os) {
    target.out = os;
  }

  public void setReplacer(RemoteObjectReplacer replacer) {
    this.replacer = replacer;
  }

  /**
   * With no replacer set, every object is written unchanged.
   */
  protected Object replaceObject(Object obj) throws IOException {
    return replacer == null ? obj : replacer.replaceObject(obj);
  }

  protected void writeStreamHeader() {
  }

  public void writeImmutable(Object obj) throws IOException {
    writeObject(obj);
  }

  private static final class Switch extends OutputStream {

    /**
     * Not final, so setDelegate can point the wrapper at a new stream while the object stream
     * above it is kept.
     */
    OutputStream out;

    Switch(OutputStream out) {
      this.out = out;
    }

    public void write(int b) throws IOException {
      out.write(b);
    }

    public void write(byte[] b, int off, int len) throws IOException {
      out.write(b, off, len);
    }

    public void flush() throws IOException {
      out.flush();
    }

    public void close() throws IOException {
      out.close();
    }
  }
}
