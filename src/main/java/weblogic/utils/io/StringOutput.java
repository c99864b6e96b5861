/*
 * Writes strings, with a separate method for UTF-8 and for ASCII data.
 */
package weblogic.utils.io;

import java.io.IOException;

public interface StringOutput {

  void writeUTF8(String s) throws IOException;

  void writeASCII(String s) throws IOException;
}
