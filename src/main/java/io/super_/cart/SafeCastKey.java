/*
 * Coroutine context key for a subtype E of element type B; it stores a cast function and a base
 * key. When the given base is itself a SafeCastKey, its own baseKey is stored instead, so nested
 * keys do not form a chain.
 */
package io.super_.cart;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;

public abstract class SafeCastKey<B extends CoroutineContext.Element, E extends B> implements CoroutineContext.Key<E> {

    public final CoroutineContext.Key<?> baseKey;
    public final Function1<CoroutineContext.Element, E> safeCast;

    public SafeCastKey(CoroutineContext.Key<B> baseKey2, Function1<? super CoroutineContext.Element, ? extends E> safeCast2) {
        ImageLoader.checkParamNotNull(baseKey2, "baseKey");
        ImageLoader.checkParamNotNull(safeCast2, "safeCast");
        this.safeCast = (Function1<CoroutineContext.Element, E>) (Function1) safeCast2;
        this.baseKey = baseKey2 instanceof SafeCastKey ? ((SafeCastKey) baseKey2).baseKey : baseKey2;
    }
}
