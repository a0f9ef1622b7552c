/*
 * Stand-in for the Yandex Metrica (AppMetrica) SDK (com.yandex.metrica), which is not served by
 * any Maven registry in the version the app was written against. It holds only the members the
 * app calls.
 */
package com.yandex.metrica.network;

import javax.net.ssl.SSLSocketFactory;

/**
 * Builds a {@link NetworkClient}. The app's import names this class NetworkClient$Builder, so it is
 * a top-level class with that name (NetworkClient has no nested Builder). Settings left unset keep
 * HttpURLConnection's defaults.
 */
public final class NetworkClient$Builder {

    /** Whether HTTP redirects are followed. */
    public Boolean e;

    /** The socket factory for HTTPS connections. */
    public SSLSocketFactory c;

    private Integer connectTimeoutMillis;
    private Integer readTimeoutMillis;

    /** Sets the connect timeout in milliseconds. */
    public NetworkClient$Builder b(int connectTimeoutMillis) {
        this.connectTimeoutMillis = connectTimeoutMillis;
        return this;
    }

    /** Sets the read timeout in milliseconds. */
    public NetworkClient$Builder c(int readTimeoutMillis) {
        this.readTimeoutMillis = readTimeoutMillis;
        return this;
    }

    public NetworkClient a() {
        return new NetworkClient(connectTimeoutMillis, readTimeoutMillis, c, e);
    }
}
