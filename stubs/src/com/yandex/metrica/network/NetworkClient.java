/*
 * Stand-in for the Yandex Metrica (AppMetrica) SDK (com.yandex.metrica), which is not served by
 * any Maven registry in the version the app was written against. It holds only the members the
 * app calls.
 */
package com.yandex.metrica.network;

import com.yandex.metrica.network.impl.c;

import javax.net.ssl.SSLSocketFactory;

/** Makes calls that run a {@link Request} over HttpURLConnection with the builder's settings. */
public final class NetworkClient {

    private final Integer connectTimeoutMillis;
    private final Integer readTimeoutMillis;
    private final SSLSocketFactory sslSocketFactory;
    private final Boolean followRedirects;

    NetworkClient(Integer connectTimeoutMillis, Integer readTimeoutMillis,
            SSLSocketFactory sslSocketFactory, Boolean followRedirects) {
        this.connectTimeoutMillis = connectTimeoutMillis;
        this.readTimeoutMillis = readTimeoutMillis;
        this.sslSocketFactory = sslSocketFactory;
        this.followRedirects = followRedirects;
    }

    /** A call for the request; nothing is sent until its b() runs. */
    public c a(Request request) {
        return new c(request, connectTimeoutMillis, readTimeoutMillis, sslSocketFactory,
                followRedirects);
    }
}
