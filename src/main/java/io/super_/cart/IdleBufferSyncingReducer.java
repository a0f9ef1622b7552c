/*
 * Two-argument transition handler: given the Idle cart state and a BufferSyncRequested promocode
 * event, it moves the state to BufferSyncing through StateScope's transitionTo, passing the stored
 * owner scope.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function2;

import ru.sysavik.cosmetic.feature.cart.core.domain.CartDomainState;

public final class IdleBufferSyncingReducer extends LambdaBase implements Function2 {
    public final CartSnapshotSource.Builder.StateScope owner;

    public IdleBufferSyncingReducer(final CartSnapshotSource.Builder.StateScope scope) {
        super(2);
        this.owner = scope;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // The casts throw ClassCastException if this is invoked with any other state or event
        // type.
        CartDomainState.Idle idle = (CartDomainState.Idle) o;
        PromocodeResult.BufferSyncRequested event = (PromocodeResult.BufferSyncRequested) o2;
        ImageLoader.checkParamNotNull(idle, "$this$on");
        ImageLoader.checkParamNotNull(event, "it");
        return ((CartSnapshotSource.Builder.StateScope) null).transitionTo(this.owner,
            idle,
            CartDomainState.BufferSyncing.INSTANCE);
    }
}
