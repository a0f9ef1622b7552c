package io.super_.cart;

/**
 * Starts a StringBuilder that holds the two strings one after the other.
 */
public final class StringBuilderHelper {
    public static StringBuilder create(String prefix, String value) {
        StringBuilder builder = new StringBuilder();
        builder.append(prefix);
        // A null value is written as the text null.
        builder.append(value);
        return builder;
    }
}
