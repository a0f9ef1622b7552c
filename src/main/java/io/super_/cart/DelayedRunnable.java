/*
 * Runs one of two delayed jobs chosen by kind. Kind 0 records engagement for an EngagementTracker
 * and stores the current elapsed time in the measurement preferences; any other kind cancels an
 * UploadRunner and then starts its upload again.
 */
package io.super_.cart;

import android.os.SystemClock;

import java.util.Objects;

public final class DelayedRunnable extends DelayedTask {
    /**
     * 0 selects the engagement job and every other value the upload job; target must match, or the
     * cast in run throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public DelayedRunnable(Object target, TaskHost host, int kind) {
        super(host);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                EngagementTracker tracker = (EngagementTracker) this.target;
                // Must run on the service's worker thread, and this check comes before any state
                // is touched.
                tracker.service.checkOnWorkerThread();
                Objects.requireNonNull(tracker.service.host.clock);
                tracker.recordEngagement(false, false, SystemClock.elapsedRealtime());
                MeasurementPreferences preferences = tracker.service.host.preferences();
                Objects.requireNonNull(tracker.service.host.clock);
                // Elapsed time is read a second time here, so the stored time can be slightly
                // later than the recorded engagement time.
                preferences.recordTime(SystemClock.elapsedRealtime());
                return;
            default:
                ((UploadRunner) this.target).cancel();
                ((UploadRunner) this.target).app.logger().verbose.log("Starting upload from DelayedRunnable");
                ((UploadRunner) this.target).uploader.startUpload();
                return;
        }
    }
}
