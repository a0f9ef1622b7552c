/*
 * Adapts an amount collector to take carts, passing on just each cart's summary amount.
 */
package io.super_.cart

import kotlinx.coroutines.flow.FlowCollector

class CartSummaryMapper<T>(
    private val upstream: FlowCollector<Amount>,
) : FlowCollector<Cart> {
    override suspend fun emit(value: Cart) = upstream.emit(value.summary.amount)
}
