/*
 * A StateHolder that can copy itself and exposes the coroutine context it runs in.
 */
package io.super_.cart;

import kotlin.coroutines.CoroutineContext;

public interface ScopedContinuation<S> extends StateHolder<S> {
    ScopedContinuation<S> copy();

    CoroutineContext getContext();
}
