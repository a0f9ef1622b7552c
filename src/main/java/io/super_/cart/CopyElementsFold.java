/*
 * Fold step that rebuilds a coroutine context element by element, adding a copy of each
 * ScopedContinuation and each other element as it is, so the result does not share those
 * continuation instances with the source.
 */
package io.super_.cart;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class CopyElementsFold extends LambdaBase implements Function2 {
    public static final CopyElementsFold INSTANCE = new CopyElementsFold();

    public CopyElementsFold() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineContext coroutineContext = (CoroutineContext) obj;
        CoroutineContext.Element element = (CoroutineContext.Element) obj2;
        return coroutineContext.plus(element instanceof ScopedContinuation ? ((ScopedContinuation) element).copy() : element);
    }
}
