package io.super_.cart;

import java.util.Iterator;

/**
 * An {@link Iterator} for bytes.
 */
public abstract class ByteIterator implements Iterator {

    /**
     * Gets the next byte.
     */
    public abstract byte nextByte();

    /**
     * Byte.valueOf returns cached instances, so boxing here allocates nothing.
     */
    @Override
    public final Object next() {
        return Byte.valueOf(nextByte());
    }

    /**
     * Removal is never supported.
     */
    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
