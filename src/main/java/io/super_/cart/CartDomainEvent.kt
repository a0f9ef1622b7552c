/*
 * Inputs of the cart processor's state machine. Bare objects start an operation, and data classes
 * report its result: the cart it produced, or the error.
 */
package io.super_.cart

import ru.sysavik.cosmetic.base.domain.DomainException

/** The events that move the cart processor's state machine. */
sealed class CartDomainEvent {
    /**
     * Init is accepted in every state and sends each busy state back to Initialization.
     */
    object Init : CartDomainEvent()
    data class Initialized(val cart: Cart) : CartDomainEvent()
    object InitFailed : CartDomainEvent()
    /**
     * ChangeAmount, ClearCart and ClearUnavailable are accepted only in Idle and BufferSyncing,
     * and they never change the state.
     */
    object ChangeAmount : CartDomainEvent()
    object ClearCart : CartDomainEvent()
    object ClearUnavailable : CartDomainEvent()
    object SyncStarted : CartDomainEvent()
    data class Synced(val cart: Cart) : CartDomainEvent()
    data class SyncFailed(val cart: Cart, val error: DomainException) : CartDomainEvent()
    object Refresh : CartDomainEvent()
    data class Refreshed(val cart: Cart) : CartDomainEvent()
    data class RefreshFailed(val error: DomainException) : CartDomainEvent()
    object ChangePromocode : CartDomainEvent()
    data class PromocodeChanged(val cart: Cart) : CartDomainEvent()
    /** [applying] tells an apply from a removal. */
    data class PromocodeFailed(val error: DomainException, val applying: Boolean) : CartDomainEvent()
}
