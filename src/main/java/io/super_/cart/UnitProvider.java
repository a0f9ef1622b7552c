/*
 * Stateless zero-argument Kotlin lambda that returns Unit; the static block creates its single
 * INSTANCE.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class UnitProvider extends Lambda implements Function0 {
    public static final UnitProvider INSTANCE;

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }

    public UnitProvider() {
        super(0);
    }

    static {
        INSTANCE = new UnitProvider();
    }
}
