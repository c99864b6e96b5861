package weblogic.management.utils;

/**
 * Thrown by the Lister MBeans' cursor methods for a cursor they don't know.
 */
public class InvalidCursorException extends Exception {
}
