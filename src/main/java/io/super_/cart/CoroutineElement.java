/*
 * Base for a coroutine context that consists of a single element, identified by the key given at
 * construction. Lookup and key removal go through the library's polymorphic helpers, and plus uses
 * the standard default merge.
 */
package io.super_.cart;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.CoroutineContextImplKt;
import kotlin.jvm.functions.Function2;

public abstract class CoroutineElement implements CoroutineContext.Element {
    public final CoroutineContext.Key<?> key;

    public CoroutineElement(CoroutineContext.Key<?> key) {
        this.key = key;
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        // Delegates to the library's polymorphic lookup instead of a plain key equality check.
        return CoroutineContextImplKt.getPolymorphicElement(this, key);
    }

    @Override
    public final CoroutineContext.Key<?> getKey() {
        return this.key;
    }

    @Override
    public final <R> R fold(R r, Function2<? super R, ? super CoroutineContext.Element, ? extends R> function2) {
        ImageLoader.checkParamNotNull(function2, "operation");
        // As the only element, this is folded exactly once, so the result is operation(r, this).
        return function2.invoke(r, this);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return CoroutineContext.Element.DefaultImpls.plus(this, coroutineContext);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        // Like get, removal goes through the polymorphic helper and not a plain key comparison.
        return CoroutineContextImplKt.minusPolymorphicKey(this, key);
    }
}
