/*
 * List iterator over a ReadOnlyListWrapper's delegate, starting at the given index. Moves and
 * index queries pass straight through, and each element returned is cast to String. add, set and
 * remove always throw UnsupportedOperationException.
 */
package io.super_.cart;

import java.util.ListIterator;

public final class StringListIterator implements ListIterator<Object> {
    public final ListIterator delegate;

    public StringListIterator(ReadOnlyListWrapper readOnlyListWrapper, int index) {
        // The index must lie between 0 and the delegate's size, as listIterator requires.
        this.delegate = readOnlyListWrapper.delegate.listIterator(index);
    }

    public final void add(Object obj) {
        // The cast runs first, so a non-String argument throws ClassCastException instead of
        // UnsupportedOperationException.
        obj = (String) obj;
        throw new UnsupportedOperationException();
    }

    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    public final boolean hasPrevious() {
        return this.delegate.hasPrevious();
    }

    public final Object next() {
        // A delegate element that is not a String makes this cast throw ClassCastException.
        return (String) this.delegate.next();
    }

    public final int nextIndex() {
        return this.delegate.nextIndex();
    }

    public final Object previous() {
        return (String) this.delegate.previous();
    }

    public final int previousIndex() {
        return this.delegate.previousIndex();
    }

    public final void remove() {
        throw new UnsupportedOperationException();
    }

    public final void set(Object obj) {
        // Like add, this casts before throwing, so a non-String argument gives ClassCastException.
        obj = (String) obj;
        throw new UnsupportedOperationException();
    }
}
