/*
 * Extends LockManagerBean with the same two version settings as SingleJVMExclusiveLockManagerBean,
 * each with a getter, a setter and a was-set check.
 */
package kodo.jdbc.conf.descriptor;

import kodo.conf.descriptor.LockManagerBean;

public interface PessimisticLockManagerBean extends LockManagerBean {
  boolean getVersionCheckOnReadLock();

  boolean isVersionCheckOnReadLockSet();

  void setVersionCheckOnReadLock(boolean value);

  boolean getVersionUpdateOnWriteLock();

  boolean isVersionUpdateOnWriteLockSet();

  void setVersionUpdateOnWriteLock(boolean value);
}
