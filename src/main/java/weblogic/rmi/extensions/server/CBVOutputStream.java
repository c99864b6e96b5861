/*
 * Serializes objects into an in-memory chunked buffer for a copy by value within one process.
 * Ordinary data goes through a pooled WLObjectOutputStream. Strings, chunks, class descriptors and
 * Immutable objects are kept in a linked CBVHolder list, and only their running index is written.
 * makeCBVInputStream pairs the written bytes with that list, so a CBVInputStream returns those
 * same references rather than copies. Immutable objects reach the list through ImmutableWrapper,
 * which replaceObject installs, and object streams are borrowed from a static pool of up to five
 * and returned on close.
 */
package weblogic.rmi.extensions.server;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.ObjectStreamClass;
import java.io.ObjectStreamException;
import java.io.OutputStream;

import weblogic.common.WLObjectInput;
import weblogic.common.WLObjectOutput;
import weblogic.common.internal.WLObjectOutputStream;
import weblogic.rmi.utils.io.RemoteObjectReplacer;
import weblogic.utils.collections.Pool;
import weblogic.utils.collections.StackPool;
import weblogic.utils.io.Chunk;
import weblogic.utils.io.ChunkOutput;
import weblogic.utils.io.ChunkedDataOutputStream;
import weblogic.utils.io.Immutable;
import weblogic.utils.io.StringOutput;

public final class CBVOutputStream implements ColocatedStream {

  private static final int STREAM_POOL_SIZE = 5;
  private static final Pool POOL = new StackPool(STREAM_POOL_SIZE);

  private final ChunkedDataOutputStream cdos;
  private final CBVObjectOutputStream wloos;

  private CBVHolder head;
  private CBVHolder tail;

  /**
   * Next index to hand out; indices start at 0 and rise by one per special write, matching the
   * reader's walk down the list.
   */
  private int pos = 0;
  private boolean closed;

  private CBVObjectOutputStream getOutputStream(OutputStream os) {

    // An empty pool gives null, and only then is a new stream built with the remote-object
    // replacer; a pooled one is just retargeted at this instance and buffer.
    CBVObjectOutputStream wloos = (CBVObjectOutputStream) POOL.remove();

    try {
      if (wloos != null) {
        wloos.setDelegate(this, os);
      } else {
        wloos = new CBVObjectOutputStream(this, os);
        wloos.setReplacer(RemoteObjectReplacer.getReplacer());
      }
      // Reset runs for new and reused streams alike, so a stream taken from the pool starts
      // without state left by its earlier owner.
      wloos.reset();
      return wloos;
    } catch (IOException e) {
      throw new AssertionError(e);
    }

  }

  private static void releaseOutputStream(CBVObjectOutputStream
      wloos) {
    POOL.add(wloos);
  }

  public CBVOutputStream() {
    this.cdos = new ChunkedDataOutputStream();
    this.wloos = getOutputStream(cdos);
  }

  // appends the object to the holder list and writes only its index
  private void writeObjectSpecial(Object o) throws IOException {

    // Example: the first three special writes get holders 0, 1 and 2 and write the ints 0, 1 and
    // 2; the reader matches each int to the holder at that position.
    CBVHolder cbvh = new CBVHolder(o, pos++);

    // An empty list gets its first holder as both head and tail; later holders are linked after
    // tail, so the list stays in write order.
    if (tail == null) {
      tail = cbvh;
      head = cbvh;
    } else {
      tail.next = cbvh;
      tail = tail.next;
    }

    wloos.writeInt(cbvh.pos);
  }

  public void writeObject(Object o) throws IOException {
    wloos.writeObject(o);
  }

  public CBVInputStream makeCBVInputStream() {
    // The reader shares these holder nodes from head; if no special write has happened yet, head
    // is null and every index read on that reader fails.
    return new CBVInputStream(cdos.makeChunkedDataInputStream(), head);
  }

  public void flush() throws IOException {
    wloos.flush();
  }

  public void close() throws IOException {
    // A second close must not pool the stream again, or two owners would share it.
    if (closed) return;
    closed = true;
    // Dropping head and tail releases this stream's hold on the objects; an input stream already
    // made keeps its own head reference.
    head = null;
    tail = null;
    // Closing the object stream first also clears its back pointer to this instance before it goes
    // into the pool.
    wloos.close();
    cdos.close();
    releaseOutputStream(wloos);
  }

  private static final class CBVObjectOutputStream
      extends WLObjectOutputStream
      implements ChunkOutput, StringOutput, ColocatedStream {

    CBVOutputStream cbvos;

    private CBVObjectOutputStream(CBVOutputStream cbvos, OutputStream os)
        throws IOException {
      super(os);
      this.cbvos = cbvos;
    }

    private void setDelegate(CBVOutputStream cbvos, OutputStream os) {
      this.cbvos = cbvos;
      super.setDelegate(os);
    }

    public void writeUTF(String s) throws IOException {
      cbvos.writeObjectSpecial(s);
    }

    public void writeUTF8(String s) throws IOException {
      cbvos.writeObjectSpecial(s);
    }

    public void writeASCII(String s) throws IOException {
      cbvos.writeObjectSpecial(s);
    }

    public void writeChunks(Chunk chunk) throws IOException {
      cbvos.writeObjectSpecial(chunk);
    }

    public final void writeImmutable(Object obj) throws IOException {
      cbvos.writeObjectSpecial(obj);
    }

    // override from WLObjectOutputStream

    protected Object replaceObject(Object obj) throws IOException {

      // After the base replacement, Immutable objects are wrapped, so serialization calls
      // ImmutableWrapper.writeExternal, which stores the object itself in the holder list instead
      // of writing its fields.
      Object o = super.replaceObject(obj);
      if (o instanceof Immutable) {
        return new ImmutableWrapper(o);
      } else {
        return o;
      }
    }

    protected void writeClassDescriptor(ObjectStreamClass osc)
        throws IOException {
      // The ObjectStreamClass goes into the holder list instead of its encoded form; the reader
      // returns it from readClassDescriptor.
      cbvos.writeObjectSpecial(osc);
    }

    public void close() throws IOException {
      cbvos = null;
      super.close();
    }
  }

  // passes an immutable object through the stream by reference
  private static final class ImmutableWrapper
      implements Immutable, Externalizable {

    private static final long serialVersionUID = -7325914689974638362L;

    private Object obj;

    /**
     * Externalizable needs a public no-argument constructor; deserialization builds the wrapper
     * through it before calling readExternal.
     */
    public ImmutableWrapper() { }

    private ImmutableWrapper(Object obj) {
      this.obj = obj;
    }

    /**
     * Casts the stream to WLObjectOutput; with this class's stream, writeImmutable ends in
     * writeObjectSpecial, so only an index is written.
     */
    @Override
    public void writeExternal(ObjectOutput out) throws IOException {
      ((WLObjectOutput)out).writeImmutable(obj);
    }

    @Override
    public void readExternal(ObjectInput in)
        throws IOException, ClassNotFoundException {
      obj = ((WLObjectInput)in).readImmutable();
    }

    /**
     * Deserialization swaps the wrapper for the held object, so the receiver gets the original
     * reference and never sees the wrapper.
     */
    public Object readResolve() throws ObjectStreamException {
      return obj;
    }
  }
}
