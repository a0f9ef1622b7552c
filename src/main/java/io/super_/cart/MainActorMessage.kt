package io.super_.cart

import kotlinx.coroutines.CompletableDeferred
import ru.sysavik.cosmetic.base.domain.DomainException

/** The messages of the processor's main actor. */
sealed class MainActorMessage {

    /** Loads the cart; [result] completes with the loaded cart or the failure. */
    class InitCart(val result: CompletableDeferred<Either<DomainException, Cart>> = CompletableDeferred()) :
        MainActorMessage()

    /** Sends the buffered amount changes. */
    object Sync : MainActorMessage()

    object Refresh : MainActorMessage()

    object Clear : MainActorMessage()

    /** Takes the out-of-stock lines out of the cart. */
    object ClearUnavailable : MainActorMessage()

    class GetCart(val result: CompletableDeferred<Cart> = CompletableDeferred()) : MainActorMessage()

    class ApplyPromocode(val value: PromoCode) : MainActorMessage()

    object RemovePromocode : MainActorMessage()
}

/** The messages of the processor's amount actor. */
sealed class ProductAmountActorMessage {

    class Change(val changes: List<CartProductChange>) : ProductAmountActorMessage()
}
