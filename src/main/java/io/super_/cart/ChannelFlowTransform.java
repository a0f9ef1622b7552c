/*
 * Channel flow operator that changes no values: collecting it collects the upstream flow directly
 * into the given collector. create makes a copy over the same upstream with new context, capacity
 * and overflow settings. dropChannelOperators returns the bare upstream, so channel settings can
 * be fused or stripped.
 */
package io.super_.cart;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.internal.ChannelFlow;
import kotlinx.coroutines.flow.internal.ChannelFlowOperator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

public final class ChannelFlowTransform<T> extends ChannelFlowOperator<T, T> {

    public ChannelFlowTransform(Flow<? extends T> flow, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(flow, context, capacity, onBufferOverflow);
    }

    public ChannelFlowTransform(Flow flow,
                                int extraBufferCapacity,
                                BufferOverflow onBufferOverflow,
                                int defaultsMask) {
        // Bits of defaultsMask choose defaults: bit 2 gives EmptyCoroutineContext (otherwise
        // null), bit 4 gives capacity -3 and bit 8 gives BufferOverflow.SUSPEND. For example, mask
        // 12 with capacity 5 and DROP_OLDEST yields a null context, -3 and SUSPEND.
        this(flow, (defaultsMask & 2) != 0 ? EmptyCoroutineContext.INSTANCE : null, (defaultsMask & 4) != 0 ? -3 : extraBufferCapacity,
                (defaultsMask & 8) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
    }

    @Override
    public final ChannelFlow<T> create(CoroutineContext context, int extraBufferCapacity, BufferOverflow onBufferOverflow) {
        return new ChannelFlowTransform<>(this.flow, context, extraBufferCapacity, onBufferOverflow);
    }

    @Override
    public final Flow<T> dropChannelOperators() {
        return this.flow;
    }

    @Override
    public final Object flowCollect(FlowCollector<? super T> collector, Continuation<? super kotlin.Unit> continuation) {
        Object result = this.flow.collect(collector, continuation);
        // The suspension marker is passed back unchanged so the caller suspends too; any other
        // result completes with Unit.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : kotlin.Unit.INSTANCE;
    }
}
