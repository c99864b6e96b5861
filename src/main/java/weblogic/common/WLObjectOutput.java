package weblogic.common;

import java.io.IOException;
import java.io.ObjectOutput;

public interface WLObjectOutput extends ObjectOutput {

  /** Writes an object that never changes; a stream may pass it by reference. */
  void writeImmutable(Object obj) throws IOException;
}
