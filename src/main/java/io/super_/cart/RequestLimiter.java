/*
 * Fills one batch of events and their timestamps until a cost limit, a count limit or an hour
 * boundary stops it, keeping the running cost in totalCost.
 */
package io.super_.cart;

import com.google.android.gms.internal.measurement.zzft;
import com.google.android.gms.internal.measurement.zzgd;
import com.google.android.gms.measurement.internal.zzeg;
import com.google.android.gms.measurement.internal.zzlh;

import java.util.ArrayList;

public final class RequestLimiter {

    public zzgd bundle;

    public final zzlh config;

    public ArrayList requests;
    public ArrayList timestamps;
    public long totalCost;

    public RequestLimiter(zzlh config) {
        this.config = config;
    }

    /**
     * Adds the event to the batch; returns <code>true</code> while more events may still be added.
     */
    public final boolean tryAcquire(long ts, zzft request) {
        // The lists are created on first use, so a fresh limiter needs no setup.
        if (this.requests == null) {
            this.requests = new ArrayList();
        }

        if (this.timestamps == null) {
            this.timestamps = new ArrayList();
        }
        if (!requests.isEmpty()) {
            // Only events from the same hour go into one batch
            var diffHours = ((zzft) requests.get(0)).zzd() / 1000L / 60L / 60L !=
                            request.zzd() / 1000L / 60L / 60L;
            if (diffHours) return false;
        }

        var costWithCurrent = totalCost + request.zzbz();
        config.zzg();
        var limit = ((Integer) zzeg.zzi.zza(null)).intValue();
        // A request that would reach the limit is refused and no state changes; a limit of zero or
        // less refuses every request of non-negative cost. Example: totalCost 90 plus a request
        // costing 15 gives 105, which a limit of 100 refuses.
        if (costWithCurrent >= Math.max(0, limit)) return false;
        totalCost = costWithCurrent;
        requests.add(request);
        timestamps.add(Long.valueOf(ts));
        var totalRequests = requests.size();
        config.zzg();
        var totalLimit = ((Integer) zzeg.zzj.zza(null)).intValue();
        // The count limit is at least 1; with a limit of 3, the third accepted event returns
        // false.
        return totalRequests < Math.max(1, totalLimit);
    }
}
