package io.super_.cart;

import ru.sysavik.cosmetic.base.architecture.ui.BaseViewModel;

public final class NavigationViewModel extends BaseViewModel {
    public final DeliveryScreenArguments args;
    public final Router resultRouter;
    public final Router router;

    public NavigationViewModel(DeliveryScreenArguments args, Router resultRouter, Router router) {
        ImageLoader.checkParamNotNull(resultRouter, "resultRouter");
        ImageLoader.checkParamNotNull(router, "router");
        this.args = args;
        this.resultRouter = resultRouter;
        this.router = router;
        BaseViewModel.registerNavigation(this, router, null, new NavigateWithResult(), 1, null);
    }

    @Override
    public final Object getInitialState() {
        return new ScreenState();
    }

    @Override
    public final Object reduceEvent(ViewEvent event, Object previousState) {
        ScreenState previousState2 = (ScreenState) previousState;
        ImageLoader.checkParamNotNull(event, "event");
        ImageLoader.checkParamNotNull(previousState2, "previousState");
        if (event instanceof AddressSelectionAction.OnAddressSelected) {
            this.resultRouter.sendResult(this.args.resultKey, new AddressSelectionEvent.AddressSelected(((AddressSelectionAction.OnAddressSelected) event).deliveryInfo));
            this.router.goBack();
        }
        return null;
    }

    final class NavigateWithResult extends LambdaBase implements ThreeArgFunction {
        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            Router navigator = (Router) obj;
            PromocodeResultKey resultKey = (PromocodeResultKey) obj2;
            ResultBundle bundle = (ResultBundle) obj3;
            ImageLoader.checkParamNotNull(navigator, "$this$navigateWithResult");
            ImageLoader.checkParamNotNull(resultKey, "resultKey");
            ImageLoader.checkParamNotNull(bundle, "<anonymous parameter 1>");
            AddressWithTariff address = NavigationViewModel.this.args.deliveryInfo;
            int i = ResultCodes.code;
            ResultNavigationCommand screen = new ResultNavigationCommand(address, resultKey);
            navigator.navigate(new NavigationCommand(null, screen, true));
            return UnitValue.INSTANCE;
        }

        public NavigateWithResult() {
            super(3);
        }
    }
}
