/*
 * Service task with two modes chosen by the constructor used. The client constructor fetches the
 * cached app instance id into a BundleCallback. The ActivityCallbacks constructor reports an
 * activity as resumed. source and payload hold different types per mode, and run and fail cast
 * them by kind.
 */
package io.super_.cart;

import android.app.Activity;

import java.util.Objects;

public final class MeasurementTask extends ServiceTask {
    public final Object payload;
    public final Object source;
    // 0: fetch the cached app instance id, 1: report a resumed activity.
    public final int kind;

    public MeasurementTask(ActivityCallbacks callbacks, Activity activity) {
        super(callbacks.client, true);
        kind = 1;
        this.source = callbacks;
        this.payload = activity;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Mode 0: source is the MeasurementClient, whose service must be non-null at run
                // time.
                MeasurementService service = ((MeasurementClient) source).service;
                Objects.requireNonNull(service, "null reference");
                service.getCachedAppInstanceId((BundleCallback) payload);
                break;
            }
            default: {
                MeasurementService service2 = ((ActivityCallbacks) source).client.service;
                Objects.requireNonNull(service2, "null reference");
                // The activity is wrapped before the call; timestamp is inherited from
                // ServiceTask.
                service2.onActivityResumed(new WrappedObject<>((Activity) payload), timestamp);
                break;
            }
        }
    }


    public MeasurementTask(MeasurementClient client, BundleCallback callback) {
        super(client, true);
        kind = 0;
        this.source = client;
        this.payload = callback;
    }

    @Override
    public final void fail() {
        // Only mode 0 reacts to failure, by passing null to its callback. Mode 1 does nothing.
        switch (kind) {
            case 0: {
                ((BundleCallback) this.payload).onResult(null);
            }
            default: break;
        }
    }
}
