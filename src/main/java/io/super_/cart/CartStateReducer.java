/*
 * A reducer step for a cart state graph. Given an Initialization state and a loaded promocode
 * result, it moves the source state builder from Initialization to Idle. The loaded result is only
 * passed to the null check and is not otherwise read.
 */
package io.super_.cart;

import ru.sysavik.cosmetic.feature.cart.core.domain.CartDomainState;

public final class CartStateReducer extends LambdaBase implements TwoArgFunction {
    public final StateGraph.Builder.StateBuilder source;
    
    public CartStateReducer(final StateGraph.Builder.StateBuilder source) {
        super(2);
        this.source = source;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Both casts throw ClassCastException if the graph invokes this with any other argument
        // types.
        final CartDomainState.Initialization initialization = (CartDomainState.Initialization)o;
        final PromocodeResult.Loaded loaded = (PromocodeResult.Loaded)o2;
        ImageLoader.checkParamNotNull(initialization, "$this$on");
        ImageLoader.checkParamNotNull(loaded, "it");
        return StateGraph.Builder.StateBuilder.transitionTo(this.source, initialization, CartDomainState.Idle.INSTANCE);
    }
}
