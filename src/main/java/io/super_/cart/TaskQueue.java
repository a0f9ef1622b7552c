/*
 * Queues result callbacks and runs them one at a time on drain, outside the lock. While one drain
 * is running, mIsBusy makes any other drain return at once. Callbacks enqueued meanwhile are
 * picked up by the running loop, which clears the flag only when it finds the queue empty.
 */
package io.super_.cart;

import com.google.android.gms.common.api.ResultCallback;

import java.util.ArrayDeque;

import javax.annotation.concurrent.GuardedBy;

public final class TaskQueue {

  public final Object mLock = new Object();

  @GuardedBy("mLock")
  public ArrayDeque<ResultCallback> mQueue;

  @GuardedBy("mLock")
  public boolean mIsBusy;

  public final void enqueue(ResultCallback callback) {
    synchronized (mLock) {
      if (mQueue == null) {
        mQueue = new ArrayDeque<>();
      }
      mQueue.add(callback);
    }
  }

  public final void drain(TaskResult result) {
    synchronized (mLock) {
      if (mQueue == null || mIsBusy) {
        return;
      }
      mIsBusy = true;
    }

    ResultCallback callback;
    while (true) {
      synchronized (mLock) {
        callback = mQueue.poll();
        if (callback == null) {
          mIsBusy = false;
          return;
        }
      }
      callback.run(result);
    }
  }
}
