package io.super_.cart;

import androidx.lifecycle.ViewModelKt;

import ru.sysavik.cosmetic.base.architecture.ui.BaseViewModel;

/**
 * The promocode dialog: the code typed, its apply request through the cart processor, the
 * processor's answer (busy, applied, or the message of a code it did not take).
 * State 1 is idle, 2 is loading; the dialog closes once the code is applied.
 */
public final class PromocodeViewModel extends BaseViewModel<PromocodeViewState, PromocodeEvent2, PromocodeAction, PromocodeEvent> {

    public final CartProductUpdater cartInteractor;
    public final PromocodeMapper mapper;

    public PromocodeViewModel(CartProductUpdater cartInteractor, PromocodeMapper mapper) {
        ImageLoader.checkParamNotNull(cartInteractor, "cartInteractor");
        this.cartInteractor = cartInteractor;
        this.mapper = mapper;
        PromocodeAction.observe(cartInteractor.getCartRepository(), this, ViewModelKt.getViewModelScope(this));
    }

    @Override
    public final PromocodeViewState reduceError(PromocodeEvent event, PromocodeViewState previousState) {
        ImageLoader.checkParamNotNull(event, "event");
        // Back to idle with the code kept and the message of the failure shown under it.
        return PromocodeViewState.copy(previousState, 1, null, this.mapper.map(((PromocodeEvent.Apply) event).getError()).getErrorMessage(), 10);
    }

    @Override
    public final PromocodeViewState reduceInternalEvent(PromocodeAction action, PromocodeViewState previousState) {
        ImageLoader.checkParamNotNull(action, "event");
        ImageLoader.checkParamNotNull(previousState, "previousState");
        CartDomainEvent event = ((PromocodeAction.Received) action).getEvent();
        if (event instanceof CartDomainEvent.PromocodeFailed) {
            handleError(new PromocodeEvent.Apply(((CartDomainEvent.PromocodeFailed) event).getError()));
            return null;
        } else if (event instanceof CartDomainEvent.ChangePromocode) {
            // The processor is busy with the code: loading, the rest kept.
            return PromocodeViewState.copy(previousState, 2, null, null, 14);
        } else if (event instanceof CartDomainEvent.PromocodeChanged) {
            // Applied: the dialog is no longer active and closes.
            return PromocodeViewState.copy(previousState, 1, null, null, 6);
        }
        return null;
    }

    @Override
    public final PromocodeViewState reduceUiEvent(PromocodeEvent2 uiEvent, PromocodeViewState previousState) {
        ImageLoader.checkParamNotNull(previousState, "previousState");
        if (uiEvent instanceof PromocodeEvent2.NoArgPromocodeEvent) {
            PromoCode promoCode = null;
            String promocode = previousState.promocode;
            ImageLoader.checkParamNotNull(promocode, "promocode");
            boolean z = true;
            if (promocode.length() <= 0) {
                z = false;
            }
            if (z) {
                promoCode = new PromoCode(promocode);
            }
            if (promoCode == null) {
                return null;
            }
            new PromocodeApplyCoroutine(this, promoCode).invoke();
            return null;
        } else if (uiEvent instanceof PromocodeEvent2.OnPromocodeTextChanged) {
            // A new text clears the previous message.
            return PromocodeViewState.copy(previousState, 0, ((PromocodeEvent2.OnPromocodeTextChanged) uiEvent).text, null, 9);
        }
        return null;
    }

    @Override
    public final PromocodeViewState createInitialState() {
        return new PromocodeViewState(1, "", (UiText) null, true);
    }
}
