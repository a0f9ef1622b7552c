/*
 * Zero-argument callable that reports a visit. When an SDK configuration with an endpoint id is
 * present, it packs the device time zone, endpoint id, app version and device id into visit data
 * and hands a sender to the exception handler. It returns the unit value when the sender was
 * handed off and null when the configuration or endpoint id is missing, so callers can tell
 * whether anything was dispatched.
 */
package io.super_.cart;

import android.content.Context;

import cloud.mindbox.mobile_sdk.models.Configuration;

import java.util.TimeZone;

public final class DeviceInfoSender extends ArityLambda implements Func0 {
    public final Context context;
    public final String appVersion;
    public final String deviceId;

    public DeviceInfoSender(Context context, String appVersion, String deviceId) {
        super(0);
        this.context = context;
        this.appVersion = appVersion;
        this.deviceId = deviceId;
    }

    public Object invoke() {
        Object result;
        Configuration mindboxConfiguration = ConfigRepository.INSTANCE.getConfiguration();
        if (mindboxConfiguration != null) {
            String endpointId = mindboxConfiguration.getEndpointId();
            if (endpointId != null) {
                Context context = this.context;
                String appVersion = this.appVersion;
                String deviceId = this.deviceId;
                // Uses the application context, which lives for the whole process, instead of the
                // passed context.
                Context applicationContext = context.getApplicationContext();
                // The time zone id is read from the device default at call time, not at
                // construction.
                String timeZoneId = TimeZone.getDefault().getID();
                ImageLoader.checkNotNullWithSuffix(timeZoneId, "getDefault().id");
                TrackVisitData visitData = new TrackVisitData(timeZoneId, endpointId, appVersion, deviceId);
                TrackVisitHandler handler = TrackVisitHandler.INSTANCE;
                ImageLoader.checkNotNullWithSuffix(applicationContext, "applicationContext");
                MindboxExceptionHandler.INSTANCE.execute(new VisitSender(applicationContext, visitData));
                result = UnitValue.INSTANCE;
                return result;
            }
        }

        result = null;
        return result;
    }
}
