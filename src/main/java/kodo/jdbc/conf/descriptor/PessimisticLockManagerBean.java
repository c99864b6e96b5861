package kodo.jdbc.conf.descriptor;

import kodo.conf.descriptor.LockManagerBean;

public interface PessimisticLockManagerBean extends LockManagerBean {
  boolean getVersionCheckOnReadLock();

  boolean isVersionCheckOnReadLockSet();

  void setVersionCheckOnReadLock(boolean param0);

  boolean getVersionUpdateOnWriteLock();

  boolean isVersionUpdateOnWriteLockSet();

  void setVersionUpdateOnWriteLock(boolean param0);
}
