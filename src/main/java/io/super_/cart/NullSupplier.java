package io.super_.cart;

public final class NullSupplier implements ValueProvider {
    public static final NullSupplier INSTANCE = new NullSupplier();

    @Override
    public final Object get() {
        // reading the field makes sure its class is initialised
        int i = VersionInfo.code;
        return null;
    }
}
