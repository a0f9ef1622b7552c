/*
 * Turns an untyped source flow into a Cart flow, unwrapping each StoredCart value as it is
 * collected.
 */
package io.super_.cart

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CartObserver(
    private val source: Flow<Any>,
) : Flow<Cart> {

    override suspend fun collect(collector: FlowCollector<Cart>) {
        source.collect(
            CartObserverCollector(collector)
        )
    }
}
