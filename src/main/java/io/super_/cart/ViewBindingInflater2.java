/*
 * Stateless one-argument function: it takes a parent ViewGroup and returns what
 * BindingInflaters.inflate builds for it; INSTANCE is the shared copy.
 */
package io.super_.cart;

import android.view.ViewGroup;

public final class ViewBindingInflater2 extends LambdaBase implements OneArgFunction
{
    public static final ViewBindingInflater2 INSTANCE = new ViewBindingInflater2();

    @Override
    public Object invoke(Object p1)
    {
        ViewGroup parent = (ViewGroup) p1;
        return BindingInflaters.inflate(parent, "parent", "from(parent.context)");
    }

    public ViewBindingInflater2()
    {
        super(1);
    }
}
