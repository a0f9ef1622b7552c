/*
 * A CoroutineContext that keeps a Throwable next to another context. It hands get, fold, plus and
 * minusKey straight to that wrapped context, so the exception rides along without changing lookups
 * or combining.
 */
package io.super_.cart;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class CombinedContext implements CoroutineContext {
    public final Throwable exception;
    public final CoroutineContext next;

    public CombinedContext(Throwable exception, CoroutineContext coroutineContext) {
        this.exception = exception;
        this.next = coroutineContext;
    }

    @Override
    public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return this.next.get(key);
    }

    @Override
    public final <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> function2) {
        return this.next.fold(initial, function2);
    }

    /**
     * The wrapped context's result is returned as is, so the context that plus builds no longer
     * carries the exception.
     */
    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return this.next.plus(coroutineContext);
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return this.next.minusKey(key);
    }
}
