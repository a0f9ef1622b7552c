/*
 * Shared one-argument function that casts its argument to ViewGroup and passes it to
 * InflaterUtils.fromParent with "parent" and "from(parent.context)".
 */
package io.super_.cart;

import android.view.ViewGroup;

public final class ParentInflateFunction extends LambdaBase implements OneArgFunction {
    public static final ParentInflateFunction INSTANCE = new ParentInflateFunction();

    public ParentInflateFunction() {
        super(1);
    }

    public final Object invoke(Object p1) {
        // An argument that is not a ViewGroup fails this cast with ClassCastException.
        return InflaterUtils.fromParent((ViewGroup) p1, "parent", "from(parent.context)");
    }
}
