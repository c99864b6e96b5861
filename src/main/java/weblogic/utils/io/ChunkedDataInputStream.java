package weblogic.utils.io;

import java.io.InputStream;

/** Reads the bytes of a list of chunks in order. */
public class ChunkedDataInputStream extends InputStream {

  private Chunk chunk;
  private int pos;

  ChunkedDataInputStream(Chunk head) {
    this.chunk = head;
  }

  // moves to the next chunk once this one is used up; false at the end of the data
  private boolean hasData() {
    while (pos == chunk.end) {
      if (chunk.next == null) {
        return false;
      }
      chunk = chunk.next;
      pos = 0;
    }
    return true;
  }

  public int read() {
    return hasData() ? chunk.buf[pos++] & 0xff : -1;
  }

  public int read(byte[] b, int off, int len) {
    if (len == 0) {
      return 0;
    }
    if (!hasData()) {
      return -1;
    }
    int n = Math.min(len, chunk.end - pos);
    System.arraycopy(chunk.buf, pos, b, off, n);
    pos += n;
    return n;
  }
}
