/*
 * Tests the method list of a transaction isolation bean: create, add and destroy keep call order,
 * and a diff followed by apply adds copies or removes entries to match another bean. It also
 * checks that an isolation level refused by the setter leaves the previous one in place.
 */
package weblogic.j2ee.descriptor.wl;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class TransactionIsolationBeanTest {

  /**
   * Builds a bean with count methods from createMethod, to act as either side of a diff.
   */
  private static TransactionIsolationBeanImpl withMethods(int count) {
    TransactionIsolationBeanImpl bean = new TransactionIsolationBeanImpl();
    for (int i = 0; i < count; i++) {
      bean.createMethod();
    }
    return bean;
  }

  @Test
  void methodsAreCreatedAddedAndDestroyed() {
    TransactionIsolationBeanImpl bean = new TransactionIsolationBeanImpl();
    MethodBean created = bean.createMethod();
    MethodBean added = new MethodBeanImpl();
    bean.addMethod(added);
    // createMethod appends a new child and addMethod appends the given one, so both appear in call
    // order.
    assertArrayEquals(new MethodBean[] { created, added }, bean.getMethods());

    bean.destroyMethod(created);
    assertArrayEquals(new MethodBean[] { added }, bean.getMethods());
  }

  @Test
  void diffAddsAndRemovesMethods() {
    TransactionIsolationBeanImpl current = withMethods(1);
    TransactionIsolationBeanImpl proposed = withMethods(2);

    current._applyUpdates(current._computeDiff(proposed));
    assertEquals(2, current.getMethods().length);
    // Applying a diff that has one more method adds a new object, not the proposed bean's own
    // instance.
    assertNotSame(proposed.getMethods()[1], current.getMethods()[1], "an added method is a copy");

    // Diffing against a bean with no methods removes every one, and isMethodsSet is false once the
    // list is empty.
    current._applyUpdates(current._computeDiff(withMethods(0)));
    assertEquals(0, current.getMethods().length);
    assertFalse(current.isMethodsSet());
  }

  @Test
  void refusedIsolationLevelKeepsTheOldOne() {
    TransactionIsolationBeanImpl bean = new TransactionIsolationBeanImpl();
    bean.setIsolationLevel("TransactionSerializable");
    // TransactionNone is refused with IllegalArgumentException, and the earlier valid value stays.
    assertThrows(IllegalArgumentException.class, () -> bean.setIsolationLevel("TransactionNone"));
    assertEquals("TransactionSerializable", bean.getIsolationLevel());
  }
}
