/*
 * Zero-argument callback bound to a CartFragment: each invoke sends the ButtonAction payment
 * action to that fragment's view model and returns the Unit value.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function0;

import ru.sysavik.cosmetic.feature.cart.ui.CartFragment;

public final class CartActionHandler extends LambdaBase implements Function0 {
    public final CartFragment fragment;

    public CartActionHandler(CartFragment cartFragment) {
        super(0);
        this.fragment = cartFragment;
    }

    @Override
    public final Object invoke() {
        CartFragment.getViewModel(this.fragment).onAction(PaymentModelsKt.ButtonAction.INSTANCE);
        return UnitValue.INSTANCE;
    }
}
