/*
 * Cast function for a polymorphic coroutine-context key: given a context element, it returns the
 * element as a CoroutineDispatcher when it is one, otherwise null. DispatcherBase.KEY uses the
 * shared instance.
 */
package io.super_.cart;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class KeySelector extends LambdaBase implements OneArgFunction {
    public static final KeySelector instance = new KeySelector();

    public KeySelector() {
        super(1);
    }

    @Override
    public final Object invoke(Object object) {
        CoroutineContext.Element element = (CoroutineContext.Element) object;
        return element instanceof CoroutineDispatcher ? (CoroutineDispatcher) element : null;
    }
}
