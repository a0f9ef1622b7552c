package io.super_.cart;

/** Ends a toString built in a StringBuilder: appends the last value and the suffix character. */
public final class ToStringHelper {

    private ToStringHelper() {
    }

    public static String appendWithSuffix(StringBuilder builder, Object value, char suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
