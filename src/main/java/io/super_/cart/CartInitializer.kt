package io.super_.cart

import ru.sysavik.cosmetic.base.domain.DomainException

/** Loads the cart while the app starts. */
class CartInitializer(private val processor: CartProcessorContract) {

    /**
     * Loads the cart afresh; a failure (a guest has no cart on the server) is returned, not thrown, so it does
     * not stop the start.
     */
    suspend fun preloadStartupContent(): Either<DomainException, Cart> = processor.initCart()
}
