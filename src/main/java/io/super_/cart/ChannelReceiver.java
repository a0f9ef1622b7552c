package io.super_.cart;

public final class ChannelReceiver<E> extends ChannelWrapper implements ProducerChannel<E> {

    public ChannelReceiver(ExecutionContext coroutineContext, MessageChannel<E> channel) {
        super(coroutineContext, channel, true, true);
    }

    @Override
    public final boolean isClosed() {
        return super.isClosed();
    }

    /**
     * Cancellation closes the underlying channel without a cause.
     */
    @Override
    public final void onCancellation(Object unit) {
        UnitValue unitValue = (UnitValue) unit;
        OutboundChannel.Defaults.close(delegate, null, 1, null);
    }

    @Override
    public final void handleClose(Throwable th, boolean handled) {
        // The error goes to handleUndelivered only when close fails and nobody handled it, so it
        // is neither lost nor reported twice.
        if (!delegate.close(th) && !handled) {
            FlowUtils.handleUndelivered(context, th);
        }
    }
}
