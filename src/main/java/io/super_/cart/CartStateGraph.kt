/*
 * Builds the cart processor's state graph. It starts in Initialization and reaches Idle once a
 * cart arrives. From Idle it enters one busy state: syncing the buffer, refreshing, or changing
 * the promocode. Each busy state returns to Idle on success or failure. An event not listed for
 * the current state gives an invalid transition, which is not published. Valid transitions,
 * including ones that stay in place, go out through tryEmit, which never suspends, so a transition
 * is lost when the flow cannot take it at once.
 */
package io.super_.cart

import com.tinder.StateMachine
import kotlinx.coroutines.flow.MutableSharedFlow
import ru.sysavik.cosmetic.feature.cart.core.domain.CartDomainState

/**
 * The processor's states: amounts may change and the cart be cleared only in Idle and BufferSyncing; a refresh
 * or a promocode call starts from Idle; Init restarts from any state. Every valid transition goes to [transitions].
 */
internal fun cartStateGraph(
    transitions: MutableSharedFlow<StateMachine.Transition<CartDomainState, CartDomainEvent, Unit>>,
): StateMachine.GraphBuilder<CartDomainState, CartDomainEvent, Unit>.() -> Unit = {
    initialState(CartDomainState.Initialization)
    state<CartDomainState.Initialization> {
        // A repeated Init stays in place. InitFailed also stays, so the processor remains in
        // Initialization until an Initialized arrives.
        on<CartDomainEvent.Init> { dontTransition() }
        on<CartDomainEvent.Initialized> { transitionTo(CartDomainState.Idle) }
        on<CartDomainEvent.InitFailed> { dontTransition() }
    }
    state<CartDomainState.Idle> {
        // Init from Idle restarts loading, while amount and clearing events stay in Idle.
        on<CartDomainEvent.Init> { transitionTo(CartDomainState.Initialization) }
        on<CartDomainEvent.ChangeAmount> { dontTransition() }
        on<CartDomainEvent.ClearCart> { dontTransition() }
        on<CartDomainEvent.ClearUnavailable> { dontTransition() }
        on<CartDomainEvent.SyncStarted> { transitionTo(CartDomainState.BufferSyncing) }
        on<CartDomainEvent.Refresh> { transitionTo(CartDomainState.CartRefresh) }
        on<CartDomainEvent.ChangePromocode> { transitionTo(CartDomainState.PromocodeOperation) }
    }
    state<CartDomainState.BufferSyncing> {
        // Amount changes during a sync stay in BufferSyncing, so further taps keep buffering.
        on<CartDomainEvent.Init> { transitionTo(CartDomainState.Initialization) }
        on<CartDomainEvent.ChangeAmount> { dontTransition() }
        on<CartDomainEvent.ClearCart> { dontTransition() }
        on<CartDomainEvent.ClearUnavailable> { dontTransition() }
        on<CartDomainEvent.Synced> { transitionTo(CartDomainState.Idle) }
        on<CartDomainEvent.SyncFailed> { transitionTo(CartDomainState.Idle) }
    }
    state<CartDomainState.CartRefresh> {
        // Refresh accepts only its own outcomes and Init, so amount changes during a refresh are
        // invalid.
        on<CartDomainEvent.Init> { transitionTo(CartDomainState.Initialization) }
        on<CartDomainEvent.Refreshed> { transitionTo(CartDomainState.Idle) }
        on<CartDomainEvent.RefreshFailed> { transitionTo(CartDomainState.Idle) }
    }
    state<CartDomainState.PromocodeOperation> {
        // The same holds for promocode operations: amount changes during one are invalid.
        on<CartDomainEvent.Init> { transitionTo(CartDomainState.Initialization) }
        on<CartDomainEvent.PromocodeChanged> { transitionTo(CartDomainState.Idle) }
        on<CartDomainEvent.PromocodeFailed> { transitionTo(CartDomainState.Idle) }
    }
    onTransition { transition ->
        if (transition is StateMachine.Transition.Valid) transitions.tryEmit(transition)
    }
}
