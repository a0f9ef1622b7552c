/*
 * Thread that drops to the lowest priority Android defines and then idles in a wait loop on
 * itself; only an interrupt ends run().
 */
package io.super_.cart;

import android.os.Process;

public final class DynamiteThread extends Thread {
    public DynamiteThread(ThreadGroup threadGroup) {
        super(threadGroup, "GmsDynamite");
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        Process.setThreadPriority(19);
        // Keeps the thread alive until it is interrupted.
        synchronized (this) {
            try {
                while (true) {
                    // A notify on this thread object only loops back into wait.
                    wait();
                }
            } catch (InterruptedException e) {
            }
        }
    }
}
