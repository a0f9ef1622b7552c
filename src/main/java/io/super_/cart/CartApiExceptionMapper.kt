/*
 * Turns the cart API's failures into domain errors, choosing the error by the backend code the
 * exception carries.
 */
package io.super_.cart

import ru.sysavik.cosmetic.base.domain.DomainException
import ru.sysavik.cosmetic.base.network.ApiException
import ru.sysavik.cosmetic.feature.cart.domain.CartApiDomainException
import ru.sysavik.cosmetic.feature.cart.domain.InvalidPromocodeException

/** The cart's API errors: an unknown promocode becomes InvalidPromocodeException, any other one CartApiDomainException. */
class CartApiExceptionMapper : ApiExceptionMapper() {

    /**
     * The code is matched exactly, so any other value, null included, becomes the general cart
     * error, which wraps the original exception.
     */
    override fun toNetworkDomainException(apiException: ApiException): DomainException =
        if (apiException.backendErrorCode == INVALID_PROMOCODE) {
            InvalidPromocodeException()
        } else {
            CartApiDomainException.General(apiException)
        }

    private companion object {
        const val INVALID_PROMOCODE = "invalidPromoCode"
    }
}
