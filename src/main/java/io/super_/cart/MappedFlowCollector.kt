/*
 * Wraps each received value in a one-element list for downstream; a non-CartEntry value throws
 * ClassCastException.
 */
package io.super_.cart

import kotlinx.coroutines.flow.FlowCollector

class MappedFlowCollector<T>(private val downstream: FlowCollector<List<CartEntry>>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        downstream.emit(listOf(value as CartEntry))
    }
}
