package io.super_.cart

import androidx.room.RoomDatabase
import java.util.concurrent.Callable
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.launch

class RoomFlowProducer(
  private val inTransaction: Boolean,
  private val database: RoomDatabase,
  private val collector: FlowCollector<Any?>,
  private val tableNames: Array<String>,
  private val callable: Callable<Any?>,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Conflated, so a burst of invalidations before a query reruns collapses into one rerun,
        // and trySend never fails for lack of room.
        val invalidationChannel = Channel<kotlin.Unit>(
            capacity = Channel.CONFLATED
        )

        val observer = TableInvalidationObserver(tableNames, invalidationChannel)

        // Initial signal so that the first query runs right away
        invalidationChannel.trySend(Unit)

        val transactionElement = scope.coroutineContext[ContextElement.KEY]
        // Dispatchers are created once per database and cached in its backing field map
        val dispatcher = if (inTransaction) {
            database.backingFieldMap.getOrPut("TransactionDispatcher") {
                database.transactionExecutor.asCoroutineDispatcher()
            } as CoroutineDispatcher
        } else {
            database.backingFieldMap.getOrPut("QueryDispatcher") {
                database.queryExecutor.asCoroutineDispatcher()
            } as CoroutineDispatcher
        }

        // Rendezvous channel: each send waits until emitAll takes the value, so queries never run
        // ahead of the downstream collector.
        val resultChannel = Channel<Any?>()

        // Queries run on the database executor, or on the caller's dispatcher when inside a transaction.
        scope.launch(if (transactionElement != null) EmptyCoroutineContext else dispatcher) {
            RoomFlowCollector(
                database,
                observer,
                invalidationChannel,
                callable,
                resultChannel,
            )()
        }

        // Suspends until the result channel is closed or the scope is cancelled.
        collector.emitAll(resultChannel)
    }
}
