/*
 * Holds either a success value or a Failure wrapping a Throwable in one field. exceptionOrNull
 * tells the two apart by checking for a Failure. Equality, hashing and text form all follow the
 * held value.
 */
package io.super_.cart;

import java.io.Serializable;

public final class Result2<T extends Object> implements Serializable {

    /**
     * Either the success value, which may be null, or a Failure instance.
     */
    public final Object value;

    public static final class Failure implements Serializable {
        public final Throwable exception;

        public Failure(Throwable exception) {
            ImageLoader.checkParamNotNull(exception, "exception");
            this.exception = exception;
        }

        @Override
        public final boolean equals(Object other) {
            // Two failures are equal when their exceptions compare equal under equalsNullSafe.
            return other instanceof Failure && ImageLoader.equalsNullSafe(this.exception, ((Failure)other).exception);
        }

        @Override
        public final int hashCode() {
            return this.exception.hashCode();
        }

        @Override
        public final String toString() {
            return "Failure(" + this.exception + ')';
        }
    }

    public Result2(Object value) {
        this.value = value;
    }

    /**
     * Takes the raw value rather than a Result2. It returns null for any success, including a null
     * success.
     */
    public static final Throwable exceptionOrNull(Object value) {
        return value instanceof Failure ? ((Failure) value).exception : null;
    }

    @Override
    public final boolean equals(Object obj) {
        Object p = value;
        return obj instanceof Result2 && ImageLoader.equalsNullSafe(p, ((Result2) obj).value);
    }

    @Override
    public final int hashCode() {
        Object value = this.value;
        // A null success hashes to 0.
        return value == null ? 0 : value.hashCode();
    }

    @Override
    public final String toString() {
        Object value = this.value;
        // Example: new Result2("a") prints "Success(a)", and new Result2(new Failure(e)) prints
        // "Failure(" followed by e and ")".
        return value instanceof Failure ? value.toString() : "Success(" + value + ")";
    }
}
