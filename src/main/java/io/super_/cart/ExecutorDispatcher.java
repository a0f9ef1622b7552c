/*
 * Result callback that moves completion handling onto a given executor. Each completed task is
 * wrapped, together with this dispatcher, in a runnable and passed to the executor rather than
 * handled on the calling thread.
 */
package io.super_.cart;

import com.google.android.gms.common.api.ResultCallback;

import java.util.concurrent.Executor;

public final class ExecutorDispatcher implements ResultCallback {
    public final TaskContinuation scope;
    public final TaskCompletionSink handler;
    public final Executor executor;

    public ExecutorDispatcher(Executor executor, TaskContinuation scope, TaskCompletionSink handler) {
        this.executor = executor;
        this.scope = scope;
        this.handler = handler;
    }

    public void onComplete(PendingTask result) {
        executor.execute(new SwitchingRunnable(this, result, 4));
    }
}
