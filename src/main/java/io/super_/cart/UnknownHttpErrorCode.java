/*
 * HTTP error status wrapping a raw status code, compared and hashed by that code alone.
 */
package io.super_.cart;

import kotlin.ranges.IntRange;

public final class UnknownHttpErrorCode implements HttpStatus.ErrorStatus {

    public final static UnknownHttpErrorCode.Companion companion = new UnknownHttpErrorCode.Companion();

    /**
     * Covers 400 through 599, both ends included as with any kotlin IntRange; the constructor
     * stores any code without consulting this range.
     */
    public final static IntRange ERROR_CODE_RANGE = new IntRange(400, 599);
    public final int code;

    public UnknownHttpErrorCode(int code) {
        this.code = code;
    }

    @Override
    public final String toString() {
        return "UnknownHttpErrorCode(code=" + this.code + ")";
    }

    @Override
    public final int hashCode() {
        // Integer.hashCode returns the code itself, so equal codes always hash alike.
        return Integer.hashCode(this.code);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof UnknownHttpErrorCode)) {
            return false;
        } else {
            UnknownHttpErrorCode otherCode = (UnknownHttpErrorCode)other;
            return this.code == otherCode.code ? true : false;
        }
    }

    public static final class Companion {
    }
}
