/*
 * Handles a sync event that arrives while the cart is in the BufferSyncing state, as a
 * two-argument function bound to a transition scope. It checks both arguments for null and returns
 * what noChange gives for the stored scope and the current state.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function2;

import ru.sysavik.cosmetic.feature.cart.core.domain.CartDomainState;

public final class CartBufferSyncHandler extends LambdaBase implements Function2 {
    public final CartSnapshotSource.Transitions.Scope owner;

    public CartBufferSyncHandler(CartSnapshotSource.Transitions.Scope scope) {
        super(2);
        this.owner = scope;
    }

    @Override
    public final Object invoke(Object p0, Object obj) {
        ImageLoader.checkParamNotNull((CartDomainState.BufferSyncing) p0, "$this$on");
        ImageLoader.checkParamNotNull((CartMessage.SyncEvent) obj, "it");
        return ((CartSnapshotSource.Transitions.Scope) null).noChange(this.owner, (CartDomainState.BufferSyncing) p0);
    }
}
