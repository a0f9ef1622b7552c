package io.super_.cart;

import java.util.ArrayList;

public final class RequestLimiter {

    public EventBundle bundle;

    public final ConfigProvider config;

    public ArrayList requests;
    public ArrayList timestamps;
    public long totalCost;

    public RequestLimiter(ConfigProvider config) {
        this.config = config;
    }

    /**
     * Adds the event to the batch; returns <code>true</code> while more events may still be added.
     */
    public final boolean tryAcquire(long ts, QueuedEvent request) {
        // Both lists are created lazily on the first call.
        if (this.requests == null) {
            this.requests = new ArrayList();
        }

        if (this.timestamps == null) {
            this.timestamps = new ArrayList();
        }
        if (!requests.isEmpty()) {
            // Only events from the same hour go into one batch
            var diffHours = ((QueuedEvent) requests.get(0)).getTimestampMillis() / 1000L / 60L / 60L !=
                            request.getTimestampMillis() / 1000L / 60L / 60L;
            if (diffHours) return false;
        }

        var costWithCurrent = totalCost + request.getSize();
        config.getConfig();
        var limit = ((Integer) MeasurementFlags.maxBatchSize.get(null)).intValue();
        // Uses >=, so reaching the limit exactly is rejected; a negative limit counts as 0.
        if (costWithCurrent >= Math.max(0, limit)) return false;
        // State changes only after acceptance; a rejected event leaves totals untouched.
        totalCost = costWithCurrent;
        requests.add(request);
        timestamps.add(Long.valueOf(ts));
        var totalRequests = requests.size();
        config.getConfig();
        var totalLimit = ((Integer) MeasurementFlags.maxBatchEvents.get(null)).intValue();
        // With limit 3, the third event is kept but returns false.
        return totalRequests < Math.max(1, totalLimit);
    }
}
