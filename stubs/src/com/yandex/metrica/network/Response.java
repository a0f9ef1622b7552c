/*
 * Stand-in for the Yandex Metrica (AppMetrica) SDK (com.yandex.metrica), which is not served by
 * any Maven registry in the version the app was written against. It holds only the members the
 * app calls.
 */
package com.yandex.metrica.network;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The outcome of a call: the HTTP status code, the body and the headers, or the exception that
 * stopped the call (then the code is 0 and the body empty).
 */
public final class Response {

    private final int code;
    private final byte[] body;
    private final Map<String, List<String>> headers;
    private final Throwable exception;

    public Response(int code, byte[] body, Map<String, List<String>> headers, Throwable exception) {
        this.code = code;
        this.body = body.clone();
        this.headers = Collections.unmodifiableMap(headers);
        this.exception = exception;
    }
}
