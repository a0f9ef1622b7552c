package io.super_.cart;

public final class SettingsProvider implements pi3 {
    public static final SettingsProvider instance = new SettingsProvider();

    @Override
    public final Object c() {
        // Reading ti3.b makes sure ti3 is initialized first.
        ri3 ignored = ti3.b;
        // Nothing is cached here, so each call resolves through ty3.b again.
        return ty3.b.c().h();
    }
}
