package weblogic.utils.io;

/** A fixed-size block of bytes, linked to the next block of the same stream. */
public final class Chunk {

  static final int SIZE = 4096;

  final byte[] buf = new byte[SIZE];
  // number of bytes of buf in use
  int end;
  Chunk next;
}
