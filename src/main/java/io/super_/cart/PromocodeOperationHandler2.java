/*
 * Two-argument handler for a PromocodeOperation state paired with a Completed promocode result:
 * after checking that both arguments are non-null, it returns what transitionTo yields for owner,
 * the operation and CartDomainState.Idle, so a completed promocode step leads back to Idle.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import ru.sysavik.cosmetic.feature.cart.core.domain.CartDomainState;

public final class PromocodeOperationHandler2 extends LambdaBase implements Function2
{
    public final CartSnapshotSource.Builder.StateBuilder owner;

    public PromocodeOperationHandler2(CartSnapshotSource.Builder.StateBuilder owner)
    {
        super(2);
        this.owner = owner;
    }

    @Override
    public Object invoke(Object p1, Object p2)
    {
        CartDomainState.PromocodeOperation operation = (CartDomainState.PromocodeOperation) p1;
        PromocodeResult.Completed it = (PromocodeResult.Completed) p2;
        Intrinsics.checkNotNullParameter(operation, "$this$on");
        Intrinsics.checkNotNullParameter(it, "it");
        return ((CartSnapshotSource.Builder.StateBuilder) null).transitionTo(owner, operation, CartDomainState.Idle.INSTANCE);
    }
}
