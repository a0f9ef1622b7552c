/*
 * Events from a comment input. One subtype carries the current text and compares by value; the
 * other two are field-less singletons.
 */
package io.super_.cart;

public abstract class CommentEvent implements Event {
    /** Comment text changed */
    public static final class CommentTextChanged extends CommentEvent {

        public CommentTextChanged(String comment) {
            ImageLoader.checkParamNotNull(comment, "comment");
            this.comment = comment;
        }

        public String toString() {
            return Utils.concat3("OnCommentTextChanged(comment=", this.comment, ")");
        }

        /**
         * Two text events are equal only when their comment strings match, so identical text typed
         * twice yields equal events.
         */
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (!(obj instanceof CommentTextChanged)) return false;
            CommentTextChanged other = (CommentTextChanged) obj;
            if (!ImageLoader.equalsNullSafe(this.comment, other.comment)) {
                return false;
            }
            return true;
        }

        /**
         * Depends only on comment, like equals, so equal events hash alike.
         */
        public int hashCode() {
            return this.comment.hashCode();
        }

        public final String comment;
    }

    /**
     * Has no equals override, so instances compare by identity and callers check against INSTANCE.
     */
    public static final class CommentEvent0 extends CommentEvent {
        public static final CommentEvent0 INSTANCE = new CommentEvent0();
    }

    public static final class CommentEvent2 extends CommentEvent {
        public static final CommentEvent2 INSTANCE = new CommentEvent2();
    }
}
