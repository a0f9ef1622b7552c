/*
 * Enum of app events with one constant, whose getValue returns its string.
 */
package io.super_.cart;

public enum AppEvent implements EventValue {
    APP_LAUNCH("app_launch");

    public final String value;

    AppEvent(final String value) {
        this.value = value;
    }

    @Override
    public final String getValue() {
        return value;
    }
}
