/*
 * Declares an isolation level string and an id, each with a set check, plus a MethodBean array
 * managed by add, remove, create, destroy and a whole-array setter; of these, only setMethods
 * declares InvalidAttributeValueException.
 */
package weblogic.j2ee.descriptor.wl;

import javax.management.InvalidAttributeValueException;

public interface TransactionIsolationBean {
  String getIsolationLevel();

  boolean isIsolationLevelSet();

  void setIsolationLevel(String value);

  void addMethod(MethodBean add);

  MethodBean[] getMethods();

  boolean isMethodsSet();

  void removeMethod(MethodBean remove);

  void setMethods(MethodBean[] value) throws InvalidAttributeValueException;

  MethodBean createMethod();

  void destroyMethod(MethodBean value);

  String getId();

  boolean isIdSet();

  void setId(String value);
}
