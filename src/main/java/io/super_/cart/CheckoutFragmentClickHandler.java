package io.super_.cart;

import android.view.View;

import ru.sysavik.cosmetic.feature.checkout.ui.checkout.CheckoutFragment;

public final class CheckoutFragmentClickHandler extends LambdaBase implements OneArgFunction {
    public final CheckoutFragment fragment;

    public CheckoutFragmentClickHandler(CheckoutFragment checkoutFragment) {
        super(1);
        this.fragment = checkoutFragment;
    }

    /**
     * The clicked view must be non-null. The click dispatches Outcome.Loading to the fragment's
     * view model and returns Unit.
     */
    public final Object invoke(Object obj) {
        ImageLoader.checkParamNotNull((View) obj, "it");
        CheckoutFragment.getViewModel(this.fragment).dispatch(Outcome.Loading.INSTANCE);
        return UnitValue.INSTANCE;
    }
}
