package weblogic.utils.io;

/** Marks objects that never change, so streams within one JVM may pass them by reference. */
public interface Immutable {
}
