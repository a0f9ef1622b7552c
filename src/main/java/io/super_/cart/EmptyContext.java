/*
 * A coroutine context element that serves as its own key, with a single shared INSTANCE. Lookup,
 * removal and combining follow the standard element rules, so the element is found or removed only
 * by passing INSTANCE as the key.
 */
package io.super_.cart;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class EmptyContext implements CoroutineContext.Element, CoroutineContext.Key<EmptyContext> {
    public static final EmptyContext INSTANCE = new EmptyContext();

    @Override
    public <R> R fold(R r, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        // Folding over a single element invokes operation exactly once, passing the initial value
        // and this element.
        ImageLoader.checkParamNotNull(operation, "operation");
        return operation.invoke(r, this);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    /**
     * Returning this makes INSTANCE both the element and the key it is stored under.
     */
    @Override
    public CoroutineContext.Key<?> getKey() {
        return this;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }
}
