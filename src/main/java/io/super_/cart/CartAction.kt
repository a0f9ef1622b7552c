package io.super_.cart

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Deferred

import ru.sysavik.cosmetic.base.domain.DomainException

internal sealed class CartAction {

    object Reset : CartAction()

    /**
     * The default is a CompletableDeferred, so the receiver can complete it while the sender
     * awaits the answer.
     */
    data class InitCart(
        val result: Deferred<Either<DomainException, Cart>> = CompletableDeferred()
    ) : CartAction()

    data class GetCart(
        val result: Deferred<Cart> = CompletableDeferred()
    ) : CartAction()

    object Refresh : CartAction()

    object Dismiss : CartAction()

    object Clear : CartAction()

    data class ApplyPromocode(val promocode: PromoCode) : CartAction()

    object Checkout : CartAction()
}
