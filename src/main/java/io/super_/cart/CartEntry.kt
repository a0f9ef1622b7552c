package io.super_.cart

/** A list item that shows a product with its amount in the cart, which + and - change. */
interface CartEntry : ListItem {
    val productId: ProductId
    val cartLine: CartAmountCalculator
    val isAmountFreePositive: Boolean
    val cartAmount: Amount

    /** This entry with the amounts of [productAmount]; none means nothing of it is in the cart. */
    fun withAmounts(productAmount: ProductAmount?): CartEntry
}
