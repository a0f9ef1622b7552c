package io.super_.cart;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

/**
 * Base for a single context element identified by key. Lookup, merging and removal are left to the
 * shared context helpers.
 */
public abstract class CoroutineElement implements CoroutineContext.Element {
    public final CoroutineContext.Key<?> key;

    public CoroutineElement(CoroutineContext.Key<?> key) {
        this.key = key;
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return CoroutineContext.Element.Companion.getPolymorphicElement(this, key);
    }

    @Override
    public final CoroutineContext.Key<?> getKey() {
        return this.key;
    }

    @Override
    public final <R> R fold(R r, Function2<? super R, ? super CoroutineContext.Element, ? extends R> function2) {
        ImageLoader.checkParamNotNull(function2, "operation");
        return function2.invoke(r, this);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return CoroutineContext.Element.Companion.addContext(this, coroutineContext);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CoroutineContext.Element.Companion.removeKey(this, key);
    }
}
