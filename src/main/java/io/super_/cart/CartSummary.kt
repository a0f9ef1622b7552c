package io.super_.cart

/**
 * The cart's totals: [price] to pay, [discount] off the old total (null when there is none), the [amount] of
 * goods, the applied [promocode] and the [minPrice] an order must reach.
 */
data class CartSummary(
    val price: Price,
    val discount: Discount?,
    val amount: Amount,
    val promocode: PromoCode?,
    val minPrice: Price,
)
