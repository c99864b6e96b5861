/*
 * Sorts a clone so the caller's array keeps its order; a null input returns null.
 */
package weblogic.utils;

import java.util.Arrays;

public class ArrayUtils {
  /** A sorted copy; null stays null. */
  public static <T> T[] copyAndSort(T[] array) {
    if (array == null) {
      return null;
    }
    T[] copy = array.clone();
    Arrays.sort(copy);
    return copy;
  }

  /**
   * Bytes sort as signed values, so -128 comes before 1.
   */
  public static byte[] copyAndSort(byte[] array) {
    if (array == null) {
      return null;
    }
    byte[] copy = array.clone();
    Arrays.sort(copy);
    return copy;
  }
}
