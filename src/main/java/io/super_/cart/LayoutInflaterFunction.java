/*
 * Shared stateless function that takes a parent ViewGroup and passes it to
 * InflaterHelper.fromParent, returning that result.
 */
package io.super_.cart;

import android.view.ViewGroup;

public final class LayoutInflaterFunction extends LambdaBase implements OneArgFunction {
    public static final LayoutInflaterFunction INSTANCE = new LayoutInflaterFunction();

    @Override
    public final Object invoke(Object o) {
        return InflaterHelper.fromParent((ViewGroup) o, "parent", "from(parent.context)");
    }

    public LayoutInflaterFunction() {
        super(1);
    }
}
