package io.super_.cart;

import java.util.Iterator;

/**
 * Read-only iterator over the wrapper's delegate. Elements are cast to String, so a non-String
 * element throws ClassCastException.
 */
public final class StringIterator implements Iterator<Object> {
    public final Iterator delegate;

    public StringIterator(ReadOnlyListWrapper readOnlyListWrapper) {
        this.delegate = readOnlyListWrapper.delegate.iterator();
    }

    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    public final Object next() {
        return (String) this.delegate.next();
    }

    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
