/*
 * Runnable that logs one error event. It builds an event from the stored name and params with the
 * "_err" and "auto" arguments and the current wall-clock time, then logs it through the
 * measurement service under the same name.
 */
package io.super_.cart;

import com.google.android.gms.common.util.DefaultClock;

import android.os.Bundle;

import java.util.Objects;

public final class ReportErrorTask implements Runnable {
    public final ServiceHolder host;
    public final String eventName;
    public final Bundle params;

    public ReportErrorTask(ServiceHolder host, String eventName, Bundle params) {
        this.host = host;
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public final void run() {
        MeasurementUtils utils = ((MeasurementService) this.host.service).utils();
        String name = this.eventName;
        Bundle bundle = this.params;
        // Requires the service clock to be a non-null DefaultClock, but the timestamp itself comes
        // from System.currentTimeMillis.
        Objects.requireNonNull((DefaultClock) ((MeasurementService) this.host.service).clock());
        EventParcel event = utils.createEvent(name, "_err", bundle, "auto", System.currentTimeMillis(), false);
        MeasurementService service = (MeasurementService) this.host.service;
        // A null event from createEvent stops here with NullPointerException, before anything is
        // logged.
        Objects.requireNonNull(event, "null reference");
        service.logEvent(event, this.eventName);
    }
}
