/*
 * Long iterator over an arithmetic progression: c is the hasNext flag, d the next value and b the
 * last value.
 */
package io.super_.cart;

import kotlin.collections.LongIterator;

import java.util.NoSuchElementException;

public final class qa1 extends LongIterator {
    public final long b;
    public boolean c;
    public final long a;
    public long d;

    public qa1(long first, long last, long step) {
        this.b = last;
        boolean z = true;
        // Step 1, first 5, last 1 gives an empty range: c becomes false and d is set to last.
        if (step > 0L ? first > last : first < last) {
            z = false;
        }
        this.c = z;
        this.a = step;
        this.d = !z ? last : first;
    }

    @Override
    public final long nextLong() {
        long value = d;
        // The end is reached only when d equals b; first 1, last 7, step 3 yields 1, 4, 7.
        if (value == b) {
            if (!c) {
                throw new NoSuchElementException();
            }
            c = false;
        } else {
            d = a + value;
        }
        return value;
    }

    @Override
    public final boolean hasNext() {
        return c;
    }
}
