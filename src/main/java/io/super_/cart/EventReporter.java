/*
 * Keeps the last reported event and its time in persisted preferences and says whether a new
 * report is due. reportEvent turns a name and a Bundle into a path-and-query string, stores it,
 * then stamps the current time. hasReported and isDue read that time back against an interval from
 * the manager's config.
 */
package io.super_.cart;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Objects;

public final class EventReporter {
    public final MeasurementManager manager;

    public EventReporter(MeasurementManager measurementManager) {
        this.manager = measurementManager;
    }

    /**
     * A stored time of 0 means nothing was ever reported.
     */
    public final boolean hasReported() {
        return this.manager.getPreferences().lastEventTime.getValue() > 0L;
    }

    public final boolean isDue() {
        if (!hasReported()) {
            return false;
        }
        Objects.requireNonNull(this.manager.clock);
        // The gap must be strictly greater: last at 1000, now 5000 and an interval of 4000 gives
        // false.
        return System.currentTimeMillis() - this.manager.getPreferences().lastEventTime.getValue() > this.manager.config.getLong(null, MeasurementSettings.EVENT_REPORT_INTERVAL);
    }

    public final void reportEvent(String name, Bundle params) {
        String str;
        this.manager.getScheduler().checkOnWorkerThread();
        if (this.manager.isReportingDisabled()) {
            return;
        }
        // Empty params skip saving entirely, so neither the stored string nor the time changes.
        if (params.isEmpty()) {
            str = null;
        } else {
            if (name.isEmpty()) {
                name = "auto";
            }
            // Event name as path, parameters as query string
            Uri.Builder builder = new Uri.Builder();
            builder.path(name);
            for (String str2 : params.keySet()) {
                builder.appendQueryParameter(str2, params.getString(str2));
            }
            str = builder.build().toString();
        }
        if (TextUtils.isEmpty(str)) {
            return;
        }
        this.manager.getPreferences().lastEventParams.setValue(str);
        PersistedLong persistedLong = this.manager.getPreferences().lastEventTime;
        Objects.requireNonNull(this.manager.clock);
        persistedLong.setValue(System.currentTimeMillis());
    }
}
