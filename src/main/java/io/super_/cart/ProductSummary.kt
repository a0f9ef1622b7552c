package io.super_.cart

/** What the product card's total button shows: the product with its price, old price and amount in the cart. */
data class ProductSummary(val product: ProductCard) {
    /** Whether the product has a discount, so the old price shows struck through. */
    val hasOldPrice: Boolean get() = product.discount != null
}
