/*
 * Forwards analytics events to the analytics client's service. Each event with a non-null origin
 * and a name outside the excluded set is packed into a Bundle with its name, timestamp and
 * parameters, then passed to the service's log call with the constant 3.
 */
package io.super_.cart;

import android.os.Bundle;

/**
 * Listener for all incoming analytics events
 */
public final class AnalyticsEventListener implements EventSource.Listener {
    public final AnalyticsClient analytics;

    public AnalyticsEventListener(AnalyticsClient analytics) {
        this.analytics = analytics;
    }

    @Override
    public final void onEvent(String origin, String name, Bundle params, long timestampInMillis) {
        // Events with a null origin or an excluded name are dropped before any Bundle is built.
        if (origin == null || EventFilter.EXCLUDED.contains(name)) return;

        Bundle data = new Bundle();
        data.putString("name", name);
        data.putLong("timestampInMillis", timestampInMillis);
        data.putBundle("params", params);

        ((AnalyticsService)analytics.service).log(3, data);
    }
}
