/*
 * Runs as a coroutine while also acting as a SendChannel whose channel methods forward to
 * delegate, so sending, receiving, closing and iteration all act on the wrapped channel.
 * Cancellation ties the two together. cancel builds a cancellation exception unless the job is
 * already cancelling or has completed exceptionally. cancelInternal then cancels delegate and this
 * coroutine with that same exception.
 */
package io.super_.cart;

import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.channels.ChannelResult;
import kotlinx.coroutines.CompletedExceptionally;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.selects.SelectClause;
import kotlinx.coroutines.channels.SendChannel;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.JobCancellationException;

public class ChannelWrapper<E> extends AbstractCoroutine<UnitValue> implements SendChannel<E> {
    public final SendChannel<E> delegate;

    public ChannelWrapper(CoroutineContext parentContext, SendChannel<E> delegate, boolean initParentJob, boolean handlesException) {
        super(parentContext, initParentJob, handlesException);
        this.delegate = delegate;
    }

    /**
     * Returns the wrapper itself, so cancelling through the returned channel also cancels the
     * coroutine.
     */
    public final SendChannel<E> asChannel() {
        return this;
    }

    @Override
    public final void invokeOnClose(OneArgFunction<? super Throwable, UnitValue> handler) {
        delegate.invokeOnClose(handler);
    }

    @Override
    public boolean close(Throwable cause) {
        return delegate.close(cause);
    }

    @Override
    public final ChannelIterator<E> iterator() {
        return delegate.iterator();
    }

    @Override
    public final SelectClause<ChannelResult<E>> selectReceive() {
        return delegate.selectReceive();
    }

    @Override
    public final Object pollOrNull() {
        return delegate.pollOrNull();
    }

    @Override
    public Object offer(E element) {
        return delegate.offer(element);
    }

    @Override
    public final Object receiveCatching(Continuation<? super ChannelResult<? extends E>> continuation) {
        return delegate.receiveCatching(continuation);
    }

    @Override
    public final boolean isEmpty() {
        return delegate.isEmpty();
    }

    @Override
    public Object send(E element, Continuation<? super UnitValue> continuation) {
        return delegate.send(element, continuation);
    }

    @Override
    public final void cancelInternal(Throwable cause) {
        // toCancellationException is given null as its message argument; the one resulting
        // instance goes to both delegate and coroutine, so both report the same cause.
        CancellationException exception = toCancellationException(cause, null);
        // delegate is cancelled before the coroutine, so the channel is already cancelled when the
        // coroutine's own cancellation proceeds.
        delegate.cancel(exception);
        cancelCoroutine(exception);
    }

    @Override
    public final void cancel(CancellationException cause) {
        Object state = getState();
        // Already cancelled or cancelling.
        if (state instanceof CompletedExceptionally
                || (state instanceof JobSupport.Finishing && ((JobSupport.Finishing) state).isCancelling())) {
            return;
        }
        // A null cause becomes a JobCancellationException with the default cancellation message
        // and this job attached, so cancelInternal always receives a non-null exception.
        CancellationException exception = cause == null
                ? new JobCancellationException(cancellationExceptionMessage(), null, this)
                : cause;
        cancelInternal(exception);
    }
}
