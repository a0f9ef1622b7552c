package io.super_.cart;

/** Ends a toString built in a StringBuilder: appends the last value and the closing character. */
public final class StringBuilderUtils {

    private StringBuilderUtils() {
    }

    public static String appendClosing(StringBuilder builder, Object value, char closing) {
        builder.append(value);
        builder.append(closing);
        return builder.toString();
    }
}
