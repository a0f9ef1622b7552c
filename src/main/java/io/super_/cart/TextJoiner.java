package io.super_.cart;

/**
 * Joins the string forms of its parts into one string, as a Kotlin string template does
 * (null parts print as "null").
 */
public final class TextJoiner {

    private TextJoiner() {
    }

    public static String join(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
