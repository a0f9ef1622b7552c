/*
 * Two-argument handler for an idle cart state and a promocode event: the event is only
 * null-checked, and the returned value comes from CartSnapshotSource.Reducer.reduce with the
 * stored reducer and the idle state.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function2;

import ru.sysavik.cosmetic.feature.cart.core.domain.CartDomainState;

public final class CartIdleHandler2 extends LambdaBase implements Function2 {

    public final CartSnapshotSource.Reducer reducer;

    public CartIdleHandler2(CartSnapshotSource.Reducer reducer) {
        super(2);
        this.reducer = reducer;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CartDomainState.Idle idle = (CartDomainState.Idle) obj;
        PromocodeResult.Event event = (PromocodeResult.Event) obj2;
        ImageLoader.checkParamNotNull(idle, "$this$on");
        ImageLoader.checkParamNotNull(event, "it");
        return ((CartSnapshotSource.Reducer) null).reduce(this.reducer, idle);
    }
}
