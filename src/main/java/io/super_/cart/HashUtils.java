package io.super_.cart;

/** One step of a data class hashCode: adds a field's hash to the running hash, then multiplies. */
public final class HashUtils {

    private HashUtils() {
    }

    public static int combine(Object value, int hash, int multiplier) {
        return (hash + (value == null ? 0 : value.hashCode())) * multiplier;
    }
}
