/*
 * Executor that runs each task synchronously on the calling thread, before execute returns. The
 * two shared instances differ only in their mode field, and both switch branches run the task the
 * same way, so every mode behaves identically.
 */
package io.super_.cart;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor {
    public static final DirectExecutor INLINE = new DirectExecutor(0);
    public static final DirectExecutor IMMEDIATE = new DirectExecutor(1);
    public final int mode;

    public DirectExecutor(int i) {
        this.mode = i;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch (this.mode) {
            case 0:
                runnable.run();
                return;
            default:
                runnable.run();
                return;
        }
    }
}
