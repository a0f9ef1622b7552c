/*
 * Decodes a packed long duration whose lowest bit picks nanoseconds or milliseconds and whose
 * other bits hold the count, converts it to a requested unit, and reports its sign. Two sentinel
 * raw values stand for positive and negative infinity. The static helpers work only on raw longs
 * passed in, while instances hold no state: every instance compares, hashes and prints as a zero
 * duration.
 */
package io.super_.cart;

import java.util.Objects;

public final class Duration2 implements Comparable {
    public static final DurationCompanion Companion = new DurationCompanion();
    /**
     * INFINITE and NEG_INFINITE are sentinel raw values that toLong and isInfinite test before any
     * bit decoding.
     */
    public static final long INFINITE;
    public static final long NEG_INFINITE;

    static {
        int mode = DurationSettings.MODE;
        INFINITE = Long.MAX_VALUE;
        NEG_INFINITE = -9223372036854775805L;
    }

    public static final long toLong(long rawValue, TimeUnitType unit) {
        ImageLoader.checkParamNotNull(unit, "unit");
        long result;
        // Sentinels map straight to the extreme long values, so infinity never goes through unit
        // conversion.
        if (rawValue == INFINITE) {
            result = Long.MAX_VALUE;
        } else if (rawValue == NEG_INFINITE) {
            result = Long.MIN_VALUE;
        } else {
            // The arithmetic shift keeps the sign: raw 5 (low bit 1) is read as 2 milliseconds and
            // raw -6 (low bit 0) as -3 nanoseconds, then converted to the requested unit.
            long value = rawValue >> 1;
            // the lowest bit selects the storage unit: 0 for nanoseconds, 1 for milliseconds
            TimeUnitType storageUnit;
            if (((int) rawValue & 1) == 0) {
                storageUnit = TimeUnitType.NANOSECONDS;
            } else {
                storageUnit = TimeUnitType.MILLISECONDS;
            }
            ImageLoader.checkParamNotNull(storageUnit, "sourceUnit");
            result = unit.timeUnit.convert(value, storageUnit.timeUnit);
        }
        return result;
    }

    /**
     * Gives the sign of the raw value in every case: raw 7 takes the first branch and returns 1,
     * raw -4 returns -1, raw 0 returns 0.
     */
    public static int compareToZero(long rawValue) {
        long bits = rawValue ^ 0L;
        int result = 1;
        if (bits >= 0L && ((int) bits & 1) != 0) {
            int unitDifference = (int) rawValue & 1;
            return isNegative(rawValue) ? -unitDifference : unitDifference;
        }
        if (rawValue < 0L) {
            result = -1;
        } else if (rawValue == 0L) {
            result = 0;
        }
        return result;
    }

    public static final boolean isInfinite(long rawValue) {
        return rawValue == INFINITE || rawValue == NEG_INFINITE;
    }

    public static final boolean isNegative(long rawValue) {
        return rawValue < 0L;
    }

    @Override
    public final int compareTo(Object o) {
        Objects.requireNonNull((Duration2) o);
        // both sides hold a zero raw value
        return compareToZero(0L);
    }

    @Override
    public final boolean equals(Object o) {
        // Every Duration2 equals every other, which matches the constant hash code and the
        // compareTo result of 0; null and other types give false.
        if (o instanceof Duration2) {
            Objects.requireNonNull((Duration2) o);
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return 0;
    }

    @Override
    public final String toString() {
        return "0s";
    }

    public static final class DurationCompanion {}
}
