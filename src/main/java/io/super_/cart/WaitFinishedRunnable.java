/*
 * Runnable that calls the held listener's onWaitFinished when run; ThrottledRunner posts one to
 * its executor once the remaining delay is over.
 */
package io.super_.cart;

public final class WaitFinishedRunnable implements Runnable {
    public final ThrottledRunner.OnWaitFinishedListener listener;

    public WaitFinishedRunnable(ThrottledRunner.OnWaitFinishedListener onWaitFinishedListener) {
        this.listener = onWaitFinishedListener;
    }

    public void run() {
        this.listener.onWaitFinished();
    }
}
