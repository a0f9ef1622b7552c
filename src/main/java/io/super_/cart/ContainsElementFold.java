/*
 * Fold step over coroutine context elements that reports whether any element is a
 * ScopedContinuation; once the accumulator is true it stays true, so folding from false gives an
 * any-match result.
 */
package io.super_.cart;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class ContainsElementFold extends LambdaBase implements Function2 {
    public static final ContainsElementFold INSTANCE = new ContainsElementFold();

    public ContainsElementFold() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean found = (Boolean) obj;
        CoroutineContext.Element element = (CoroutineContext.Element) obj2;
        return found || element instanceof ScopedContinuation;
    }
}
