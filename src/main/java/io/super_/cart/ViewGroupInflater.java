package io.super_.cart;

import android.view.ViewGroup;

/**
 * Shared stateless instance that turns a parent ViewGroup into the value from
 * LayoutInflaterHelper.fromParent.
 */
public final class ViewGroupInflater extends LambdaBase implements OneArgFunction {
    public static final ViewGroupInflater INSTANCE = new ViewGroupInflater();

    public ViewGroupInflater() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return LayoutInflaterHelper.fromParent((ViewGroup) obj, "parent", "from(parent.context)");
    }
}
