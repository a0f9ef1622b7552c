/*
 * Suspension state for CartProcessor.onSyncCompleted: the fields keep the processor, cart, sync
 * data, last result and resume label between steps.
 */
package io.super_.cart;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

/**
 * CONTINUATION CLASS FOR SUSPEND FUNCTION: onSyncCompleted
 * Used internally by Kotlin coroutines for suspend function state machine.
 */
@DebugMetadata(c = "ru.sysavik.cosmetic.feature.cart.core.domain.CartProcessor", f = "CartProcessor.kt", l = 317, m = "onSyncCompleted")
public final class OnSyncCompletedContinuation extends ContinuationImpl {
    public CartProcessor cartProcessor;
    public Cart cart;
    public CartDiff syncData;
    public Object result;
    public int label;
    public final CartProcessor outer;

    public OnSyncCompletedContinuation(CartProcessor cartProcessor, Continuation<? super OnSyncCompletedContinuation> continuation) {
        super((Continuation) continuation);
        this.outer = cartProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks a resumption, letting onSyncCompleted tell this
        // continuation apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        // Re-enters onSyncCompleted with a null second argument and this continuation, and returns
        // its result unchanged.
        return CartProcessor.onSyncCompleted(this.outer, null, this);
    }
}
