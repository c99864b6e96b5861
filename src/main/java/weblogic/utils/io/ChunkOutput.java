/*
 * Accepts output handed over as a Chunk rather than as bytes.
 */
package weblogic.utils.io;

import java.io.IOException;

public interface ChunkOutput {

  void writeChunks(Chunk chunk) throws IOException;
}
