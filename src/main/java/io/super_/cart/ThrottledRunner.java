/*
 * Holds a listener back until a delay has passed since lastRunTime. scheduleDelayed posts a
 * WaitFinishedRunnable to the given executor after only the part of that delay still remaining.
 * ScheduledRunnable pairs a runnable's ThrottledTask with the runner held by ServiceLocator.
 */
package io.super_.cart;

import com.yandex.metrica.core.api.executors.ICommonExecutor;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class ThrottledRunner {
    /**
     * Ten seconds, which is 10000 ms.
     */
    public static final long DEFAULT_DELAY = TimeUnit.SECONDS.toMillis(10);
    public final TimeProvider gate = new TimeProvider();
    public long lastRunTime;

    public interface OnWaitFinishedListener {
        void onWaitFinished();
    }

    public final void scheduleDelayed(long delay, ICommonExecutor executor, OnWaitFinishedListener onWaitFinishedListener) {
        Objects.requireNonNull(gate);
        // The remaining wait is delay minus the time elapsed, never below 0. With delay 10000 ms
        // and the last run 4000 ms ago, it waits 6000 ms. With the last run 12000 ms ago, it waits
        // 0 ms.
        executor.executeDelayed(new WaitFinishedRunnable(onWaitFinishedListener), Math.max(delay - (System.currentTimeMillis() - this.lastRunTime), 0));
    }

    public static final class ScheduledRunnable {
        public boolean isScheduled;
        public final ThrottledTask handler;
        public final ThrottledRunner owner;

        public ScheduledRunnable(Runnable runnable) {
            // The owner is the runner already held by the service locator; no new runner is made.
            ThrottledRunner runner = ServiceLocator.instance.throttledRunner;
            isScheduled = false;
            this.handler = new ThrottledTask(this, runnable);
            this.owner = runner;
        }
    }
}
