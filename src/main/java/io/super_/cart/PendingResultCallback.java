/*
 * Completion listener that removes one pending result from its tracker's pendingResults collection
 * when that result finishes, whatever the status, so the tracker stops holding results that have
 * finished.
 */
package io.super_.cart;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class PendingResultCallback implements PendingResult.StatusListener {
    public final PendingResultTracker owner;
    public final BasePendingResult pendingResult;

    public PendingResultCallback(PendingResultTracker owner, BasePendingResult pendingResult) {
        this.owner = owner;
        this.pendingResult = pendingResult;
    }

    @Override
    public final void onComplete(Status status) {
        this.owner.pendingResults.remove(this.pendingResult);
    }
}
