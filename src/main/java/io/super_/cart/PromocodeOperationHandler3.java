/*
 * A two-argument state transition: on a successful promocode result during a promocode operation,
 * the stored handler applies the operation and moves the cart state to Idle.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function2;

import ru.sysavik.cosmetic.feature.cart.core.domain.CartDomainState;

public final class PromocodeOperationHandler3 extends LambdaBase implements Function2 {
    public final StateBuilder.StateDefinition.Handler handler;

    public PromocodeOperationHandler3(StateBuilder.StateDefinition.Handler handler) {
        super(2);
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Both arguments are cast to fixed types, so any other state or result type fails here
        // with ClassCastException before the checks below.
        CartDomainState.PromocodeOperation operation = (CartDomainState.PromocodeOperation) p1;
        PromocodeResult.Success it = (PromocodeResult.Success) p2;
        ImageLoader.checkParamNotNull(operation, "$this$on");
        ImageLoader.checkParamNotNull(it, "it");
        // applyOperation is static; the null receiver is never dereferenced
        return ((StateBuilder.StateDefinition.Handler) null).applyOperation(this.handler, operation, CartDomainState.Idle.INSTANCE);
    }
}
