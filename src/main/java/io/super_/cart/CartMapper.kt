package io.super_.cart

import kotlin.math.max
import kotlin.math.roundToInt
import ru.sysavik.cosmetic.feature.cart.data.models.CartProductRemote
import ru.sysavik.cosmetic.feature.cart.data.models.CartRemote
import ru.sysavik.cosmetic.feature.cart.data.models.CartSummaryRemote

/** Maps the server's cart to [Cart]; prices come in hundredths, quantities as fractional numbers. */
class CartMapper : RemoteMapping<CartMapper> {

    fun map(remote: CartRemote): Cart = Cart(
        syncTimestamp = remote.syncTimestamp,
        items = remote.products.map { map(it) },
        summary = map(remote.summary),
    )

    fun map(remote: CartProductRemote): CartProduct = CartProduct(
        ProductId(ServerId(remote.id), OfferId(remote.offerId)),
        remote.name,
        Amount(remote.quantity),
        // The step of one press of + or -: the server counts goods in whole pieces.
        Amount(1.0),
        Amount(remote.amountFree),
        Price(remote.pricePerOne),
        Price(remote.price),
        Price(remote.oldPrice),
        discount(remote.price, remote.oldPrice),
        discount(remote.pricePerOne, remote.oldPricePerOne),
        remote.mainImage,
    )

    fun map(remote: CartSummaryRemote): CartSummary = CartSummary(
        price = Price(remote.price),
        discount = discount(remote.price, remote.cost),
        amount = Amount(remote.quantity),
        promocode = remote.promoCode?.takeIf { it.isNotEmpty() }?.let { PromoCode(it) },
        minPrice = Price(remote.minPrice),
    )

    /** The percent off [oldPrice], rounded, at most 99; none when the price is not lower. */
    private fun discount(price: Long, oldPrice: Long): Discount? {
        if (oldPrice == 0L || price >= oldPrice) return null
        val percent = 100 - max((price * 100.0 / oldPrice).roundToInt(), 1)
        return if (percent > 0) Discount(Price(oldPrice), percent) else null
    }
}
