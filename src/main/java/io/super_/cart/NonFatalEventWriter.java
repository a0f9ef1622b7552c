/*
 * Runnable that persists one non-fatal throwable for the controller's current session, using the
 * thread and millisecond timestamp captured at construction.
 */
package io.super_.cart;

import android.util.Log;

import java.util.Objects;

public final class NonFatalEventWriter implements Runnable {
    public final CrashReportController controller;
    public final long timestamp;
    public final Throwable throwable;
    public final Thread thread;

    public NonFatalEventWriter(CrashReportController controller, long timestamp, Throwable throwable, Thread thread) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.throwable = throwable;
        this.thread = thread;
    }

    @Override
    public final void run() {
        // Nothing is written while a crash is being handled.
        if (!controller.isCrashInProgress()) {
            // Integer division truncates, so 12,345 ms becomes 12 s.
            long timestampSeconds = timestamp / 1000;
            String sessionId = this.controller.currentSessionId();
            // With no open session, the event is dropped after a warning.
            if (sessionId == null) {
                Log.w("FirebaseCrashlytics", "Tried to write a non-fatal exception while no session was open.", null);
                return;
            }
            EventPersister persister = this.controller.eventPersister;
            Objects.requireNonNull(persister);
            String message = "Persisting non-fatal event for session " + sessionId;
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", message, null);
            }
            // Stored under the type string error, with the final flag false.
            persister.persistEvent(this.throwable, this.thread, sessionId, "error", timestampSeconds, false);
        }
    }
}
