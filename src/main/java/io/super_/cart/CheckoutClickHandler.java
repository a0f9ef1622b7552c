/*
 * Click callback that reports a Success outcome to the checkout fragment's view model; it requires
 * a non-null view but ignores which view was clicked.
 */
package io.super_.cart;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ru.sysavik.cosmetic.feature.checkout.ui.checkout.CheckoutFragment;

public final class CheckoutClickHandler extends Lambda<Unit> implements Function1<View, Unit> {

    public final CheckoutFragment fragment;

    public CheckoutClickHandler(CheckoutFragment fragment) {
        // Arity 1 matches the single View parameter of Function1.
        super(1);

        this.fragment = fragment;
    }

    @Override
    public final Unit invoke(View view) {
        ImageLoader.checkParamNotNull((View) view, "it");

        fragment.getViewModel().handleUiEvent(Outcome.Success.INSTANCE);

        return Unit.INSTANCE;
    }
}
