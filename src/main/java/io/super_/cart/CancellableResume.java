/*
 * Records a cancelled continuation as an exceptional completion, and carries a resumed flag that
 * is changed atomically through a static field updater.
 */
package io.super_.cart;

import kotlinx.coroutines.CompletedExceptionally;

import kotlin.coroutines.Continuation;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class CancellableResume extends CompletedExceptionally {
    public static final AtomicIntegerFieldUpdater RESUMED_UPDATER =
            AtomicIntegerFieldUpdater.newUpdater(CancellableResume.class, "_resumed");

    // Accessed through RESUMED_UPDATER.
    private volatile int _resumed = 0;

    public CancellableResume(Continuation<?> continuation, Throwable cause, boolean handled) {
        // A null cause is replaced by a CancellationException naming the continuation, so the
        // stored cause is never null.
        super(cause == null
                ? new CancellationException("Continuation " + continuation + " was cancelled normally")
                : cause, handled);
    }
}
