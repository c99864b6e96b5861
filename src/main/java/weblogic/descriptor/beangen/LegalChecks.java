package weblogic.descriptor.beangen;

/**
 * The rules the bean setters and _validate check; each names the property it refuses.
 */
public class LegalChecks {
  /** Returns the legal value that matches, ignoring case. */
  public static String checkInEnum(String propertyName, String value, String[] legalValues) {
    for (String legal : legalValues) {
      if (legal.equalsIgnoreCase(value)) {
        return legal;
      }
    }
    throw new IllegalArgumentException(propertyName + " must be one of " + String.join(", ", legalValues)
                                       + ", not " + value);
  }

  public static void checkMin(String propertyName, long value, long min) {
    if (value < min) {
      throw new IllegalArgumentException(propertyName + " must be at least " + min + ", not " + value);
    }
  }

  public static void checkNonNull(String propertyName, Object value) {
    if (value == null) {
      throw new IllegalArgumentException(propertyName + " may not be null");
    }
  }

  public static void checkIsSet(String propertyName, boolean isSet) {
    if (!isSet) {
      throw new IllegalArgumentException(propertyName + " must be set");
    }
  }
}
