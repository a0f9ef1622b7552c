package io.super_.cart;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionBase;
import kotlin.Unit;

public final class NavigateWithResultHandler extends FunctionBase implements Function3 {
    public final CheckoutState navigator;

    public NavigateWithResultHandler(CheckoutState checkoutState) {
        super(3);
        this.navigator = checkoutState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Arguments arrive untyped; a wrong type throws ClassCastException here, before the null
        // checks.
        Router router = (AppRouter) obj;
        ScreenResultKey screenResultKey = (ScreenResultKey) obj2;
        ResultBundle resultBundle = (ResultBundle) obj3;
        ImageLoader.checkParamNotNull(router, "$this$navigateWithResult");
        ImageLoader.checkParamNotNull(screenResultKey, "resultKey");
        ImageLoader.checkParamNotNull(resultBundle, "routerQualifier");
        CheckoutState navigator = this.navigator;
        ResultTarget resultTarget = navigator.resultTarget;
        int defaultId = NavigationDefaults.defaultId;
        // The screen factory gets the checkout's result target together with the key and bundle.
        router.navigateTo(new NavigationCommand(null, new ResultScreenFactory(resultTarget, screenResultKey, resultBundle), true));
        // Always returns Unit.
        return Unit.INSTANCE;
    }
}
