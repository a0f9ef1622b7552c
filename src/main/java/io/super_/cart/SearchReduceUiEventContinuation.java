/*
 * Coroutine body that starts a product search. invokeSuspend rethrows a failed resume result, then
 * calls SearchViewModel.loadSearchProducts with false and the query of the Submit event. create
 * makes a fresh instance bound to the same view model and event, and invoke starts that copy with
 * a unit result. The event must be a SearchUiEvent.Submit, or the cast throws ClassCastException.
 */
package io.super_.cart;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@CoroutineDebugInfo(c = "ru.sysavik.cosmetic.feature.search.ui.SearchViewModel$reduceUiEvent$1", f = "SearchViewModel.kt", l = {}, m = "invokeSuspend")
public final class SearchReduceUiEventContinuation extends SuspendLambda implements Function1<Continuation<? super UnitValue>, Object> {
    public final SearchUiEvent event;
    public final SearchViewModel viewModel;


    public SearchReduceUiEventContinuation(SearchViewModel searchViewModel, SearchUiEvent searchUiEvent, Continuation<? super SearchReduceUiEventContinuation> continuation) {
        super(1, (Continuation) continuation);
        this.viewModel = searchViewModel;
        this.event = searchUiEvent;
    }

    @Override
    public final Continuation<UnitValue> create(Continuation<?> continuation) {
        return (Continuation<UnitValue>) (Continuation) new SearchReduceUiEventContinuation(this.viewModel, this.event, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Continuation<? super UnitValue> continuation) {
        return ((SearchReduceUiEventContinuation) create(continuation)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Results.throwOnFailure(obj);
        this.viewModel.loadSearchProducts(false, ((SearchUiEvent.Submit) this.event).query);
        return UnitValue.INSTANCE;
    }
}
