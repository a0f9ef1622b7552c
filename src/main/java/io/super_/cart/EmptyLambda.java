/*
 * Shared no-argument function with arity 0 that does nothing and returns UnitValue.INSTANCE.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function0;

public final class EmptyLambda extends LambdaBase implements Function0 {
    public static final EmptyLambda INSTANCE = new EmptyLambda();

    public EmptyLambda() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }
}
