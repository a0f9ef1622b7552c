/*
 * View model for an address selection step with no state of its own (Unit). On creation it
 * registers a navigation that opens a result screen for args.deliveryInfo. When an address
 * arrives, reduceEvent sends it back through resultRouter under the caller's result key and closes
 * the flow.
 */
package io.super_.cart;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import ru.sysavik.cosmetic.base.architecture.ui.BaseViewModel;

public final class NavigationViewModel extends BaseViewModel<Unit, Event, Event, ErrorEvent> {
    public final DeliveryScreenArguments args;
    public final Router resultRouter;
    public final Router router;

    public NavigationViewModel(DeliveryScreenArguments args, Router resultRouter, Router router) {
        // Only the two routers are null-checked; args is stored as given.
        ImageLoader.checkParamNotNull(resultRouter, "resultRouter");
        ImageLoader.checkParamNotNull(router, "router");
        this.args = args;
        this.resultRouter = resultRouter;
        this.router = router;
        // The lambda is paired with a fresh ScreenResultKey typed for AddressSelectionAction.
        registerNavigation(router, new ScreenResultKey<AddressSelectionAction>(), new NavigateWithResult());
    }

    @Override
    public final Unit createInitialState() {
        return Unit.INSTANCE;
    }

    @Override
    public final Unit reduceEvent(Event event, Unit previousState) {
        Unit previousState2 = previousState;
        ImageLoader.checkParamNotNull(event, "event");
        ImageLoader.checkParamNotNull(previousState2, "previousState");
        // Sends the result before closing the flow: AddressSelected carries the event's
        // deliveryInfo under args.resultKey's key; any other event changes nothing.
        if (event instanceof AddressSelectionAction.OnAddressSelected) {
            this.resultRouter.sendResult(this.args.resultKey.getKey(), new AddressSelectionEvent.AddressSelected(((AddressSelectionAction.OnAddressSelected) event).deliveryInfo));
            this.router.closeFlow();
        }
        // Returns null for every event, the handled one included.
        return null;
    }

    final class NavigateWithResult extends Lambda<Unit> implements Function3<Router, ScreenResultKey<AddressSelectionAction>, ResultBundle, Unit> {
        @Override
        public final Unit invoke(Router obj, ScreenResultKey<AddressSelectionAction> obj2, ResultBundle obj3) {
            Router navigator = obj;
            ScreenResultKey<AddressSelectionAction> resultKey = obj2;
            ResultBundle bundle = obj3;
            ImageLoader.checkParamNotNull(navigator, "$this$navigateWithResult");
            ImageLoader.checkParamNotNull(resultKey, "resultKey");
            ImageLoader.checkParamNotNull(bundle, "<anonymous parameter 1>");
            AddressWithTariff address = NavigationViewModel.this.args.deliveryInfo;
            ResultNavigationCommand screen = new ResultNavigationCommand(address, resultKey);
            // Wraps the result screen, built from args.deliveryInfo and resultKey, in a
            // NavigationCommand with null first and true last; the bundle is null-checked but
            // otherwise unused.
            navigator.navigateTo(new NavigationCommand(null, screen, true));
            return Unit.INSTANCE;
        }

        public NavigateWithResult() {
            super(3);
        }
    }
}
