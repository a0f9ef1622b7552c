/*
 * Pairs a file in a given directory with an in-process lock that every instance for the same
 * absolute path shares, plus an optional file channel. release closes that channel if one is set,
 * then unlocks the shared lock.
 */
package io.super_.cart;

import java.io.File;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public final class ProcessFileLock {
  public final File file;
  public final Lock lock;
  public final boolean shared;
  public FileChannel channel;
  public static final HashMap LOCKS = new HashMap();

  public ProcessFileLock(String fileName, File directory, boolean shared) {
    super();
    this.file = new File(directory, FileNames.sanitize(fileName, ""));
    String absPath = this.file.getAbsolutePath();
    HashMap locks = LOCKS;
    Lock pathLock;
    // One in-process lock per absolute file path
    synchronized(locks) {
      // Lookup and insert happen under the map's monitor, so concurrent constructors for one path
      // end up with a single lock.
      pathLock = (Lock) locks.get(absPath);
      if (pathLock == null) {
        pathLock = new ReentrantLock();
        locks.put(absPath, pathLock);
      }
    }

    this.lock = pathLock;
    this.shared = shared;
  }

  public final void release() {
    FileChannel channel = this.channel;
    if (channel != null) {
      try {
        channel.close();
      } catch (IOException ignored) {
      }
    }

    // The calling thread must hold this lock, or ReentrantLock throws
    // IllegalMonitorStateException.
    this.lock.unlock();
  }
}
