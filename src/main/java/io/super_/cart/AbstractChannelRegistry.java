/*
 * Abstract base for channel types that leaves completeWith to subclasses, always reports success
 * for offers, and by default supplies no undelivered-element handler.
 */
package io.super_.cart;

import kotlin.coroutines.Continuation;

public abstract class AbstractChannelRegistry<E> extends BaseChannel implements ChannelApi<E> {
    public abstract void completeWith(Continuation<?> continuation);

    @Override
    public final Object getOfferResult() {
        return AndroidUtils.OFFER_SUCCESS;
    }

    /**
     * Returns null by default, meaning no callback is supplied; subclasses override it to supply a
     * handler for a given element.
     */
    public OneArgFunction<Throwable, UnitValue> onUndeliveredElement(E e) {
        return null;
    }
}
