/*
 * Adapts a one-argument click handler to a no-argument Function0 by binding, at construction, the
 * View it should receive; invoke passes that view to the handler and returns the Unit instance.
 */
package io.super_.cart;

import android.view.View;

import kotlin.jvm.functions.Function0;

public final class ClickAction extends LambdaBase implements Function0 {
    public final OneArgFunction<View, UnitValue> action;
    public final View view;

    public ClickAction(OneArgFunction<? super View, UnitValue> clickFunction, View view) {
        super(0);
        // A handler that accepts any supertype of View also accepts a View, so the stored handler
        // can be called with the bound view.
        this.action = (OneArgFunction<View, UnitValue>) clickFunction;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        OneArgFunction<View, UnitValue> clickFunction = this.action;
        View view = this.view;
        ImageLoader.checkNotNullWithSuffix(view, "it");
        clickFunction.invoke(view);
        return UnitValue.INSTANCE;
    }
}
