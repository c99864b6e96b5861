package weblogic.common;

import java.io.IOException;
import java.io.ObjectInput;

public interface WLObjectInput extends ObjectInput {

  /** Reads an object written with WLObjectOutput.writeImmutable. */
  Object readImmutable() throws IOException, ClassNotFoundException;
}
