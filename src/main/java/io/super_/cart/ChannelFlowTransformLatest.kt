/*
 * Applies a suspending transform to each upstream value and cancels the transform still running
 * for the previous value. flowCollect opens a coroutine scope and collects upstream through
 * LatestFlowCollector. That collector keeps the current transform job in a shared Ref.ObjectRef
 * and launches each transform as a child of the scope, so collection ends only after the last
 * transform finishes.
 */
package io.super_.cart

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.flow.internal.ChannelFlowOperator
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.internal.ChildCancelledException
import kotlinx.coroutines.launch

internal class ChannelFlowTransformLatest<T, R>(
    private val transform: suspend FlowCollector<R>.(value: T) -> Unit,
    flow: Flow<T>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.BUFFERED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
) : ChannelFlowOperator<T, R>(flow, context, capacity, onBufferOverflow) {

    /**
     * Rebuilds the operator with merged context, capacity and overflow settings during channel
     * fusion, keeping the same transform and upstream.
     */
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    ): ChannelFlow<R> =
        ChannelFlowTransformLatest(transform, flow, context, capacity, onBufferOverflow)

    override suspend fun flowCollect(collector: FlowCollector<R>) {
        coroutineScope {
            flow.collect(LatestFlowCollector(Ref.ObjectRef(), this, this@ChannelFlowTransformLatest, collector))
        }
    }

    class LatestFlowCollector<T, R>(
        private val childJob: Ref.ObjectRef<Job?>,
        private val scope: CoroutineScope,
        private val parent: ChannelFlowTransformLatest<T, R>,
        private val collector: FlowCollector<R>
    ) : FlowCollector<T> {

        override suspend fun emit(value: T) {
            // the transform of the previous value is cancelled and awaited before the new one starts
            childJob.element?.apply {
                // ChildCancelledException is a CancellationException, so cancelling the child does
                // not fail the shared scope.
                cancel(ChildCancelledException())
                join()
            }
            // UNDISPATCHED runs the transform on the current thread at once, up to its first
            // suspension, before emit returns.
            childJob.element = scope.launch(start = CoroutineStart.UNDISPATCHED) {
                parent.transform(collector, value)
            }
        }
    }
}
