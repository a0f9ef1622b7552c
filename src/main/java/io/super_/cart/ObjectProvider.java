/*
 * Returns the value held by SingletonProvider's current object on each supply call, with no
 * caching here.
 */
package io.super_.cart;

public final class ObjectProvider implements ValueSupplier {
    public static final ObjectProvider INSTANCE = new ObjectProvider();

    @Override
    public final Object supply() {
        SupplierRegistry registry = Suppliers.REGISTRY;
        return SingletonProvider.INSTANCE.get().getValue();
    }
}
