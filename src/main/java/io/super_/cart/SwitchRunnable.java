/*
 * Runs one of three actions chosen by kind, casting the three untyped arguments to that action's
 * types. Kind 0 signals a completion, then calls the owner's handler. Kind 1 submits the runnable,
 * wrapped with its listener, to the holder's executor. Any other kind reports the throwable to the
 * failure listener, together with the stage callback's outer value.
 */
package io.super_.cart;

public final class SwitchRunnable implements Runnable {
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    /**
     * kind comes last among the constructor arguments, and arguments that do not match kind fail
     * with ClassCastException only when run.
     */
    public SwitchRunnable(Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                TaskOwner owner = (TaskOwner) arg1;
                CompletionSignal completion = (CompletionSignal) arg2;
                TokenHolder token = (TokenHolder) arg3;
                TaskRegistry.Handler handler = owner.handler;
                completion.signal();
                Object value = token.value;
                handler.handle();
                return;
            case 1:
                ExecutorHolder executorHolder = (ExecutorHolder) arg1;
                Runnable runnable = (Runnable) arg2;
                ExecutionService.Listener callback = (ExecutionService.Listener) arg3;
                executorHolder.executor.execute(new ListenedRunnable(runnable, callback));
                return;
            default:
                Operation.Stage.Callback stageCallback = (Operation.Stage.Callback) arg1;
                FailureListener listener = (FailureListener) arg2;
                Throwable t = (Throwable) arg3;
                listener.onFailure(stageCallback.outer, t);
                return;
        }
    }
}
