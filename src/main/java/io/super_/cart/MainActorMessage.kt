package io.super_.cart

import kotlinx.coroutines.CompletableDeferred

import ru.sysavik.cosmetic.base.domain.DomainException

/** The messages of the processor's main actor. */
sealed class MainActorMessage {

    object Reset : MainActorMessage()

    /**
     * The default is a CompletableDeferred, so the receiver can complete it while the sender
     * awaits the answer.
     */
    data class InitCart(
        val result: CompletableDeferred<Either<DomainException, Cart>> = CompletableDeferred()
    ) : MainActorMessage()

    /** Sends the buffered amount changes. */
    object Sync : MainActorMessage()

    data class GetCart(
        val result: CompletableDeferred<Cart> = CompletableDeferred()
    ) : MainActorMessage()

    object Refresh : MainActorMessage()

    object Dismiss : MainActorMessage()

    object Clear : MainActorMessage()

    /** Takes the out-of-stock lines out of the cart. */
    object ClearUnavailable : MainActorMessage()

    data class ApplyPromocode(val value: PromoCode) : MainActorMessage()

    object RemovePromocode : MainActorMessage()

    object Checkout : MainActorMessage()
}
