/*
 * Forwards failed task completions to a listener on a chosen executor. onComplete ignores tasks
 * that succeeded or were canceled, checks under lock that a listener is still set, and otherwise
 * runs a TaskRunnable for the task on the executor.
 */
package io.super_.cart;

import com.google.android.gms.common.api.ResultCallback;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class ExecutorCallback implements ResultCallback {

    public final Executor executor;
    @Nullable
    @GuardedBy("mLock")
    public TaskListener listener;
    /**
     * Guards listener, which onComplete reads only while holding this lock.
     */
    public final Object lock = new Object();

    public ExecutorCallback(Executor executor, TaskListener listener) {
        this.executor = executor;
        this.listener = listener;
    }

    @Override
    public final void onComplete(PendingTask task) {
        if (task.isSuccessful() || task.isCanceled()) {
            return;
        }

        synchronized (lock) {
            if (listener == null) {
                return;
            }
        }
        executor.execute(new TaskRunnable(this, task, 6));
    }
}
