/*
 * Builds a RoomFlowProducer and runs it inside coroutineScope. create suspends until the producer
 * and the query coroutine it launches have finished, and a failure in either cancels both.
 */
package io.super_.cart

import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.FlowCollector

class RoomFlowBuilder(
  private val inTransaction: Boolean,
  private val database: RoomDatabase,
  private val tableNames: Array<String>,
  private val callable: Callable<Any?>,
) {
    suspend fun create(collector: FlowCollector<Any?>) = coroutineScope {
        RoomFlowProducer(
            inTransaction,
            database,
            collector,
            tableNames,
            callable,
        )(
            scope = this
        )
    }
}
