/*
 * Turns agreement-screen UI events into navigation through the injected Router: closing goes back,
 * and each of the two document events opens its PDF link wrapped in a UrlTarget. The reducer
 * builds no new state itself, because every path returns null.
 */
package io.super_.cart;

import ru.sysavik.cosmetic.base.architecture.ui.BaseViewModel;

public final class AgreementViewModel extends BaseViewModel<AgreementState, AgreementEvent, AgreementEvent, ErrorEvent> {
    public final Router router;

    public AgreementViewModel(Router router) {
        super();

        ImageLoader.checkParamNotNull(router, "router");

        this.router = router;
    }

    @Override
    public final AgreementState createInitialState() {
        return AgreementState.INITIAL;
    }

    @Override
    public final AgreementState reduceUiEvent(AgreementEvent event, AgreementState previousState) {
        ImageLoader.checkParamNotNull(previousState, "previousState");

        if (event instanceof AgreementEvent.Close) {
            this.router.navigateBack();

        } else if (event instanceof AgreementEvent.UserAgreement) {
            this.router.navigateTo(new UrlTarget(null, new UrlAction("https://shop.example/upload/mobile_user_agreement.pdf", 6), null));

        } else if (event instanceof AgreementEvent.DataPolicy) {
            this.router.navigateTo(new UrlTarget(null, new UrlAction("https://shop.example/upload/mobile_data_policy.pdf", 6), null));

        } else {
            return null;
        }

        return null;
    }
}
