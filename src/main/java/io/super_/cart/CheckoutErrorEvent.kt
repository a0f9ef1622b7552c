package io.super_.cart

import ru.sysavik.cosmetic.base.domain.DomainException

/** Failures of the checkout: [Plain] when the screen fails to load, [WithAnalytics] when the order fails. */
sealed class CheckoutErrorEvent(val exception: DomainException) : ErrorEvent {

    override val error: Throwable get() = exception

    class Plain(exception: DomainException) : CheckoutErrorEvent(exception)

    class WithAnalytics(exception: DomainException) : CheckoutErrorEvent(exception)
}
