/*
 * Stand-in for the Yandex Metrica (AppMetrica) SDK's activation-barrier callback of a throttled task
 * (the wait-finished callback its barrier helper builds), which no Maven registry serves. When the wait
 * ends it marks its ThrottledRunner.ScheduledRunnable as scheduled and runs the task.
 */
package io.super_.cart;

public final class ThrottledTask implements ThrottledRunner.OnWaitFinishedListener {
    public final ThrottledRunner.ScheduledRunnable owner;
    public final Runnable task;

    public ThrottledTask(ThrottledRunner.ScheduledRunnable owner, Runnable task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void onWaitFinished() {
        owner.isScheduled = true;
        task.run();
    }
}
