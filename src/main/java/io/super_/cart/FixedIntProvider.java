/*
 * Zero-argument function that wraps its stored number in a Screen.Brand on every call, so a stored
 * 7 yields Screen.Brand(7).
 */
package io.super_.cart;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;

public final class FixedIntProvider extends FunctionReference implements Function0 {
    public final Integer value;

    @Override
    public final Object invoke() {
        Integer boxed = this.value;
        ImageLoader.checkNotNullValue(boxed);
        int i = boxed;
        return new Screen.Brand(i);
    }

    public FixedIntProvider(Integer value) {
        super(0);
        this.value = value;
    }
}
