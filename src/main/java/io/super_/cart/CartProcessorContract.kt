package io.super_.cart

import ru.sysavik.cosmetic.base.domain.DomainException

/** What the app's start needs of the cart processor: loading the cart afresh. */
interface CartProcessorContract {

    /** Drops whatever the processor held and loads the cart; the failure is returned, not thrown. */
    suspend fun initCart(): Either<DomainException, Cart>
}
