package io.super_.cart;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

/** Opens the card payment page of paymentUrl; its result comes back under the given key. */
public final class PaymentNavigation extends Lambda<Unit> implements Function3<Router, ScreenResultKey<PaymentResult>, ResultBundle, Unit> {
    public final String paymentUrl;

    public PaymentNavigation(String paymentUrl) {
        super(3);
        this.paymentUrl = paymentUrl;
    }

    @Override
    public final Unit invoke(Router router, ScreenResultKey<PaymentResult> resultKey, ResultBundle routerQualifier) {
        // The arguments are the router, result key and qualifier, in that order; all three plus
        // paymentUrl must be non-null.
        ImageLoader.checkParamNotNull(router, "$this$navigateWithResult");
        ImageLoader.checkParamNotNull(resultKey, "resultKey");
        ImageLoader.checkParamNotNull(routerQualifier, "routerQualifier");
        String paymentUrl = this.paymentUrl;
        ImageLoader.checkParamNotNull(paymentUrl, "paymentUrl");
        PaymentScreen screen = new PaymentScreen(routerQualifier, paymentUrl, resultKey);
        router.navigateTo(new NavigationCommand(null, screen, true));
        return Unit.INSTANCE;
    }
}
