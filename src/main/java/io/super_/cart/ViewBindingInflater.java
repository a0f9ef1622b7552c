/*
 * Function that takes a parent ViewGroup and returns LayoutInflaters.fromParent for it, passing
 * two label strings along with it.
 */
package io.super_.cart;

import android.view.ViewGroup;

public final class ViewBindingInflater extends LambdaBase implements OneArgFunction {

    public static final ViewBindingInflater INSTANCE = new ViewBindingInflater();

    public ViewBindingInflater() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return LayoutInflaters.fromParent((ViewGroup) obj, "parent", "from(parent.context)");
    }
}
