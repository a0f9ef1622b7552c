/*
 * Sends buffered cart changes to the processor's cart updater and, for each resulting snapshot,
 * either reports a stale cart to the state holder or syncs the fresh outcome.
 */
package io.super_.cart

class CartNewMessageHandler(
    private val processor: CartProcessor,
) {
    suspend fun handle(changes: CartChangesBuffer.BufferState) {
        processor.cartChangeUpdater.synchronizeCart(changes) { snapshot ->
            when (val outcome = snapshot.outcome) {
                is CartSyncOutcome.Stale -> {
                    processor.stateHolder.send(PromocodeResult.StaleCart)
                }

                is CartSyncOutcome.Fresh -> {
                    processor.syncCart(outcome)
                }
            }
        }
    }
}
