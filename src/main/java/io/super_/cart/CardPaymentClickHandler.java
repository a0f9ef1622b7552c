/*
 * A one-argument function that takes a View and sends PaymentStatus.Failed to the view model of
 * its CardPaymentFragment.
 */
package io.super_.cart;

import android.view.View;

import ru.sysavik.cosmetic.feature.payment.ui.CardPaymentFragment;

public final class CardPaymentClickHandler extends LambdaBase implements OneArgFunction {
    public final CardPaymentFragment fragment;

    public CardPaymentClickHandler(CardPaymentFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object p1) {
        ImageLoader.checkParamNotNull((View) p1, "it");
        // The fragment's view model is reached through the static viewModelOf helper, so the event
        // goes to whatever model the fragment holds at call time.
        CardPaymentFragment.viewModelOf(this.fragment).onEvent(PaymentStatus.Failed.INSTANCE);
        return UnitValue.INSTANCE;
    }
}
