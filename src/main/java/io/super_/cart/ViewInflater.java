/*
 * Shared one-argument function that takes a parent ViewGroup and returns the binding that
 * BindingInflater.inflate produces for it.
 */
package io.super_.cart;

import android.view.ViewGroup;

public final class ViewInflater extends LambdaBase implements OneArgFunction {
    public static final ViewInflater INSTANCE = new ViewInflater();

    @Override
    public final Object invoke(Object obj) {
        return BindingInflater.inflate((ViewGroup) obj, "parent", "from(parent.context)");
    }

    public ViewInflater() {
        super(1);
    }
}
