/*
 * Coroutine context element that carries no data and is identified by the single shared KEY, so it
 * can be added to a context and later found or removed by that key.
 */
package io.super_.cart;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContextElement implements CoroutineContext.Element {

    /**
     * Every instance reports this one key, so a context holds at most one ContextElement and
     * adding another replaces it.
     */
    public static final ElementKey KEY = new ElementKey();

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.DefaultImpls.get(this, key);
    }

    @Override
    public final CoroutineContext.Key<ContextElement> getKey() {
        return KEY;
    }

    /**
     * Runs operation exactly once, as for a one-element context.
     */
    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        ImageLoader.checkParamNotNull(operation, "operation");
        return operation.invoke(initial, this);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return CoroutineContext.Element.DefaultImpls.plus(this, context);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.DefaultImpls.minusKey(this, key);
    }

    public static final class ElementKey implements CoroutineContext.Key<ContextElement> {}
}
