/*
 * Holds the per-offer cart amounts as one ProductAmounts snapshot in a MutableStateFlow, and runs
 * every suspend read and write under a single Mutex so their read-modify-write steps never
 * interleave. The snapshot can be seeded from a Cart, emptied, rebuilt from a CartDiff, rebuilt
 * from buffered changes laid over a cart, or patched with one change. The internal builder
 * functions only compute new snapshots, and the locked methods store what they return.
 */
package io.super_.cart

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class ProductAmountsCache {

    private val amounts = MutableStateFlow(ProductAmounts(emptyList()))

    private val mutex = Mutex()

    suspend fun get(): ProductAmounts = mutex.withLock { amounts.value }

    suspend fun init(cart: Cart) = mutex.withLock {
        amounts.value = ProductAmounts(
            items = cart.items.map { ProductAmount(it) },
        )
    }

    suspend fun clear() = mutex.withLock {
        amounts.value = ProductAmounts(emptyList())
    }

    suspend fun update(diff: CartDiff) = mutex.withLock {
        amounts.value = diff.toAmounts()
    }

    suspend fun update(buffer: CartChangesBuffer.BufferState, cart: Cart) = mutex.withLock {
        amounts.value = mergeCart(buffer, cart)
    }

    suspend fun add(change: CartProductChange) = mutex.withLock {
        amounts.value = withAddedOffer(change)
    }

    /**
     * Reads the current snapshot without locking; add calls it while holding the mutex. Example:
     * with items [A: cart 1, free 2], a change A→3 gives [A: cart 3, free 2], while a change B→1
     * gives [A: cart 1, free 2] followed by a new entry for B built from the change.
     */
    internal fun withAddedOffer(change: CartProductChange): ProductAmounts {
        val current = amounts.value
        return ProductAmounts(
            current.items.takeIf { items -> items.none { it.offerId == change.offerId } }
                ?.plus(ProductAmount(change))
                ?: current.items.map {
                    if (change.offerId == it.offerId) {
                        ProductAmount(
                            offerId = it.offerId,
                            cartAmount = change.amount,
                            amountFree = it.amountFree,
                        )
                    } else it
                },
        )
    }

    /**
     * Keying the map by offer id keeps each offer once, and buildMap preserves insertion order. A
     * change with a zero amount on an offer already in the merged cart leaves the cart's amount
     * unchanged. A change for an offer missing from the cart is added whatever its amount.
     */
    internal fun CartDiff.toAmounts() = ProductAmounts(
        items = buildMap<OfferId, ProductAmount> {
            // Apply cart information first - as a basis
            putAll(mergedCart.productsById.mapValues { (_, product) -> ProductAmount(product) })

            // Then override amounts of cart products with non-zero changes
            changeSet.changesByOfferId.forEach { (offer, product) ->
                this[offer]?.let { cart ->
                    if (product.amount.isNonZero()) {
                        put(offer, ProductAmount(offerId = offer, cartAmount = product.amount, amountFree = cart.amountFree))
                    }
                } ?: run {
                    // Otherwise add the change as a new product
                    put(offer, ProductAmount(product))
                }
            }
        }.values.toList(),
    )

    /**
     * A buffered change for an offer that is also in the cart replaces the cart entry entirely,
     * with an entry built only from the change, so no cart-derived field survives for that offer.
     */
    internal fun mergeCart(buffer: CartChangesBuffer.BufferState, cart: Cart) = ProductAmounts(
        items = buildMap {
            // Apply cart information first - as a basis
            putAll(
                cart.items
                    .map { ProductAmount(it) }
                    .associateBy { it.offerId }
            )

            // Then apply buffered changes
            putAll(
                buffer.changes
                    .map { ProductAmount(it) }
                    .associateBy { it.offerId }
            )
        }.values.toList(),
    )
}
