/*
 * Deferred scheduling step. When provide() runs, it asks the scheduler's backend to schedule the
 * stored transport context at the scheduler clock's current time plus delayMillis, then returns
 * null.
 */
package io.super_.cart;

public final class ChaCha20Provider implements Evaluator.Provider {
    public final TaskScheduler scheduler;
    public final TransportContext task;
    public final long delayMillis;

    public ChaCha20Provider(TaskScheduler taskScheduler, TransportContext transportContext, long delayMillis) {
        this.scheduler = taskScheduler;
        this.task = transportContext;
        this.delayMillis = delayMillis;
    }

    @Override
    public final Object provide() {
        TaskScheduler taskScheduler = this.scheduler;
        TransportContext transportContext = this.task;
        long delay = this.delayMillis;
        // The scheduled time is absolute: with now at 1000 and a delay of 500, the context is
        // scheduled for 1500.
        taskScheduler.backend.schedule(transportContext, taskScheduler.clock.now() + delay);
        return null;
    }
}
