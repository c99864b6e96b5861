/*
 * Tests copy by value through CBVOutputStream and CBVInputStream: a graph written to the output
 * stream is read back as a new graph from the input stream made from it. References shared in the
 * original stay shared in the copy, while strings written with writeUTF and Immutable objects come
 * back as the same instances. The input stream has to be made before the output stream is closed.
 * Other tests mix pooled and new streams, close twice, and copy a class that only its own class
 * loader can see.
 */
package weblogic.rmi.extensions.server;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.Externalizable;
import java.io.IOException;
import java.io.ObjectInput;
import java.io.ObjectOutput;
import java.io.Serializable;
import java.io.StreamCorruptedException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

import weblogic.utils.io.Immutable;

class CBVStreamTest {

  /**
   * Has no state; implementing Immutable is what lets the copy return the same instance.
   */
  static final class Token implements Immutable {
  }

  /** Carries its text through writeUTF / readUTF and a token as an ordinary object. */
  public static final class Note implements Externalizable {
    String text;
    Object token;

    /**
     * Externalizable needs this public no-argument constructor to rebuild a Note when it is read.
     */
    public Note() {
    }

    Note(String text, Object token) {
      this.text = text;
      this.token = token;
    }

    public void writeExternal(ObjectOutput out) throws IOException {
      out.writeUTF(text);
      out.writeObject(token);
    }

    public void readExternal(ObjectInput in) throws IOException, ClassNotFoundException {
      text = in.readUTF();
      token = in.readObject();
    }
  }

  /**
   * Serializable with no fields, so a copy differs from the original only by identity; the last
   * test loads it through a separate class loader.
   */
  public static final class Box implements Serializable {
  }

  /**
   * Writes, flushes, makes the reader and only then closes the writer before reading one object
   * back; a reader made after close fails to read, as readerMadeAfterCloseFails shows.
   */
  private static Object copy(Object o) throws Exception {
    CBVOutputStream out = new CBVOutputStream();
    out.writeObject(o);
    out.flush();
    CBVInputStream in = out.makeCBVInputStream();
    out.close();
    Object back = in.readObject();
    in.close();
    return back;
  }

  @Test
  void copiesOrdinaryObjects() throws Exception {
    // map holds a mutable list and appears twice in graph, to test both deep copying and shared
    // references.
    Map<String, Object> map = new HashMap<>(Map.of("k", new ArrayList<>(List.of(1, 2))));
    List<Object> graph = new ArrayList<>(List.of("a", map, map));

    List<?> back = (List<?>) copy(graph);

    assertEquals(graph, back);
    assertNotSame(graph, back);
    assertNotSame(map, back.get(1));
    // Both references to the map lead to one new copy in the result.
    assertSame(back.get(1), back.get(2));
  }

  @Test
  void passesUtfStringsAndImmutablesByReference() throws Exception {
    // new String gives a distinct instance, so the assertSame below shows the text was passed by
    // reference, not merely equal.
    Note note = new Note(new String("text"), new Token());

    Note back = (Note) copy(note);

    assertNotSame(note, back);
    assertSame(note.text, back.text);
    assertSame(note.token, back.token);
  }

  @Test
  void readerMadeAfterCloseFails() throws Exception {
    CBVOutputStream out = new CBVOutputStream();
    out.writeObject(new ArrayList<>(List.of("a")));
    out.close();
    CBVInputStream in = out.makeCBVInputStream();

    assertThrows(StreamCorruptedException.class, in::readObject);
  }

  @Test
  void pooledAndNewStreamsKeepWorking() throws Exception {
    // Several streams open at once take pooled and new object streams in changing mixes;
    // readers are made in reverse order so pooled readers meet new writers and the other way.
    for (int round = 0; round < 12; round++) {
      // n runs 1, 2, 3, 4 over and over; for example round 5 gives n = 2.
      int n = round % 4 + 1;
      CBVOutputStream[] outs = new CBVOutputStream[n];
      CBVInputStream[] ins = new CBVInputStream[n];
      for (int i = 0; i < n; i++) {
        outs[i] = new CBVOutputStream();
        // Text such as "n52" for round 5 and i = 2 ties each copy to its own stream.
        outs[i].writeObject(new Note("n" + round + i, List.of(round, i)));
      }
      for (int i = n - 1; i >= 0; i--) {
        ins[i] = outs[i].makeCBVInputStream();
        outs[i].close();
      }
      for (int i = 0; i < n; i++) {
        Note back = (Note) ins[i].readObject();
        assertEquals("n" + round + i, back.text);
        assertEquals(List.of(round, i), back.token);
        ins[i].close();
      }
    }
  }

  @Test
  void closingTwicePoolsTheStreamsOnce() throws Exception {
    // Five writers and readers left open empty both pools, so the closes below have room in them.
    for (int i = 0; i < 5; i++) {
      new CBVOutputStream().makeCBVInputStream();
    }
    CBVOutputStream closed = new CBVOutputStream();
    CBVInputStream closedIn = closed.makeCBVInputStream();
    // The second close of each stream must not pool it again; otherwise a and b below could be
    // handed the same pooled stream.
    closed.close();
    closed.close();
    closedIn.close();
    closedIn.close();

    CBVOutputStream a = new CBVOutputStream();
    CBVOutputStream b = new CBVOutputStream();
    a.writeObject(new ArrayList<>(List.of(1)));
    b.writeObject(new ArrayList<>(List.of(2)));
    // Readers are made in the opposite order from the writers, and each must still read its own
    // writer's data.
    CBVInputStream inB = b.makeCBVInputStream();
    CBVInputStream inA = a.makeCBVInputStream();
    assertEquals(List.of(1), inA.readObject());
    assertEquals(List.of(2), inB.readObject());
  }

  @Test
  void copiesAClassTheContextClassLoaderCantSee() throws Exception {
    // A copy of Box in a loader of its own, seen neither by the context loader nor by the
    // library's loader
    URL classes = Box.class.getProtectionDomain().getCodeSource().getLocation();
    // The URL above is the class path entry that holds Box, reused to load a second, unrelated Box
    // class.
    Thread thread = Thread.currentThread();
    ClassLoader context = thread.getContextClassLoader();
    // A null parent means the loader delegates only to the bootstrap loader, so its Box is a
    // different class from the test's own Box.
    try (URLClassLoader own = new URLClassLoader(new URL[] { classes }, null)) {
      Object box = own.loadClass(Box.class.getName()).getConstructor().newInstance();
      // The platform loader cannot see application classes, so looking Box up through the context
      // loader would fail.
      thread.setContextClassLoader(ClassLoader.getPlatformClassLoader());

      Object back = copy(box);

      // The copy has the same Class object, so the class was found in the loader that defined box.
      assertSame(box.getClass(), back.getClass());
      assertNotSame(box, back);
    } finally {
      // Restores the context loader so later code on this thread is unaffected.
      thread.setContextClassLoader(context);
    }
  }
}
