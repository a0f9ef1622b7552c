package io.super_.cart;

public interface ScopedContinuation<S> extends StateHolder<S> {
    ScopedContinuation<S> copy();

    CoroutineContext getContext();
}
