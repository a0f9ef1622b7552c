package io.super_.cart;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.internal.ChannelFlow;
import kotlin.Unit;

/**
 * Holds a block together with the context, capacity and overflow policy, which are passed on to
 * ChannelFlow. The copy has no create or collectTo of its own, so subclasses supply them.
 */
public abstract class BlockFlow<T> extends ChannelFlow<T> {
    public final Function2<ElementSource<? super T>, Continuation<? super Unit>, Object> block;


    public BlockFlow(
            Function2<? super ElementSource<? super T>, ? super Continuation<? super Unit>, ? extends Object> block,
            CoroutineContext coroutineContext,
            int capacity,
            BufferOverflow bufferOverflow
    ) {
        super(coroutineContext, capacity, bufferOverflow);
        // The double cast only changes the generic signature. Because of erasure, nothing is
        // checked at runtime.
        this.block = (Function2<ElementSource<? super T>, Continuation<? super Unit>, Object>) (Function2) block;
    }

    @Override
    public final String toString() {
        // Renders as "block[<block>] -> " followed by the superclass text.
        return StringBuilderFactory
                .create("block[")
                .append(this.block)
                .append("] -> ")
                .append(super.toString())
                .toString();
    }
}
