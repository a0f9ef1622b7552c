package io.super_.cart

import kotlinx.coroutines.flow.FlowCollector

class CartObserverCollector(
    private val downstream: FlowCollector<Cart>,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        // Every upstream value must be a StoredCart, or the cast fails.
        downstream.emit((value as StoredCart).cart)
    }
}
