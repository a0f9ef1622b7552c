/*
 * Two-argument handler for a refresh action that arrives while the cart is in its refresh state.
 * Both arguments are cast and null-checked, and the result is whatever Resolver.resolve returns
 * for the stored resolver and the current refresh state.
 */
package io.super_.cart;

import ru.sysavik.cosmetic.feature.cart.core.domain.CartDomainState;

public final class CartRefreshHandler extends LambdaBase implements BinaryFunction {
    public final CartStateMachine.Transitions.Resolver resolver;

    public CartRefreshHandler(CartStateMachine.Transitions.Resolver resolver) {
        super(2);
        this.resolver = resolver;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        CartDomainState.CartRefresh refresh = (CartDomainState.CartRefresh) o;
        CartAction.Refresh action = (CartAction.Refresh) o1;
        ImageLoader.checkParamNotNull(refresh, "$this$on");
        ImageLoader.checkParamNotNull(action, "it");
        return ((CartStateMachine.Transitions.Resolver) null).resolve(this.resolver, refresh);
    }
}
