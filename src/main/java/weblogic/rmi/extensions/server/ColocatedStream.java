package weblogic.rmi.extensions.server;

/** Marks streams whose writer and reader live in the same JVM. */
public interface ColocatedStream {
}
