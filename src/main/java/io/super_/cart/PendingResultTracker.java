package io.super_.cart;

import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

/** The pending results still waiting for their status; PendingResultCallback removes each one when it completes. */
public final class PendingResultTracker {
    public final Map<BasePendingResult, Boolean> pendingResults = Collections.synchronizedMap(new WeakHashMap<>());
}
