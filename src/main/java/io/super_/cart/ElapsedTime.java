/*
 * Turns a start reading of SystemClock.elapsedRealtimeNanos into elapsed milliseconds, so
 * 2,500,000 ns later gives 2.5.
 */
package io.super_.cart;

import android.os.SystemClock;

public final class ElapsedTime {
    public static final int DEFAULT_ZERO = 0;
    public static final double NANOS_TO_MILLIS = 1.0 / Math.pow(10.0d, 6.0d);

    public static double elapsedMillis(long j) {
        return (SystemClock.elapsedRealtimeNanos() - j) * NANOS_TO_MILLIS;
    }
}
