/*
 * Exposes one eagerly created shared instance; its provider is built once in the constructor, and
 * c() returns that provider's result cast to az3.
 */
package io.super_.cart;

public final class SingletonProvider implements iq3 {
    public static final SingletonProvider INSTANCE;
    public final iq3 provider;

    static {
        INSTANCE = new SingletonProvider();
    }

    public SingletonProvider() {
        super();
        this.provider = wk1.e(new mq3(new bz3()));
    }

    @Override
    public final az3 c() {
        return (az3) this.provider.c();
    }
}
