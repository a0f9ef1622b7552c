package io.super_.cart

/** A product of an order: how many were bought, at what price, with what discount. */
data class OrderProduct(
    val productId: ProductId,
    val name: String,
    val quantity: Amount,
    val price: Price,
    val discount: Discount?,
    val mainImage: String?,
)
