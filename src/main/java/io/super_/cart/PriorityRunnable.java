/*
 * Runs a wrapped Runnable after lowering the priority of whichever thread executes it; nothing
 * restores the old priority afterwards.
 */
package io.super_.cart;

import android.os.Process;

public final class PriorityRunnable implements Runnable {
    public final Runnable runnable;

    public PriorityRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        // Background priority
        Process.setThreadPriority(10);
        this.runnable.run();
    }
}
