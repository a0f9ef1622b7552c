/*
 * A Runnable that carries one of two measurement jobs, chosen by the constructor used. Mode 0
 * queues a ConfigFetchTask with the host's app metadata, and mode 1 queues a BundleTask for a
 * response callback. The untyped fields target, payload and extra are cast back in run according
 * to mode, so each constructor's field layout must match its branch.
 */
package io.super_.cart;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class ServiceTask implements Runnable {
    public final String key;
    public final Object payload;
    public final int mode;
    public final Object extra, target;

    public ServiceTask(final MeasurementHost measurementHost, final AtomicReference atomicReference, final String string, final String string2) {
        this.mode = 0;
        this.target = measurementHost;
        this.payload = atomicReference;
        this.key = string;
        this.extra = string2;
    }

    public ServiceTask(final AppMeasurementDynamiteService appMeasurementDynamiteService, final ResponseCallback responseCallback, final RequestData requestData, final String string) {
        this.mode = 1;
        this.target = appMeasurementDynamiteService;
        this.payload = responseCallback;
        this.extra = requestData;
        this.key = string;
    }

    @Override
    public final void run() {
        // mode is fixed at construction. Anything other than 0 runs the default branch, which
        // expects the second constructor's field types.
        switch (this.mode) {
            case 0: {
                final MeasurementHost measurementHost = (MeasurementHost)this.target;
                final AtomicReference payload = (AtomicReference)this.payload;
                final String key = this.key;
                final String extra = (String)this.extra;
                final MeasurementService service = measurementHost.runtime.getMeasurementService();
                service.checkOnWorkerThread();
                service.checkInitialized();
                // getAppMetadata(false) is read at run time and handed to the task together with
                // the reference and both strings.
                service.runOrQueue(new ConfigFetchTask(service, payload, key, extra, service.getAppMetadata(false)));
                return;
            }
            default: {
                final AppMeasurementDynamiteService appMeasurementDynamiteService = (AppMeasurementDynamiteService)this.target;
                final ResponseCallback responseCallback = (ResponseCallback)this.payload;
                final RequestData requestData = (RequestData)this.extra;
                final String key2 = this.key;
                final MeasurementService service = appMeasurementDynamiteService.a.getMeasurementService();
                service.checkOnWorkerThread();
                service.checkInitialized();
                final MeasurementUtils utils = service.runtime.getUtils();
                Objects.requireNonNull(utils);
                // A nonzero status from AvailabilityChecker skips bundling. The warning is logged
                // and the callback still receives an empty byte array, so the caller gets an
                // answer either way.
                if (AvailabilityChecker.INSTANCE.getAvailabilityStatus(utils.runtime.context, 12451000) != 0) {
                    service.runtime.getLogger().warn.log("Not bundling data. Service unavailable or out of date");
                    service.runtime.getUtils().deliverBytes(responseCallback, new byte[0]);
                    return;
                }
                // Reached only when the status is 0. The BundleTask carries the request data, the
                // key and the callback.
                service.runOrQueue(new BundleTask(service, requestData, key2, responseCallback));
            }
        }
    }
}
