package io.super_.cart

/**
 * The outcome of merging a sync: the changes still to send ([changeSet]), the cart before ([previousCart]) and
 * after ([mergedCart]) the sync, and every offer either side touched.
 */
data class CartDiff(
    val changeSet: CartChangesBuffer.BufferState,
    val previousCart: Cart,
    val mergedCart: Cart,
    val offerIds: Set<OfferId>,
)
