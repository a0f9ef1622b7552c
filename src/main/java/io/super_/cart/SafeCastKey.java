package io.super_.cart;

public abstract class SafeCastKey<B extends ExecutionContext.Element, E extends B> implements ExecutionContext.Key<E> {

    public final ExecutionContext.Key<?> baseKey;
    public final Func1<ExecutionContext.Element, E> safeCast;

    public SafeCastKey(ExecutionContext.Key<B> baseKey2, Func1<? super ExecutionContext.Element, ? extends E> safeCast2) {
        ImageLoader.checkParamNotNull(baseKey2, "baseKey");
        ImageLoader.checkParamNotNull(safeCast2, "safeCast");
        this.safeCast = (Func1<ExecutionContext.Element, E>) (Func1) safeCast2;
        // Nested keys collapse to the root key, so baseKey is never itself a SafeCastKey.
        this.baseKey = baseKey2 instanceof SafeCastKey ? ((SafeCastKey) baseKey2).baseKey : baseKey2;
    }
}
