package io.super_.cart

import ru.sysavik.cosmetic.feature.cart.data.models.CartProductChangeRemote
import ru.sysavik.cosmetic.feature.cart.data.models.ChangeCartRequestRemote
import ru.sysavik.cosmetic.feature.cart.data.models.PromocodeApplyingRequestRemote
import ru.sysavik.cosmetic.feature.cart.domain.InvalidPromocodeException

class CartRepositoryImpl(
    private val api: CartApi,
    private val cartMapper: CartMapper,
) : CartRepository {

    private val requestHandler = RequestHandler(0)

    override suspend fun getCart(): Cart {
        val result = requestHandler.execute { api.getCart() }
        return cartMapper { map(result.model) }
    }

    override suspend fun changeCartWithFullResponse(changes: List<CartProductChange>): Cart {
        val request = cartMapper {
            // Each change goes out as the product id plus its quantity as a Double, so a quantity
            // of 3 is sent as 3.0.
            changes.map { CartProductChangeRemote(it.product.id, it.quantity.value.toDouble()) }
        }
        val result = requestHandler.execute {
            api.changeCart(
                ChangeCartRequestRemote(request),
            )
        }
        return cartMapper { map(result.model) }
    }

    /**
     * Returns a cart only when the mapped result carries a promocode; a successful response
     * without one still ends in InvalidPromocodeException.
     */
    override suspend fun applyPromocode(promocode: PromoCode): Cart {
        val request = cartMapper { PromocodeApplyingRequestRemote(promocode.value) }
        val result = requestHandler.execute { api.applyPromocode(request) }
        val cart = cartMapper { map(result.model) }
        // The server accepted the request but did not apply the code
        if (cart.promocodeInfo.promocode == null) {
            throw InvalidPromocodeException()
        }
        return cart
    }

    override suspend fun removePromocode(): Cart {
        val result = requestHandler.execute {
            api.removePromocode(
                PromocodeApplyingRequestRemote(null),
            )
        }
        return cartMapper { map(result.model) }
    }
}
