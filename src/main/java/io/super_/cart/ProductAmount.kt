package io.super_.cart

/** How much of an offer is in the cart ([cartAmount]) and how much of it is free to buy ([amountFree]). */
data class ProductAmount(
    @JvmField val offerId: OfferId,
    @JvmField val cartAmount: Amount,
    @JvmField val amountFree: Amount,
) {

    constructor(product: CartProduct) : this(product.productId.offerId, product.cartAmount, product.amountFree)

    constructor(change: CartProductChange) : this(change.offerId, change.amount, change.amountFree)
}

/** The amounts of every offer the app knows to be in the cart or on its way there. */
data class ProductAmounts(val items: List<ProductAmount>)
