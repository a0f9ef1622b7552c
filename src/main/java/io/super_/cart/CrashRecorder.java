package io.super_.cart;

/** The crash reporting entry point (FirebaseCrashlytics): records non-fatal exceptions through its core. */
public final class CrashRecorder {

    public final CrashCore core;

    public CrashRecorder(CrashCore core) {
        this.core = core;
    }

    /** The exception is written on the controller's worker, stamped with the time since the core started. */
    public void recordException(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        long timestamp = System.currentTimeMillis() - core.startTime;
        Thread thread = Thread.currentThread();
        core.controller.worker.submit(() -> core.controller.writeNonFatal(timestamp, thread, throwable));
    }
}
