package io.super_.cart;

import kotlin.jvm.functions.Function3;

public final class PaymentNavigation extends LambdaBase implements Function3 {
    public final String paymentUrl;

    public PaymentNavigation(String paymentUrl) {
        super(3);
        this.paymentUrl = paymentUrl;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // The arguments are the router, result key and qualifier, in that order. The first must be
        // an AppRouter, and all three plus paymentUrl must be non-null.
        Router router = (AppRouter) p1;
        ResultListenerHandler resultKey = (ResultListenerHandler) p2;
        ResultBundle routerQualifier = (ResultBundle) p3;
        ImageLoader.checkParamNotNull(router, "$this$navigateWithResult");
        ImageLoader.checkParamNotNull(resultKey, "resultKey");
        ImageLoader.checkParamNotNull(routerQualifier, "routerQualifier");
        String paymentUrl = this.paymentUrl;
        ImageLoader.checkParamNotNull(paymentUrl, "paymentUrl");
        // reading the field makes sure PaymentScreens is initialized
        int index = PaymentScreens.index;
        PaymentScreen screen = new PaymentScreen(routerQualifier, paymentUrl, resultKey, 5);
        router.navigateTo(new ScreenEntry(null, screen, true));
        return UnitValue.INSTANCE;
    }
}
