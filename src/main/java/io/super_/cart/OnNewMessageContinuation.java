/*
 * Holds the suspended state of the cart processor's onNewMessage coroutine, including the last
 * result and labelBits. Resuming re-enters processMessage with this object as continuation and
 * null in place of the message.
 */
package io.super_.cart;

import kotlin.coroutines.Continuation;

@ContinuationMetadata(c = "ru.sysavik.cosmetic.feature.cart.core.domain.CartProcessor", f = "CartProcessor.kt", l = {167, 177, 192, 193, 200, 208, 211, 216, 226, 230, 242, 243, 259, 260}, m = "onNewMessage")
public final class OnNewMessageContinuation extends ContinuationImpl2 {
    public Object cart;
    public Object message;
    public Object result;
    public int labelBits;

    public final CartProcessor processor;

    public OnNewMessageContinuation(CartProcessor cartProcessor, Continuation<? super OnNewMessageContinuation> continuation) {
        super((Continuation) continuation);
        this.processor = cartProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of labelBits before re-entering, leaving the lower bits untouched.
        this.labelBits |= Integer.MIN_VALUE;
        return CartProcessor.processMessage(this.processor, null, this);
    }
}
