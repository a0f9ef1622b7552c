/*
 * A channel buffer that holds at most one element, where a newer send replaces the held one. One
 * lock guards value. offerInternal first tries to hand the element straight to a waiting receiver.
 * Otherwise it stores the element and passes any displaced element to onUndeliveredElement.
 * pollInternal and pollSelectInternal take the held element and reset the slot to EMPTY.
 * cancelInternal drops the element the same way. Receivers resume, and callback exceptions are
 * rethrown, only after the lock is released.
 */
package io.super_.cart;

import kotlinx.coroutines.selects.SelectInstance;
import kotlinx.coroutines.internal.Symbol;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlinx.coroutines.internal.UndeliveredElementException;

public final class ConflatedBuffer<E> extends AbstractChannel<E> {
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * The EMPTY sentinel means nothing is held; any other object is the single buffered element.
     */
    public Object value = ChannelSymbols.EMPTY;

    public ConflatedBuffer(OneArgFunction<? super E, UnitValue> onUndeliveredElement) {
        super(onUndeliveredElement);
    }

    @Override
    public final boolean isBufferAlwaysEmpty() {
        return false;
    }

    @Override
    public final boolean isBufferEmpty() {
        Lock lock = this.lock;
        lock.lock();
        try {
            return value == ChannelSymbols.EMPTY;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final boolean isBufferAlwaysFull() {
        return false;
    }

    @Override
    public final boolean isBufferFull() {
        // Always false, so senders never wait; each offer either delivers its element or
        // overwrites the held one.
        return false;
    }

    // result is OFFER_SUCCESS, a receiver's resume token or Closed
    @Override
    public final Object offerInternal(E element) {
        ReentrantLock lock = this.lock;
        lock.lock();
        ReceiveOrClosed<E> receive;
        resumed:
        {
            try {
                Closed<?> closed = getClosedForSend();
                if (closed != null) {
                    return closed;
                }
                Object current = this.value;
                Symbol empty = ChannelSymbols.EMPTY;
                UndeliveredElementException undelivered = null;
                noReceiver:
                {
                    // A receiver can be waiting only while nothing is buffered. The loop skips
                    // receivers whose tryResumeReceive returns null and stops at the first one
                    // that accepts.
                    if (current == empty) {
                        do {
                            receive = takeFirstReceiveOrPeekClosed();
                            if (receive == null) {
                                break noReceiver;
                            }
                            if (receive instanceof Closed) {
                                return receive;
                            }
                        } while (receive.tryResumeReceive(element) == null);
                        // Leaving the block runs the finally, so completeResumeReceive at the end
                        // runs with the lock released.
                        break resumed;
                    }
                }
                // Reached when no receiver took the element. Example: with no receiver, offering a
                // stores a; offering b then hands a to onUndeliveredElement and stores b, so the
                // next poll returns b.
                Object old = this.value;
                if (old != ChannelSymbols.EMPTY) {
                    OneArgFunction<E, UnitValue> onUndelivered = this.onUndeliveredElement;
                    if (onUndelivered != null) {
                        // The callback's exception is kept and not thrown at once, so the new
                        // element is still stored before the throw below.
                        undelivered = OnUndeliveredElement.callUndeliveredElementCatchingException(onUndelivered, old, null);
                    }
                }
                this.value = element;
                if (undelivered != null) {
                    throw undelivered;
                }
                return ChannelSymbols.OFFER_SUCCESS;
            } finally {
                lock.unlock();
            }
        }
        receive.completeResumeReceive(element);
        return receive.getResumeToken();
    }

    // result is `E | POLL_FAILED | Closed`
    @Override
    public final Object pollInternal() {
        Lock lock = this.lock;
        lock.lock();
        Object result;
        try {
            result = this.value;
            Symbol empty = ChannelSymbols.EMPTY;
            if (result == empty) {
                Object closed = getClosedForSend();
                // Closed is reported only when the slot is empty, so an element buffered before
                // close can still be received.
                return closed == null ? ChannelSymbols.POLL_FAILED : closed; // return closed if there is no value
            }
            this.value = empty;
        } finally {
            lock.unlock();
        }
        return result;
    }

    // result is `E | POLL_FAILED | ALREADY_SELECTED | Closed`
    @Override
    public final Object pollSelectInternal(SelectInstance<?> select) {
        ReentrantLock lock = this.lock;
        lock.lock();
        Object result;
        try {
            Object current = this.value;
            Symbol empty = ChannelSymbols.EMPTY;
            if (current == empty) {
                Object closed = getClosedForSend();
                return closed == null ? ChannelSymbols.POLL_FAILED : closed; // return closed if there is no value
            }
            // If the select already completed through another clause, the held element stays in
            // place for a later receive.
            if (!select.trySelect()) {
                Symbol notSelected = SelectSymbols.NOT_SELECTED;
                return SelectSymbols.ALREADY_SELECTED;
            }
            result = this.value;
            this.value = empty;
        } finally {
            lock.unlock();
        }
        return result;
    }

    @Override
    public final boolean enqueueReceiveInternal(Receiver<? super E> receive) {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            // Holding the lock makes the enqueue check atomic with offers, so a receiver cannot be
            // queued while an offer stores an element.
            return super.enqueueReceiveInternal(receive);
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void cancelInternal(boolean wasClosed) {
        Lock lock = this.lock;
        lock.lock();
        UndeliveredElementException undelivered;
        try {
            Symbol empty = ChannelSymbols.EMPTY;
            Object current = this.value;
            undelivered = null;
            // Cancelling discards any held element through onUndeliveredElement, with the same
            // deferred throw as in offerInternal.
            if (current != empty) {
                OneArgFunction<E, UnitValue> onUndelivered = this.onUndeliveredElement;
                if (onUndelivered != null) {
                    undelivered = OnUndeliveredElement.callUndeliveredElementCatchingException(onUndelivered, current, null);
                }
            }
            this.value = empty;
        } finally {
            lock.unlock();
        }
        // Runs outside the lock, after the slot is already cleared.
        super.cancelInternal(wasClosed);
        if (undelivered != null) {
            throw undelivered;
        }
    }

    @Override
    public final String getBufferDebugString() {
        Lock lock = this.lock;
        lock.lock();
        try {
            return "(value=" + value + ")";
        } finally {
            lock.unlock();
        }
    }
}
