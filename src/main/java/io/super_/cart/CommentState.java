/*
 * Holds checkout comment text and, when the text is not empty, a formatted counter of characters
 * left.
 */
package io.super_.cart;

import kotlin.jvm.internal.Intrinsics;

import ru.sysavik.cosmetic.R;

public final class CommentState {
    public final UiText charCounter;
    public final String comment;

    public CommentState(String comment) {
        Intrinsics.checkNotNullParameter(comment, "comment");
        this.comment = comment;
        // Remaining characters out of 255
        int length = 255 - comment.length();
        this.charCounter = comment.length() > 0 ? new UiText.Formatted(R.string.checkout_comment_symbols, Integer.valueOf(length)) : null;
    }

    @Override
    public final String toString() {
        return Utils.concat3("ViewState(comment=", this.comment, ")");
    }

    @Override
    public final int hashCode() {
        return this.comment.hashCode();
    }

    /**
     * Equality and hashCode use only comment, because charCounter is derived from it.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CommentState)) {
            return false;
        }
        return Intrinsics.areEqual(this.comment, ((CommentState) other).comment);
    }
}
