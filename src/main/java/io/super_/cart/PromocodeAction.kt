package io.super_.cart

import com.tinder.StateMachine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ru.sysavik.cosmetic.feature.cart.core.domain.CartDomainState

/** What the promocode dialog hears from the cart processor. */
sealed class PromocodeAction : Event {

    /** The processor took the step [event]. */
    data class Received(val event: CartDomainEvent) : PromocodeAction()

    companion object {
        /** Hands each step the processor takes to [viewModel] as [Received], while [scope] lives. */
        @JvmStatic
        fun observe(processor: CartProcessor, viewModel: PromocodeViewModel, scope: CoroutineScope) {
            processor.observeState()
                .filterIsInstance<StateMachine.Transition.Valid<CartDomainState, CartDomainEvent, Unit>>()
                .onEach { viewModel.handleInternalEvent(Received(it.event)) }
                .launchIn(scope)
        }
    }
}
