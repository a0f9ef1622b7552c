/*
 * A request that never retries and completes with the nested "data" bundle taken from its result.
 */
package io.super_.cart;

import android.os.Bundle;

public final class BundleDataTask extends PendingRequest<Bundle> {
    @Override
    public final boolean shouldRetry() {
        return false;
    }

    public BundleDataTask(int requestId, Bundle bundle) {
        super(requestId, 1, bundle);
    }

    @Override
    public final void handleResult(Bundle bundle) {
        bundle = bundle.getBundle("data");
        // A result with no "data" bundle completes with Bundle.EMPTY instead, so complete never
        // receives null.
        if (bundle == null) {
            bundle = Bundle.EMPTY;
        }
        complete(bundle);
    }
}
