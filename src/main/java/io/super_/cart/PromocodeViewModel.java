package io.super_.cart;

import kotlin.coroutines.Continuation;

import kotlin.NoWhenBranchMatchedException;

import ru.sysavik.cosmetic.base.architecture.ui.BaseViewModel;

public final class PromocodeViewModel extends BaseViewModel {

    public final CartProductUpdater cartInteractor;
    public final PromocodeMapper mapper;

    public PromocodeViewModel(CartProductUpdater cartInteractor, PromocodeMapper mapper) {
        ImageLoader.checkParamNotNull(cartInteractor, "cartInteractor");
        this.cartInteractor = cartInteractor;
        this.mapper = mapper;
        FlowUtils.launchIn(new CollectFlow(
            cartInteractor.snapshotSource.snapshots(),
            new CartStateCollector(this, (Continuation) null)),
            DumpHelper.viewModelScope(this)
        );
    }

    @Override
    public final Object reduceError(ErrorEvent event, Object previousState) {
        PromocodeEvent promocodeEvent = (PromocodeEvent) event;
        PromocodeViewState previousState2 = (PromocodeViewState) previousState;
        ImageLoader.checkParamNotNull(promocodeEvent, "event");
        if (promocodeEvent instanceof PromocodeEvent.Apply) {
            return PromocodeViewState.copy(previousState2, 1, null, this.mapper.map(((PromocodeEvent.Apply) promocodeEvent).promocode).message, 10);
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final Object reduceInternalEvent(ViewEvent event, Object state) {
        PromocodeAction action = (PromocodeAction) event;
        PromocodeViewState previousState = (PromocodeViewState) state;
        ImageLoader.checkParamNotNull(action, "event");
        ImageLoader.checkParamNotNull(previousState, "previousState");
        if (action instanceof PromocodeAction.Received) {
            PromoResult result = (PromoResult) ((PromocodeAction.Received) action).value.getContent();
            if (result instanceof PromoResult.Success) {
                handleError(new PromocodeEvent.Apply(((PromoResult.Success) result).promocode));
                return null;
            } else if (result instanceof PromoResult.Invalid) {
                return PromocodeViewState.copy(previousState, 2, null, null, 14);
            } else {
                if (!(result instanceof PromoResult.Expired)) {
                    return null;
                }
                return PromocodeViewState.copy(previousState,0,null,null,7);
            }
        }
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final Object reduceUiEvent(ViewEvent event, Object state) {
        PromocodeUiEvent uiEvent = (PromocodeUiEvent) event;
        PromocodeViewState previousState = (PromocodeViewState) state;
        ImageLoader.checkParamNotNull(previousState, "previousState");
        if (ImageLoader.equalsNullSafe(uiEvent, PromocodeUiEvent.NoArgPromocodeEvent.INSTANCE)) {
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
            CoroutineHelpers.asyncCoroutineWithDefaults(DumpHelper.viewModelScope(this), null, 0, new PromocodeApplyCoroutine(this, promoCode, null), 3);
            return null;
        } else if (uiEvent instanceof PromocodeUiEvent.OnPromocodeTextChanged) {
            return PromocodeViewState.copy(previousState, 0, ((PromocodeUiEvent.OnPromocodeTextChanged) uiEvent).text, null, 9);
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }

    @Override
    public final Object getInitialState() {
        return new PromocodeViewState(1, "", (String) null, true);
    }
}
