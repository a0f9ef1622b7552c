/*
 * Shared one-argument function with the same body as ParentInflateFunction: it casts its argument
 * to ViewGroup and passes it to InflaterUtils.fromParent with "parent" and "from(parent.context)".
 */
package io.super_.cart;

import android.view.ViewGroup;

public final class ViewGroupInflateFunction extends LambdaBase implements OneArgFunction {
    public static final ViewGroupInflateFunction INSTANCE = new ViewGroupInflateFunction();

    public ViewGroupInflateFunction() {
        super(1);
    }

    public final Object invoke(Object p1) {
        // An argument that is not a ViewGroup fails this cast with ClassCastException; null passes
        // the cast.
        return InflaterUtils.fromParent((ViewGroup) p1, "parent", "from(parent.context)");
    }
}
