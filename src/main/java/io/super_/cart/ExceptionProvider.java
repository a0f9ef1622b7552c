/*
 * Wraps a fixed network client exception in a zero-argument Kotlin function, so each invoke hands
 * back that same exception object.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function0;

import ru.sysavik.cosmetic.base.network.NetworkClientException;

/** Represent exception provider */
@SuppressWarnings("NullableProblems")
public final class ExceptionProvider extends LambdaBase implements Function0 {

    public final NetworkClientException exception;

    public ExceptionProvider(NetworkClientException exception) {
        // The arity of zero matches Function0's no-argument invoke.
        super(0);
        this.exception = exception;
    }

    @Override
    public final Object invoke() {
        return this.exception;
    }
}
