/*
 * Reruns the query each time the invalidation channel delivers a signal and sends every result on
 * to resultChannel.
 */
package io.super_.cart

import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.channels.Channel

class RoomFlowCollector(
  private val database: RoomDatabase,
  private val observer: TableInvalidationObserver,
  private val invalidationChannel: Channel<kotlin.Unit>,
  private val callable: Callable<Any?>,
  private val resultChannel: Channel<Any?>,
) {
    suspend operator fun invoke() {
        // The observer is added before the loop starts, so a table change during the first query
        // still queues a rerun.
        database.invalidationTracker.addObserver(observer)
        try {
            for (item in invalidationChannel) {
                val value = callable.call()
                resultChannel.send(value)
            }
        } finally {
            // In finally, so the observer is removed on cancellation as well as on an error from
            // the query.
            database.invalidationTracker.removeObserver(observer)
        }
    }
}
