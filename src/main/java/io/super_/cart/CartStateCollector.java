/*
 * Coroutine body that receives each cart state and feeds it to the promocode view model. create
 * builds a fresh instance bound to the same view model and stores the received value in item.
 * invoke casts its first argument to CartState, runs the body at once and returns the unit value.
 */
package io.super_.cart;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;

@DebugMetadata(c = "", f = "PromocodeViewModel.kt", l = {}, m = "invokeSuspend")
public final class CartStateCollector extends SuspendLambda implements Function2 {
    public Object item;
    public final PromocodeViewModel viewModel;

    public CartStateCollector(PromocodeViewModel promocodeViewModel, Continuation<? super CartStateCollector> continuation) {
        super(2, continuation);
        this.viewModel = promocodeViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CartStateCollector cartStateCollector = new CartStateCollector(this.viewModel, continuation);
        cartStateCollector.item = obj;
        return cartStateCollector;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CartStateCollector collector = (CartStateCollector) create((CartSnapshotSource.CartState) obj, (Continuation) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        collector.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resume value goes through CoroutineHelpers.throwOnFailure first; only then is item,
        // as a CartState, wrapped in PromocodeAction.Received and passed to handleInternalEvent.
        CoroutineHelpers.throwOnFailure(obj);
        this.viewModel.handleInternalEvent(new PromocodeAction.Received((CartSnapshotSource.CartState) this.item));
        return UnitValue.INSTANCE;
    }
}
