/*
 * Flag supplier whose provide reads the FlagValues from FlagHolder.INSTANCE's supplier and returns
 * its value; both static instances behave the same.
 */
package io.super_.cart;

public final class FeatureFlagProvider implements FlagSupplier {

    public static final FeatureFlagProvider INSTANCE = new FeatureFlagProvider();
    public static final FeatureFlagProvider configInstance = new FeatureFlagProvider();

    @Override
    public Object provide() {
        FlagRegistry registry = MeasurementFlags.registry;
        return ((FlagValues) FlagHolder.INSTANCE.supplier.get()).getValue();
    }
}
