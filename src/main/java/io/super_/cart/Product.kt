package io.super_.cart

/** A product of a list (catalogue, search, carousel), with its amount in the cart. */
data class Product(
    val id: ProductId,
    val name: String,
    val price: Price,
    val discount: Discount?,
    val image: String?,
    val cartAmount: Amount,
    val amountFree: Amount,
) : ListItem {
    override val itemId: String = "product:$id"
}
