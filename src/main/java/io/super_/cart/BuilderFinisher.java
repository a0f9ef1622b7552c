package io.super_.cart;

/**
 * Ends a string being built: appends the last value and a closing suffix, then returns the text.
 */
public final class BuilderFinisher {

    private BuilderFinisher() {
    }

    public static String finish(StringBuilder builder, Object value, Object suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
