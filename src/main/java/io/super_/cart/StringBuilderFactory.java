package io.super_.cart;

/** A StringBuilder that starts with the given text, as the compiler's string concatenation builds it. */
public final class StringBuilderFactory {

    private StringBuilderFactory() {
    }

    public static StringBuilder create(String prefix) {
        return new StringBuilder(prefix);
    }

    /** The same as {@link #create(String)}, under the name some callers use. */
    public static StringBuilder newBuilder(String prefix) {
        return create(prefix);
    }
}
