/*
 * Returns input as a Chunk, which may link to further chunks through next.
 */
package weblogic.utils.io;

import java.io.IOException;

public interface ChunkInput {

  Chunk readChunks() throws IOException;
}
