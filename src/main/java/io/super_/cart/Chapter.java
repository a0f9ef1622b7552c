/*
 * Lists the app's top-level sections as analytics values; every constant reports the kind
 * "chapter" and its lowercase name as the value.
 */
package io.super_.cart;

public enum Chapter implements AnalyticsEvent2 {
    Main("main"),
    Catalog("catalog"),
    Cart("cart"),
    Profile("profile"),
    Auth("auth"),
    Search("search");

    public final String value;

    Chapter(String value) {
        this.value = value;
    }

    @Override
    public final String getKind() {
        return "chapter";
    }

    @Override
    public final String getValue() {
        return this.value;
    }

}
