/*
 * Completion callback that acts only on successful tasks: if a listener is still set, it posts a
 * ListenerRunnable carrying this object and the task to the given executor. Failed tasks are
 * ignored.
 */
package io.super_.cart;

import com.google.android.gms.common.api.ResultCallback;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class ExecutorListener implements ResultCallback {
    public final Executor executor;
    public final Object lock = new Object();
    @Nullable
    @GuardedBy("mLock")
    public SuccessListener listener;

    public ExecutorListener(Executor executor, SuccessListener successListener) {
        this.executor = executor;
        this.listener = successListener;
    }

    @Override
    public final void onComplete(TaskResult task) {
        if (task.isSuccessful()) {
            // The null check runs under the lock, but execute is called after the lock is
            // released, so the lock is not held while the runnable is queued.
            synchronized (this.lock) {
                if (this.listener == null) {
                    return;
                }
            }
            this.executor.execute(new ListenerRunnable(this, task, 10, null));
        }
    }
}
