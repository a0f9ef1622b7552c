/*
 * Supplies the long from ServiceProvider's current object narrowed to int, so values beyond int
 * range keep only their low 32 bits.
 */
package io.super_.cart;

public final class IntProvider implements ValueSupplier {
    public static final IntProvider INSTANCE = new IntProvider();

    @Override
    public final Object supply() {
        SupplierRegistry registry = Suppliers.REGISTRY;
        ServiceProvider provider = ServiceProvider.INSTANCE;
        return (int) provider.get().getLongValue();
    }
}
