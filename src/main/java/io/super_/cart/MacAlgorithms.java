/*
 * Maps 1 to the MAC algorithm name HmacSHA512; any other value throws NullPointerException.
 */
package io.super_.cart;

public final class MacAlgorithms {
    public static String getMacAlgorithm(int i) {
        if (i != 1) {
            throw null;
        }
        return "HmacSHA512";
    }
}
