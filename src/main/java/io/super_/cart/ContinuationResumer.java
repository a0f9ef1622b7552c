/*
 * Cancellation handler that derives a throwable from the job through the continuation's wrapCause.
 * If the continuation is no longer active, or its dispatched delegate refuses tryCancel, the
 * handler resumes the continuation with that throwable and dispatches the resume.
 */
package io.super_.cart;

import kotlinx.coroutines.CancelHandler;

public final class ContinuationResumer extends CancelHandler {

    public final ResumableContinuation<?> continuation;

    public ContinuationResumer(ResumableContinuation<?> continuation) {
        this.continuation = continuation;
    }

    @Override
    public final Object invoke(Object cause) {
        handleThrowable((Throwable) cause);
        return UnitValue.INSTANCE;
    }

    @Override
    public final void handleThrowable(Throwable cause) {
        Throwable throwable = continuation.wrapCause(getJob());

        if (!continuation.isActive() || !((DispatchedDelegate) continuation.delegate).tryCancel(throwable)) {
            continuation.resumeWithException(throwable);
            continuation.dispatchResume();
        }
    }
}
