/*
 * Resumption object for the suspending InAppInteractorImpl.fetchGeoTargetingInfo. On resume it
 * stores the incoming value in result, marks labelBits, and calls that function again with null as
 * the second argument and this continuation as the third.
 */
package io.super_.cart;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "cloud.mindbox.mobile_sdk.inapp.domain.InAppInteractorImpl", f = "InAppInteractorImpl.kt", l = {54}, m = "fetchGeoTargetingInfo")
public final class FetchGeoTargetingContinuation extends ContinuationImpl2 {
    public InAppInteractorImpl interactor;
    public Object result;
    public int labelBits;
    public final InAppInteractorImpl owner;

    public FetchGeoTargetingContinuation(InAppInteractorImpl owner, Continuation<? super FetchGeoTargetingContinuation> continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks this continuation as resuming, so the state machine in
        // fetchGeoTargetingInfo carries on where it stopped instead of starting over.
        this.labelBits |= Integer.MIN_VALUE;
        return InAppInteractorImpl.fetchGeoTargetingInfo(this.owner, null, this);
    }
}
