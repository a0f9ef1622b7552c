/*
 * Wraps a cart-entry flow so collectors receive each upstream entry as a one-element list, through
 * MappedFlowCollector.
 */
package io.super_.cart

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedFlow(private val upstream: Flow<CartEntry>) : Flow<List<CartEntry>> {
    override suspend fun collect(collector: FlowCollector<List<CartEntry>>) {
        upstream.collect(MappedFlowCollector<CartEntry>(collector))
    }
}
