/*
 * Two-case container holding either a left or a right value, as the nested Left and Right
 * subclasses, each wrapping one public final value. Equality and hashing live in the subclasses.
 * Two instances match only when they are the same case and their values compare equal through
 * ImageLoader.equalsNullSafe. A null value hashes to 0. The base class adds getRight and a
 * toString that both branch on the runtime subclass.
 */
package io.super_.cart;

import kotlin.NoWhenBranchMatchedException;

public abstract class Either<LEFT, RIGHT> {

    public static final class Left<LEFT, RIGHT> extends Either<LEFT, RIGHT> {
        public final LEFT value;

        public Left(LEFT left) {
            this.value = left;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if ((obj instanceof Left) && ImageLoader.equalsNullSafe(this.value, ((Left) obj).value)) {
                return true;
            }
            return false;
        }

        public final int hashCode() {
            LEFT left = this.value;
            if (left == null) {
                return 0;
            }
            return left.hashCode();
        }

        public final String toString() {
            return "Either.Left(" + this.value + ")";
        }
    }

    /**
     * Yields the wrapped value for a Right and null for a Left, so a null result cannot tell a
     * Left from a Right holding null.
     */
    public final RIGHT getRight() {
        RIGHT right;
        if (this instanceof Right) {
            right = (RIGHT) ((Right) this).value;
        } else if (this instanceof Left) {
            right = null;
        } else {
            // Reached only by a subclass that is neither Left nor Right.
            throw new NoWhenBranchMatchedException();
        }
        return right;
    }

    /**
     * Left and Right each override toString, so their instances never use this body.
     */
    public String toString() {
        Object value;
        StringBuilder sb;
        String str;
        if (this instanceof Right) {
            value = ((Right) this).value;
            sb = new StringBuilder();
            str = "Either.Right(";
        } else if (this instanceof Left) {
            value = ((Left) this).value;
            sb = new StringBuilder();
            str = "Either.Left(";
        } else {
            throw new NoWhenBranchMatchedException();
        }
        sb.append(str);
        sb.append(value);
        sb.append(")");
        return sb.toString();
    }

    public static final class Right<LEFT, RIGHT> extends Either<LEFT, RIGHT> {
        public final RIGHT value;

        public Right(RIGHT right) {
            this.value = right;
        }

        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if ((obj instanceof Right) && ImageLoader.equalsNullSafe(this.value, ((Right) obj).value)) {
                return true;
            }
            return false;
        }

        public final int hashCode() {
            RIGHT right = this.value;
            if (right == null) {
                return 0;
            }
            return right.hashCode();
        }

        public final String toString() {
            return "Either.Right(" + this.value + ")";
        }
    }
}
