/*
 * A zero-argument function that sends the Cancelled outcome to the checkout fragment's view model
 * and returns the unit value.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import ru.sysavik.cosmetic.feature.checkout.ui.checkout.CheckoutFragment;

public final class CheckoutOpenHandler extends Lambda implements Function0 {

    public CheckoutOpenHandler(CheckoutFragment fragment) {
        // The 0 passed to the base class is the arity, matching Function0's no-argument invoke.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        this.fragment.getViewModel().handleUiEvent(Outcome.Cancelled.INSTANCE);
        return UnitValue.INSTANCE;
    }

    public final CheckoutFragment fragment;
}
