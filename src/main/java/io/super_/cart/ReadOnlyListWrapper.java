/*
 * Read-only list view over another MessageList. size, asList and getItem forward to the delegate,
 * and addMessage throws UnsupportedOperationException. Because it extends AbstractList, inherited
 * mutators such as add also throw, and iteration goes through StringIterator and
 * StringListIterator built over this wrapper.
 */
package io.super_.cart;

import okio.ByteString;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class ReadOnlyListWrapper extends AbstractList implements RandomAccess, MessageList {

    public final MessageList delegate;

    @Override
    public final void addMessage(ByteString element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final MessageList copyMutable() {
        // Returns this same wrapper, not a new list.
        return this;
    }

    @Override
    public final List asList() {
        return delegate.asList();
    }

    @Override
    public final Iterator iterator() {
        return new StringIterator(this);
    }

    @Override
    public final ListIterator listIterator(int n) {
        return new StringListIterator(this, n);
    }

    @Override
    public final Object get(int n) {
        // Requires a MessageArrayList delegate; with any other MessageList, get throws
        // ClassCastException.
        return ((MessageArrayList) delegate).get(n);
    }

    @Override
    public final int size() {
        return delegate.size();
    }

    public ReadOnlyListWrapper(MessageList delegate) {
        super();
        this.delegate = delegate;
    }

    @Override
    public final Object getItem(int index) {
        return delegate.getItem(index);
    }
}
