/*
 * Transition function for the cart state machine: given the Idle state and a promocode action, it
 * moves the machine to the PromocodeOperation state through the owning state definition.
 */
package io.super_.cart;

import ru.sysavik.cosmetic.feature.cart.core.domain.CartDomainState;

public final class PromocodeOperationHandler extends LambdaBase implements TwoArgFunction {
    public final StateMachine.GraphBuilder.StateDefinition owner;

    public PromocodeOperationHandler(StateMachine.GraphBuilder.StateDefinition stateDefinition) {
        // 2 is the function's argument count.
        super(2);
        this.owner = stateDefinition;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CartDomainState.Idle idle = (CartDomainState.Idle) obj;
        CartAction.PromocodeAction action = (CartAction.PromocodeAction) obj2;
        ImageLoader.checkParamNotNull(idle, "$this$on");
        ImageLoader.checkParamNotNull(action, "");
        // The action is only null-checked and not otherwise used; the target state is always
        // PromocodeOperation.INSTANCE.
        return ((StateMachine.GraphBuilder.StateDefinition) null).transitionTo(this.owner, idle, CartDomainState.PromocodeOperation.INSTANCE);
    }
}
