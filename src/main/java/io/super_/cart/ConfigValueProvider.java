/*
 * Singleton supplier that returns the flagValue of PrimaryFlags' current instance, read again on
 * each call.
 */
package io.super_.cart;

public final class ConfigValueProvider implements ValueSupplier {

    public static final ConfigValueProvider INSTANCE = new ConfigValueProvider();

    public ConfigValueProvider() {
    }

    @Override
    public final Object provideValue() {
        FlagSource config = FlagDefaults.DEFAULT;
        return PrimaryFlags.INSTANCE.get().flagValue();
    }
}
