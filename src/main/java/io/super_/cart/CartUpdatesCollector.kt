package io.super_.cart

import kotlinx.coroutines.flow.FlowCollector

class CartUpdatesCollector<T>(
    private val collector: FlowCollector<T>,
    private val cartSource: CartSource
) : FlowCollector<T> {

    /**
     * cartSource.items is read anew on each emit and compared with == equality.
     */
    override suspend fun emit(value: T) {
        // если список совпадает с одним из списков корзины, то дальше его не передаём
        if (cartSource.items.none { it == value }) {
            collector.emit(value)
        }
    }
}
