package io.super_.cart

import java.math.BigDecimal

/** A product of a list (catalogue, search, carousel), with its amount in the cart. */
data class Product(
    val id: ProductId,
    val name: String,
    val price: Price,
    val discount: Discount?,
    val image: String?,
    override val cartAmount: Amount,
    val amountFree: Amount,
) : CartEntry {
    override val itemId: String = "product:$id"

    override val productId: ProductId get() = id

    override val isAmountFreePositive: Boolean get() = amountFree.isPositive()

    /** A list product goes into the cart one piece at a time, up to what is free to buy. */
    override val cartLine: CartAmountCalculator
        get() = CartAmountCalculator(
            PurchaseOffer(id.offerId, cartAmount, Amount.withValue(cartAmount, BigDecimal.ONE), amountFree),
            object : OneArgFunction<Amount, CartEntry> {
                override fun invoke(p1: Amount): CartEntry = copy(cartAmount = p1)
            },
        )

    /** None means nothing of it is in the cart; the free amount is kept when the cart does not tell it. */
    override fun withAmounts(productAmount: ProductAmount?): CartEntry =
        copy(cartAmount = productAmount?.cartAmount ?: Amount.ZERO, amountFree = productAmount?.amountFree ?: amountFree)
}
