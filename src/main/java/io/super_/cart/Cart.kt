package io.super_.cart

import java.time.Instant

/** The user's cart as the server returned it at [syncTimestamp]. */
data class Cart(
    val syncTimestamp: Instant,
    val items: List<CartProduct>,
    val summary: CartSummary,
) {

    val offerIds: Set<OfferId> get() = items.mapTo(LinkedHashSet()) { it.productId.offerId }

    /** Lines whose offer is out of stock: nothing of it is free to buy. */
    val unavailableItems: List<CartProduct> get() = items.filter { !it.amountFree.isPositive() }

    val productsById: Map<OfferId, CartProduct> get() = items.associateBy { it.productId.offerId }

    /** Whether an order can be placed: goods in it, all in stock, and the order's minimal sum reached. */
    val available: Boolean
        get() = items.isNotEmpty() && unavailableItems.isEmpty() && summary.price.value >= summary.minPrice.value
}
