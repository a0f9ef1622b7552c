/*
 * Coroutine context element that stores a state and reads it back for a given context.
 */
package io.super_.cart;

import kotlin.coroutines.CoroutineContext;

public interface StateHolder<S> extends CoroutineContext.Element {
    void setState(Object obj);

    S getState(CoroutineContext context);
}
