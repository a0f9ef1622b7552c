/*
 * Runs one of two deferred jobs, chosen by which constructor built the task. The tracker job
 * closes one exposure of an ad unit: it lowers that unit's open count, and at zero it records how
 * long the unit was exposed. If no other unit is still open, it also records the overall exposure.
 * The consent job applies the bundle's consent values only when the configured app id is empty,
 * and otherwise just logs. Both jobs use the stored timestamp as the current time.
 */
package io.super_.cart;

import androidx.core.util.Preconditions;

import android.os.Bundle;
import android.text.TextUtils;

public final class AdExposureTask implements Runnable {
    /**
     * The tracker constructor sets 0 and the consent constructor sets 1, but run sends every value
     * other than 0 to the consent branch.
     */
    public final int kind;
    public final Object payload;
    public final long timestamp;
    /**
     * The tracker constructor puts the tracker in payload and the ad unit id in target. The
     * consent constructor puts the bundle in payload and the helper in target, so run casts each
     * field according to kind.
     */
    public final Object target;

    public AdExposureTask(AdExposureTracker adExposureTracker, String adUnitId, long timestamp) {
        this.kind = 0;
        this.payload = adExposureTracker;
        this.target = adUnitId;
        this.timestamp = timestamp;
    }

    public AdExposureTask(ConsentHelper consentHelper, Bundle bundle, long timestamp) {
        this.kind = 1;
        this.target = consentHelper;
        this.payload = bundle;
        this.timestamp = timestamp;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AdExposureTracker adExposureTracker = (AdExposureTracker) this.payload;
                String adUnitId = (String) this.target;
                long now = this.timestamp;
                adExposureTracker.checkInitialized();
                Preconditions.checkStringNotEmpty(adUnitId);
                // An id with no count is either unknown or already closed. It skips to the error
                // log, so an extra end call never drives a count below zero.
                Integer count = (Integer) adExposureTracker.counts.getOrDefault(adUnitId, null);
                if (count != null) {
                    EventRecord createRecord = adExposureTracker.app.getEvents().createRecord(false);
                    // For example, a count of 2 becomes 1 and is stored back, leaving the unit
                    // open. A count of 1 becomes 0, which closes the unit.
                    int intValue = count.intValue() - 1;
                    if (intValue == 0) {
                        adExposureTracker.counts.remove(adUnitId);
                        Long startTime = (Long) adExposureTracker.startTimes.getOrDefault(adUnitId, null);
                        if (startTime == null) {
                            adExposureTracker.app.getLogger().error.log("First ad unit exposure time was never set");
                        } else {
                            long longValue = startTime.longValue();
                            adExposureTracker.startTimes.remove(adUnitId);
                            // The duration is end minus start, so a unit started at 1000 and ended
                            // at 4500 records 3500, in the timestamp's own units.
                            adExposureTracker.recordAdUnitExposure(adUnitId, now - longValue, createRecord);
                        }
                        // Overall exposure closes only when the last open ad unit closes, so
                        // overlapping units are measured as one span.
                        if (adExposureTracker.counts.isEmpty()) {
                            long globalStart = adExposureTracker.globalStart;
                            // A globalStart of 0 means it is not set. Resetting it to 0 after
                            // recording lets the next first exposure start a fresh span.
                            if (globalStart == 0) {
                                adExposureTracker.app.getLogger().error.log("First ad exposure time was never set");
                                return;
                            } else {
                                adExposureTracker.recordGlobalExposure(now - globalStart, createRecord);
                                adExposureTracker.globalStart = 0L;
                                return;
                            }
                        }
                        return;
                    }
                    adExposureTracker.counts.put(adUnitId, Integer.valueOf(intValue));
                    return;
                }
                adExposureTracker.app.getLogger().error.log("Call to endAdUnitExposure for unknown ad unit id", adUnitId);
                return;
            default:
                ConsentHelper consentHelper = (ConsentHelper) this.target;
                Bundle bundle = (Bundle) this.payload;
                long consentTimestamp = this.timestamp;
                // Consent values are applied with the argument 0 only when getAppId returns null
                // or an empty string.
                if (TextUtils.isEmpty(consentHelper.app.getConfig().getAppId())) {
                    consentHelper.setConsentValues(bundle, 0, consentTimestamp);
                    return;
                } else {
                    consentHelper.app.getLogger().info.log("Using developer consent only; google app id found");
                    return;
                }
        }
    }
}
