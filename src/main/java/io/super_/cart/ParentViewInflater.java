/*
 * Same mapping as ParentBinderFactory, from a parent ViewGroup to the result of
 * InflaterUtils.fromParent, kept as its own shared instance.
 */
package io.super_.cart;


import android.view.ViewGroup;

public final class ParentViewInflater extends LambdaBase implements OneArgFunction {
    public static final ParentViewInflater instance = new ParentViewInflater();

    public ParentViewInflater() {
        super(1);
    }

    @Override
    public final Object invoke(Object p0) {
        return InflaterUtils.fromParent((ViewGroup) p0, "parent", "from(parent.context)");
    }
}
