/*
 * Immutable holder of two long values, start and end.
 */
package io.super_.cart;

public final class LongPair
{
    public LongPair(long start, long end)
    {
        this.start = start;
        this.end = end;
    }

    public final long start;
    public final long end;
}
