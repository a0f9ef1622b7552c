package io.super_.cart;

public final class StoreProvider implements pi3 {
    public static final StoreProvider instance = new StoreProvider();

    @Override
    public final Object c() {
        // Reading ti3.b makes sure ti3 is initialized first.
        ri3 ignored = ti3.b;
        // Nothing is cached here, so each call resolves through sx3.b again.
        return sx3.b.c().e();
    }
}
