/*
 * Runnable that schedules one transport event. It finds the backend registered under the target's
 * backend name, converts the event with it, stores the result through the scheduler's guard, and
 * reports the outcome to the error callback.
 */
package io.super_.cart;

import java.util.Objects;

public final class ScheduleEventTask implements Runnable {
    public final TransportTarget request;
    public final EventScheduler runtime;
    public final ErrorCallback callback;
    public final TransportEvent event;

    public ScheduleEventTask(EventScheduler scheduler, TransportTarget target, ErrorCallback errorCallback, TransportEvent transportEvent) {
        this.runtime = scheduler;
        this.request = target;
        this.callback = errorCallback;
        this.event = transportEvent;
    }

    @Override
    public final void run() {
        EventScheduler scheduler = this.runtime;
        TransportTarget target = this.request;
        ErrorCallback errorCallback = this.callback;
        TransportEvent transportEvent = this.event;
        // A null scheduler throws before the try, so the callback is not told.
        Objects.requireNonNull(scheduler);
        try {
            Backend backend = scheduler.backendRegistry.get(target.backendName());
            // An unregistered backend name is logged and reported as an IllegalArgumentException,
            // and nothing is stored.
            if (backend == null) {
                String format = String.format("Transport backend '%s' is not registered", target.backendName());
                EventScheduler.LOGGER.warning(format);
                errorCallback.onError(new IllegalArgumentException(format));
                return;
            }
            TransportEvent convertResponse = backend.convertResponse(transportEvent);
            scheduler.guard.runCriticalSection(new StoreEventTask(scheduler, target, convertResponse));
            // Null signals success to the callback.
            errorCallback.onError(null);
        } catch (Exception e) {
            EventScheduler.LOGGER.warning(StringBuilders.create("Error scheduling event ").append(e.getMessage()).toString());
            errorCallback.onError(e);
        }
    }
}
