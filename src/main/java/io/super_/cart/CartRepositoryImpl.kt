/*
 * Turns cart operations into network calls on CartApi and maps each response into a domain Cart.
 * Every method builds its request inside the cartMapper scope, runs the call through
 * executeNetworkCall with one shared CartApiExceptionMapper, then maps result.model back through
 * cartMapper. Only applyPromocode inspects the mapped cart before returning it.
 */
package io.super_.cart

import ru.sysavik.cosmetic.feature.cart.data.models.CartProductChangeRemote
import ru.sysavik.cosmetic.feature.cart.data.models.ChangeCartRequestRemote
import ru.sysavik.cosmetic.feature.cart.data.models.PromocodeApplyingRequestRemote
import ru.sysavik.cosmetic.feature.cart.domain.InvalidPromocodeException

class CartRepositoryImpl(
    private val api: CartApi,
    private val cartMapper: CartMapper,
) : CartRepository {

    /**
     * Shared by every call below, so all network errors pass through the same mapping.
     */
    private val requestHandler = CartApiExceptionMapper()

    override suspend fun getCart(): Cart {
        val result = executeNetworkCall(requestHandler) { api.getCart() }
        return cartMapper { map(result.model) }
    }

    /**
     * All changes go out in a single request; an empty list still makes the call, and the cart is
     * rebuilt from the response.
     */
    override suspend fun changeCartWithFullResponse(changes: List<CartProductChange>): Cart {
        val request = cartMapper {
            // Each change goes out as the offer id plus its amount as a Double, so an amount of 3
            // is sent as 3.0.
            changes.map { CartProductChangeRemote(it.offerId.value, it.amount.value.toDouble()) }
        }
        val result = executeNetworkCall(requestHandler) {
            api.changeCart(
                ChangeCartRequestRemote(request),
            )
        }
        return cartMapper { map(result.model) }
    }

    override suspend fun applyPromocode(promocode: PromoCode): Cart {
        val request = cartMapper { PromocodeApplyingRequestRemote(promocode.value) }
        val result = executeNetworkCall(requestHandler) { api.applyPromocode(request) }
        val cart = cartMapper { map(result.model) }
        // The server accepted the request but did not apply the code
        if (cart.summary.promocode == null) {
            throw InvalidPromocodeException()
        }
        return cart
    }

    override suspend fun removePromocode(): Cart {
        val result = executeNetworkCall(requestHandler) {
            api.removePromocode(
                PromocodeApplyingRequestRemote(null),
            )
        }
        return cartMapper { map(result.model) }
    }
}
