package io.super_.cart

/** The sums of an order: goods before discount, the discount and promo code, delivery, and the total. */
data class OrderPrices(
    val oldPrice: Price,
    val discount: Price?,
    val promoCode: PromoCode?,
    val deliveryPrice: Price,
    val price: Price,
)
