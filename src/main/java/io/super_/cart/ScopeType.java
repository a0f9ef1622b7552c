/*
 * Three scope kinds, each paired with a fixed string in value.
 */
package io.super_.cart;

public enum ScopeType {
    UNKNOWN(""),
    APP("app"),
    DEVELOPER("developer");

    public final String value;

    ScopeType(String value) {
        this.value = value;
    }
}
