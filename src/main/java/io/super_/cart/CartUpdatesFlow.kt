/*
 * Wraps upstream so each collected list passes through CartUpdatesCollector, which drops lists
 * equal to any in cartSource.items.
 */
package io.super_.cart

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CartUpdatesFlow(
    private val upstream: Flow<List<ListItem>>,
    private val cartSource: CartSource
) : Flow<List<ListItem>> {

    override suspend fun collect(collector: FlowCollector<List<ListItem>>) {
        upstream.collect(
            CartUpdatesCollector(collector, cartSource)
        )
    }
}
