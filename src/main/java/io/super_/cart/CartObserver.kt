package io.super_.cart

class CartObserver(
    private val source: Flow<Any>,
) : Flow<Cart> {

    /**
     * Every collection collects the source anew.
     */
    override suspend fun collect(collector: FlowCollector<Cart>) {
        source.collect(
            CartObserverCollector(collector)
        )
    }
}
