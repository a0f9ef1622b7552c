package io.super_.cart;

import kotlin.jvm.internal.FunctionBase;

import ru.sysavik.cosmetic.feature.checkout.ui.checkout.CheckoutFragment;

public final class CheckoutOpenHandler extends FunctionBase implements NoArgFunction {

    public CheckoutOpenHandler(CheckoutFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    /**
     * Sends a Cancelled outcome to the checkout view model; the result is always UnitValue.
     */
    @Override
    public Object invoke() {
        CheckoutFragment.getViewModel(this.fragment).onEvent(Outcome.Cancelled.INSTANCE);
        return UnitValue.INSTANCE;
    }

    public final CheckoutFragment fragment;
}
