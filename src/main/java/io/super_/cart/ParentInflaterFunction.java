/*
 * Single-argument function that casts its argument to ViewGroup and passes it to
 * LayoutInflaters.fromParent; a non-ViewGroup argument throws ClassCastException.
 */
package io.super_.cart;

import android.view.ViewGroup;

public final class ParentInflaterFunction extends h71 implements sr0 {
    public static final ParentInflaterFunction INSTANCE = new ParentInflaterFunction();

    public ParentInflaterFunction() {
        super(1);
    }

    @Override
    public final Object invoke(Object viewGroup) {
        return LayoutInflaters.fromParent((ViewGroup) viewGroup, "parent", "from(parent.context)");
    }
}
