package weblogic.rmi.extensions.server;

/** One object passed by reference between CBV streams, with its index and the next holder. */
final class CBVHolder {

  final Object obj;
  final int pos;
  CBVHolder next;

  CBVHolder(Object obj, int pos) {
    this.obj = obj;
    this.pos = pos;
  }
}
