/*
 * Reads strings, with a separate method for UTF-8 and for ASCII data.
 */
package weblogic.utils.io;

import java.io.IOException;

public interface StringInput {

  String readUTF8() throws IOException;

  String readASCII() throws IOException;
}
