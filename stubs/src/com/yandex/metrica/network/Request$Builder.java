/*
 * Stand-in for the Yandex Metrica (AppMetrica) SDK (com.yandex.metrica), which is not served by
 * any Maven registry in the version the app was written against. It holds only the members the
 * app calls.
 */
package com.yandex.metrica.network;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

/**
 * Builds a {@link Request}. The app's import names this class Request$Builder, so it is a top-level
 * class with that name (Request has no nested Builder).
 */
public final class Request$Builder {

    /** The HTTP method; GET unless the caller sets another. */
    public String b = "GET";

    private final String url;
    private final Map<String, String> headers = new LinkedHashMap<>();

    public Request$Builder(String url) {
        this.url = Objects.requireNonNull(url, "url");
    }

    /** Sets a request header; setting the same name again replaces the value. */
    public Request$Builder a(String name, String value) {
        headers.put(Objects.requireNonNull(name, "name"), Objects.requireNonNull(value, "value"));
        return this;
    }

    public Request b() {
        return new Request(url, b, headers);
    }
}
