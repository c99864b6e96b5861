/*
 * Extends LockManagerBean with two boolean version settings, each with a getter, a setter and a
 * check for whether it was explicitly set.
 */
package kodo.conf.descriptor;

public interface SingleJVMExclusiveLockManagerBean extends LockManagerBean {
  boolean getVersionCheckOnReadLock();

  boolean isVersionCheckOnReadLockSet();

  void setVersionCheckOnReadLock(boolean value);

  boolean getVersionUpdateOnWriteLock();

  boolean isVersionUpdateOnWriteLockSet();

  void setVersionUpdateOnWriteLock(boolean value);
}
