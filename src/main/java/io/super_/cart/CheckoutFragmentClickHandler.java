/*
 * Kotlin function object for the checkout fragment. When invoked with a view, it sends
 * Outcome.Loading to the fragment's view model's handleUiEvent and returns Unit.
 */
package io.super_.cart;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ru.sysavik.cosmetic.feature.checkout.ui.checkout.CheckoutFragment;

public final class CheckoutFragmentClickHandler extends Lambda<Unit> implements Function1<View, Unit> {
    public final CheckoutFragment fragment;

    public CheckoutFragmentClickHandler(CheckoutFragment checkoutFragment) {
        // Arity 1 matches Function1, which takes one argument.
        super(1);
        this.fragment = checkoutFragment;
    }

    public final Unit invoke(View obj) {
        ImageLoader.checkParamNotNull((View) obj, "it");
        this.fragment.getViewModel().handleUiEvent(Outcome.Loading.INSTANCE);
        return Unit.INSTANCE;
    }
}
