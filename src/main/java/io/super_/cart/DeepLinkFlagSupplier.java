package io.super_.cart;

/**
 * Supplies an int flag value; split out of DeepLinkRouter, into which R8 had merged it.
 */
public final class DeepLinkFlagSupplier implements ValueSupplier {

    @Override
    public Object get() {
        FlagSource source = FlagSources.DEFAULT;
        // The supplied value is narrowed to int.
        return (int) FlagSettings.SUPPLIER.get().getValue();
    }
}
