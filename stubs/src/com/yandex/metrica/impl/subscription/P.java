/*
 * Stand-in for the Yandex Metrica (AppMetrica) SDK (com.yandex.metrica), which is not served by
 * any Maven registry in the version the app was written against. It holds only the members the
 * app calls.
 */
package com.yandex.metrica.impl.subscription;

/**
 * The process-wide holder of the SDK's shared parts. The app reads the logger (b), the executors
 * (d), the node cache (e) and the session storage (k) from the instance that g() returns.
 */
public final class P {

    private static P instance;

    private final q logger = new q();
    private final ExecutorProvider executors = new ExecutorProvider();
    private final a0 nodeCache = new a0();
    private final o2 sessionStorage = new o2();

    private P() {
    }

    /** The one instance, made on first use. */
    public static synchronized P g() {
        if (instance == null) {
            instance = new P();
        }
        return instance;
    }

    public q b() {
        return logger;
    }

    public ExecutorProvider d() {
        return executors;
    }

    public a0 e() {
        return nodeCache;
    }

    public o2 k() {
        return sessionStorage;
    }
}
