/*
 * Read-only LazyStringList view over another LazyStringList. Every read, including getRaw, byte
 * access and size, goes straight to the delegate, so later changes to the delegate show through.
 * Each mutator declared here, and those of both iterators, throws UnsupportedOperationException.
 * String add, set and remove are left to AbstractList, whose default versions throw as well.
 */
package io.super_.cart;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.LazyStringList;

import java.util.AbstractList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;

public final class UnmodifiableStringList extends AbstractList<String> implements LazyStringList, RandomAccess {
    /**
     * Held by reference, not copied; the view owns nothing and never writes to it.
     */
    public final LazyStringList delegate;

    public UnmodifiableStringList(LazyStringList list) {
        this.delegate = list;
    }

    /**
     * Returns the delegate's stored element as it is, in whatever form the delegate keeps it.
     */
    @Override
    public final Object getRaw(int i) {
        return this.delegate.getRaw(i);
    }

    @Override
    public final List<?> getUnderlyingElements() {
        return this.delegate.getUnderlyingElements();
    }

    @Override
    public final void add(ByteString bytes) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final String get(int i) {
        // Forwards to the delegate's get; the cast only fixes the static type.
        return (String) this.delegate.get(i);
    }

    @Override
    public final Iterator<String> iterator() {
        // Each call wraps a fresh delegate iterator, taken when the wrapper is built; hasNext and
        // next forward to it, and remove throws.
        return new Iterator() {
            public Iterator<String> iterator;

            {
                this.iterator = UnmodifiableStringList.this.delegate.iterator();
            }

            @Override
            public final boolean hasNext() {
                return this.iterator.hasNext();
            }

            @Override
            public final Object next() {
                return (String) this.iterator.next();
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public final ListIterator<String> listIterator(int i) {
        // The start index goes to the delegate unchanged, so the delegate's bounds check applies.
        // Navigation calls forward, while add, remove and set throw.
        return new ListIterator() {
            public ListIterator<String> iterator;

            {
                this.iterator = UnmodifiableStringList.this.delegate.listIterator(i);
            }

            @Override
            public final void add(Object o) {
                throw new UnsupportedOperationException();
            }

            @Override
            public final boolean hasNext() {
                return this.iterator.hasNext();
            }

            @Override
            public final boolean hasPrevious() {
                return this.iterator.hasPrevious();
            }

            @Override
            public final Object next() {
                return (String) this.iterator.next();
            }

            @Override
            public final int nextIndex() {
                return this.iterator.nextIndex();
            }

            @Override
            public final Object previous() {
                return (String) this.iterator.previous();
            }

            @Override
            public final int previousIndex() {
                return this.iterator.previousIndex();
            }

            @Override
            public final void remove() {
                throw new UnsupportedOperationException();
            }

            @Override
            public final void set(Object o) {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public final int size() {
        return this.delegate.size();
    }

    @Override
    public final LazyStringList getUnmodifiableView() {
        // The view is already read-only, so it returns itself instead of adding another wrapper.
        return this;
    }

    @Override
    public final ByteString getByteString(int i) {
        // Byte access is forwarded, so element i is read from the delegate as a ByteString.
        return this.delegate.getByteString(i);
    }

    @Override
    public final byte[] getByteArray(int i) {
        return this.delegate.getByteArray(i);
    }

    @Override
    public final void add(byte[] bytes) {
        // Byte-based additions and replacements are refused, just like String ones.
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(int i, ByteString bytes) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void set(int i, byte[] bytes) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAllByteString(Collection<? extends ByteString> values) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAllByteArray(Collection<byte[]> values) {
        throw new UnsupportedOperationException();
    }

    /**
     * Merging another list into this view is refused, since the view cannot change its contents.
     */
    @Override
    public final void mergeFrom(LazyStringList other) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final List<byte[]> asByteArrayList() {
        // The delegate's byte-array view is wrapped in Collections.unmodifiableList, so writes
        // through it throw while changes to the delegate stay visible.
        return Collections.unmodifiableList(this.delegate.asByteArrayList());
    }

    @Override
    public final List<ByteString> asByteStringList() {
        return Collections.unmodifiableList(this.delegate.asByteStringList());
    }
}
