/*
 * Each constant holds a boxed default: zero of its numeric type, FALSE, the empty string or
 * ByteString.EMPTY.
 */
package io.super_.cart;

import okio.ByteString;

/**
 * Wire value types with the default value of each.
 */
public enum WireFieldType {

    INT(Integer.valueOf(0)),
    LONG(Long.valueOf(0L)),
    FLOAT(Float.valueOf(0.0F)),
    DOUBLE(Double.valueOf(0.0)),
    BOOLEAN(Boolean.FALSE),
    STRING(""),
    BYTE_STRING(ByteString.EMPTY),
    /**
     * ENUM and MESSAGE have a null default.
     */
    ENUM(null),
    MESSAGE(null);

    public final Object defaultValue;

    WireFieldType(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
