/*
 * Holds one int constant, ZERO_VALUE, assigned zero in a static initializer.
 */
package io.super_.cart;

public final class ConstantsHolder {
    public static final int ZERO_VALUE;

    static {
        ZERO_VALUE = 0;
        ConstantsHolder.class.getClassLoader();
    }
}
