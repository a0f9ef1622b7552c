package io.super_.cart;

/**
 * Firebase-measurement flag read as an Integer; R8 had merged it into ImageLoader.
 */
public final class MeasurementFlagPriority implements Prioritized {

    @Override
    public Object getPriority() {
        // Loads the registry class before the value is read.
        FlagSupplier supplier = FlagRegistry.supplier;
        // The long is narrowed to int, so large values wrap; e.g. 2^32 + 5 becomes 5.
        return Integer.valueOf((int) ServiceProvider.instance.get().longValue());
    }
}
