/*
 * Stateless singleton no-argument function whose invoke only returns UnitValue.INSTANCE.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function0;

public final class UnitAction extends LambdaBase implements Function0 {
    public static final UnitAction INSTANCE = new UnitAction();

    public UnitAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }
}
