package io.super_.cart;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelCoroutine;
import kotlinx.coroutines.channels.ProducerScope;

public final class ChannelReceiver<E> extends ChannelCoroutine<E> implements ProducerScope<E> {

    public ChannelReceiver(CoroutineContext coroutineContext, Channel<E> channel) {
        super(coroutineContext, channel, true, true);
    }

    @Override
    public final boolean isActive() {
        return super.isActive();
    }

    /**
     * Completion closes the underlying channel without a cause.
     */
    @Override
    public final void onCompleted(Unit unit) {
        Unit unitValue = (Unit) unit;
        get_channel().close(null);
    }

    @Override
    public final void onCancelled(Throwable th, boolean handled) {
        // The error goes to handleCoroutineException only when close fails and nobody handled it, so it
        // is neither lost nor reported twice.
        if (!get_channel().close(th) && !handled) {
            CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), th);
        }
    }
}
