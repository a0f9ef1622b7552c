package io.super_.cart;

/**
 * Shared no-argument function that does nothing and returns UnitValue.INSTANCE.
 */
public final class UnitFunction0 extends LambdaBase implements NoArgFunction {
    public static final UnitFunction0 INSTANCE = new UnitFunction0();

    public UnitFunction0() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }
}
