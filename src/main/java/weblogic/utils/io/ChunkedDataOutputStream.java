package weblogic.utils.io;

import java.io.OutputStream;

/** Collects written bytes in a list of chunks. */
public class ChunkedDataOutputStream extends OutputStream {

  private final Chunk head = new Chunk();
  private Chunk tail = head;

  public void write(int b) {
    if (tail.end == Chunk.SIZE) {
      tail = tail.next = new Chunk();
    }
    tail.buf[tail.end++] = (byte) b;
  }

  public void write(byte[] b, int off, int len) {
    while (len > 0) {
      if (tail.end == Chunk.SIZE) {
        tail = tail.next = new Chunk();
      }
      int n = Math.min(len, Chunk.SIZE - tail.end);
      System.arraycopy(b, off, tail.buf, tail.end, n);
      tail.end += n;
      off += n;
      len -= n;
    }
  }

  /** Returns a stream reading, from the start, the bytes written here. */
  public ChunkedDataInputStream makeChunkedDataInputStream() {
    return new ChunkedDataInputStream(head);
  }
}
