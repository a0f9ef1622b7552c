/*
 * Runs a task on the main looper after a delay. scheduleDelayed cancels any pending run, records
 * the current wall-clock time in scheduledTime and posts the runnable. cancelScheduled zeroes that
 * time and removes the runnable. One handler is created lazily and shared by every instance.
 */
package io.super_.cart;

import android.os.Handler;

import java.util.Objects;

public abstract class DelayedTask {

    /**
     * Volatile so the double-checked locking in getHandler never hands out a handler before it is
     * fully published.
     */
    public static volatile LooperHandler handler;

    public final ServiceHost app;
    public final TaskRunner2 runnable;
    public volatile long scheduledTime;

    public DelayedTask(ServiceHost app) {
        Objects.requireNonNull(app, "null reference");
        this.app = app;

        this.runnable = new TaskRunner2(this, app, 0);
    }

    public abstract void run();

    public final void scheduleDelayed(long time) {
        // Cancelling first ensures at most one pending post of this runnable exists.
        cancelScheduled();

        // A negative delay only cancels and leaves scheduledTime at 0.
        if (time >= 0L) {
            Objects.requireNonNull((WallClock) app.getClock());
            scheduledTime = System.currentTimeMillis();
            // postDelayed returns false when the looper is exiting; that failure is logged
            // together with the requested delay.
            if (!getHandler().postDelayed(runnable, time)) {
                app.getLogger().errors.log("Failed to schedule delayed post. time", time);
            }
        }
    }

    public final void cancelScheduled() {
        scheduledTime = 0L;
        getHandler().removeCallbacks(runnable);
    }

    public final Handler getHandler() {

        if (handler != null) {
            return handler;
        }
        // Locks on the class because the handler is static and shared across all instances.
        synchronized (DelayedTask.class) {
            if (handler == null) {
                handler = new LooperHandler(app.getContext().getMainLooper());
            }
            return handler;
        }
    }
}
