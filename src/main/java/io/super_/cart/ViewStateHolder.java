package io.super_.cart;

import kotlin.coroutines.CoroutineContext;

/**
 * Requires implementors to expose a Kotlin CoroutineContext through one getter.
 */
public interface ViewStateHolder {
    CoroutineContext getCoroutineContext();
}
