/*
 * Reads back, within one process, what a CBVOutputStream wrote. Ordinary bytes are decoded by a
 * pooled object stream. Strings, chunks, immutable objects and class descriptors arrive only as an
 * int index, and are taken as the same references from the writer's linked list of CBVHolder
 * nodes. That list is consumed front to back, so these reads must come in the order they were
 * written. Closing returns the object stream to a shared pool for a later instance.
 */
package weblogic.rmi.extensions.server;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamClass;
import java.io.StreamCorruptedException;

import weblogic.common.internal.WLObjectInputStream;
import weblogic.rmi.utils.io.RemoteObjectReplacer;
import weblogic.utils.collections.Pool;
import weblogic.utils.collections.StackPool;
import weblogic.utils.io.Chunk;
import weblogic.utils.io.ChunkInput;
import weblogic.utils.io.ChunkedDataInputStream;
import weblogic.utils.io.StringInput;

public final class CBVInputStream implements ColocatedStream {

  private static final int STREAM_POOL_SIZE = 5;
  private static final Pool POOL = new StackPool(STREAM_POOL_SIZE);

  private final ChunkedDataInputStream cdis;
  private final CBVObjectInputStream wlois;

  /**
   * Next holder not yet read; it only moves forward, so each holder is handed out once.
   */
  private CBVHolder head;
  private boolean closed;

  CBVInputStream(ChunkedDataInputStream cdis, CBVHolder head) {
    this.cdis = cdis;
    this.head = head;
    // The object stream is bound to this instance before any read, so its redirected reads reach
    // this instance's holder list.
    this.wlois = getInputStream(cdis);
  }

  private CBVObjectInputStream getInputStream(InputStream is) {

    // The pool holds at most five idle streams and gives null when empty; only then is a new
    // stream built, and its remote-object replacer is set once for its whole life.
    CBVObjectInputStream wlois = (CBVObjectInputStream) POOL.remove();

    try {
      if (wlois != null) {
        wlois.setDelegate(this, is);
      } else {
        wlois = new CBVObjectInputStream(this, is);
        wlois.setReplacer(RemoteObjectReplacer.getReplacer());
      }
    } catch (IOException e) {
      // A constructor IOException is rethrown unchecked with its cause attached, so the
      // constructor declares no checked exception.
      AssertionError ee =
          new AssertionError("Failed to create input stream");
      ee.initCause(e);
      throw ee;
    }

    return wlois;
  }

  private static void releaseInputStream(CBVObjectInputStream wlois) {
    POOL.add(wlois);
  }

  public Object readObject() throws ClassNotFoundException, IOException {
    return wlois.readObject();
  }

  // reads a holder index and advances the holder list up to that index
  private Object readObjectInternal() throws IOException {
    int pos = wlois.readInt();

    // An index below head's means that holder was already consumed, and a null head means the list
    // is used up; both count as a corrupt stream.
    if (head == null || head.pos > pos) {
      throw new StreamCorruptedException(
          "Unexpected CBVHolder index " + pos);
    }

    // Example: with holders 0, 1 and 2 unread and index 2 read, holders 0 and 1 are skipped,
    // holder 2's object is returned, and head becomes null, so any further index fails.
    while (head.pos < pos) {
      head = head.next;
      if (head == null) {
        throw new StreamCorruptedException(
            "Unexpected CBVHolder index " + pos);
      }
    }

    Object o = head.obj;

    // Moving past the returned holder makes a repeated index fail at the check above.
    head = head.next;

    return o;
  }

  public void close() throws IOException {
    // A second close must not pool the stream again, or two owners would share it.
    if (closed) return;
    closed = true;
    cdis.close();
    releaseInputStream(wlois);
  }

  private static final class CBVObjectInputStream
      extends WLObjectInputStream
      implements StringInput, ChunkInput, ColocatedStream {

    CBVInputStream cbvis;

    private CBVObjectInputStream(CBVInputStream cbvis, InputStream is)
        throws IOException {
      super(is);
      this.cbvis = cbvis;
    }

    private void setDelegate(CBVInputStream cbvis, InputStream is) {
      this.cbvis = cbvis;
      super.setDelegate(is);
    }

    protected boolean useInterAppClassLoader() {
      return true;
    }

    public String readUTF() throws IOException {
      return (String) cbvis.readObjectInternal();
    }

    public String readUTF8() throws IOException {
      return (String) cbvis.readObjectInternal();
    }

    public String readASCII() throws IOException {
      return (String) cbvis.readObjectInternal();
    }

    public final Object readImmutable() throws IOException {
      return cbvis.readObjectInternal();
    }

    public Chunk readChunks() throws IOException {
      return (Chunk) cbvis.readObjectInternal();
    }

    /**
     * Class descriptors are not decoded from bytes but taken as the writer's own ObjectStreamClass
     * objects.
     */
    protected ObjectStreamClass readClassDescriptor() throws IOException {
      return (ObjectStreamClass) cbvis.readObjectInternal();
    }
  }
}
