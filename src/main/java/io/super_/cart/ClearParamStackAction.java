/*
 * Singleton no-argument function that returns a fixed log-style message about clearing the
 * parameter stack.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function0;

public final class ClearParamStackAction extends LambdaBase implements Function0 {

    public static final ClearParamStackAction INSTANCE = new ClearParamStackAction();

    public ClearParamStackAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "| clear parameter stack";
    }
}
