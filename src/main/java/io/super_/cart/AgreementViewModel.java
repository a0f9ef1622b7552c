package io.super_.cart;

import ru.sysavik.cosmetic.base.architecture.ui.BaseViewModel;

public final class AgreementViewModel extends BaseViewModel {
    public final Router router;

    public AgreementViewModel(Router router) {
        super();

        ImageLoader.checkParamNotNull(router, "router");

        this.router = router;
    }

    @Override
    public final Object getInitialState() {
        return AgreementState.INITIAL;
    }

    /**
     * Navigation is done as a side effect. The result is always null, including for unhandled
     * events, so the state never changes here.
     */
    @Override
    public final Object reduceEvent(UiEvent uiEvent, Object previousState) {
        AgreementEvent event = (AgreementEvent) uiEvent;
        // previousState must be an AgreementState, or the cast throws.
        ImageLoader.checkParamNotNull((AgreementState) previousState, "previousState");

        if (event instanceof AgreementEvent.Close) {
            this.router.goBack();

        } else if (event instanceof AgreementEvent.UserAgreement) {
            this.router.navigateTo(new ScreenCommand(null, new WebPageScreen("https://shop.example/upload/mobile_user_agreement.pdf", 6), null));

        } else if (event instanceof AgreementEvent.DataPolicy) {
            this.router.navigateTo(new ScreenCommand(null, new WebPageScreen("https://shop.example/upload/mobile_data_policy.pdf", 6), null));

        } else {
            return null;
        }

        return null;
    }
}
