/*
 * Single enum constant for an error, with the value "error" and the block type "block".
 */
package io.super_.cart;

public enum ErrorKind implements Marker3 {
    Error;

    public final String value = "error";

    ErrorKind() {
    }

    @Override
    public String getBlockType() {
        return "block";
    }

    @Override
    public String getValue() {
        return this.value;
    }
}
