package io.super_.cart;

import java.util.Iterator;

/**
 * Iterates the keys of a {@link ParcelableBundle}'s bundle; the bundle can't be changed through it.
 */
public final class BundleKeyIterator implements Iterator<String> {
    private final Iterator<String> keys;

    public BundleKeyIterator(ParcelableBundle parcelableBundle) {
        this.keys = parcelableBundle.bundle.keySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return keys.hasNext();
    }

    @Override
    public String next() {
        return keys.next();
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Remove not supported");
    }
}
