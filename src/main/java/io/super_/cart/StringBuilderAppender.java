package io.super_.cart;

/** Appends parts of a data class's toString in a row. */
public final class StringBuilderAppender {

    private StringBuilderAppender() {
    }

    /** Appends the four parts to the builder, in order. */
    public static void appendParts(StringBuilder builder, String first, String second, String third, String fourth) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        builder.append(fourth);
    }
}
