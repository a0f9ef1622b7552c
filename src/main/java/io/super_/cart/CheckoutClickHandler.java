package io.super_.cart;

import android.view.View;

import ru.sysavik.cosmetic.feature.checkout.ui.checkout.CheckoutFragment;

/**
 * Click lambda that sends Success to the checkout view model. The view is only null-checked.
 */
public final class CheckoutClickHandler extends LambdaBase implements Func1 {

    public final CheckoutFragment fragment;

    public CheckoutClickHandler(CheckoutFragment fragment) {
        super(1);

        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object view) {
        ImageLoader.checkParamNotNull((View) view, "it");

        CheckoutFragment.getViewModel(fragment).send(CheckoutEvent.Success.INSTANCE);

        return UnitValue.INSTANCE;
    }
}
