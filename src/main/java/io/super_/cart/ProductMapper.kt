package io.super_.cart

import kotlin.math.max
import kotlin.math.roundToInt
import ru.sysavik.cosmetic.feature.catalog.data.models.ProductRemote

/** Maps remote products to [Product]; a product from the server has nothing in the cart yet. */
class ProductMapper : RemoteMapping<ProductMapper> {

    fun ProductRemote.toProduct(): Product = Product(
        id = ProductId(ServerId(serverId), OfferId(offerId)),
        name = properties.name,
        price = Price(price),
        discount = discount(price, oldPrice),
        image = image,
        cartAmount = Amount.ZERO,
        amountFree = Amount(amountFree),
    )

    /** The percent off [oldPrice], rounded, at most 99; none when the price is not lower. */
    private fun discount(price: Long, oldPrice: Long): Discount? {
        if (oldPrice == 0L || price >= oldPrice) return null
        val percent = 100 - max((price * 100.0 / oldPrice).roundToInt(), 1)
        return if (percent > 0) Discount(Price(oldPrice), percent) else null
    }
}
