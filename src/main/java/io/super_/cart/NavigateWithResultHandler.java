package io.super_.cart;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class NavigateWithResultHandler extends Lambda<Unit> implements Function3<Router, ScreenResultKey<AddressSelectionEvent>, ResultBundle, Unit> {
    public final CheckoutState navigator;

    public NavigateWithResultHandler(CheckoutState checkoutState) {
        super(3);
        this.navigator = checkoutState;
    }

    @Override
    public final Unit invoke(Router obj, ScreenResultKey<AddressSelectionEvent> obj2, ResultBundle obj3) {
        // The router, result key and qualifier, in that order; all three must be non-null.
        Router router = obj;
        ScreenResultKey<AddressSelectionEvent> screenResultKey = obj2;
        ResultBundle resultBundle = obj3;
        ImageLoader.checkParamNotNull(router, "$this$navigateWithResult");
        ImageLoader.checkParamNotNull(screenResultKey, "resultKey");
        ImageLoader.checkParamNotNull(resultBundle, "routerQualifier");
        CheckoutState navigator = this.navigator;
        AddressWithTariff resultTarget = navigator.getResultTarget();
        // The address flow gets the checkout's result target together with the key and bundle.
        router.navigateTo(new NavigationCommand(null, new AddressFlowScreen(new DeliveryScreenArguments(resultTarget, screenResultKey, resultBundle)), true));
        // Always returns Unit.
        return Unit.INSTANCE;
    }
}
