/*
 * Socket adapter built for a given SSL socket class. Only that class reaches the base constructor;
 * the factory and parameter classes are accepted but not stored.
 */
package io.super_.cart;

import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class SslSocketPlatform extends SocketAdapterBase {
    public static final EmptyCompanion defaultInstance;

    public SslSocketPlatform(Class<? super SSLSocket> sslSocketClass, Class<? super SSLSocketFactory> sslSocketFactoryClass, Class<?> paramClass) throws NoSuchMethodException {
        super(sslSocketClass);
    }

    static {
        defaultInstance = new EmptyCompanion();
    }

    public static final class EmptyCompanion {
    }
}
