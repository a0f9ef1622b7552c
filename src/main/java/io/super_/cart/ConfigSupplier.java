/*
 * Singleton supplier whose get returns, as a FlagSet, the value of a delegate built by passing a
 * ConstantSupplier over one FlagSetImpl to SupplierUtils.memoize.
 */
package io.super_.cart;

import androidx.core.util.Supplier;

public final class ConfigSupplier implements Supplier {
    public static final ConfigSupplier INSTANCE = new ConfigSupplier();
    public final Supplier delegate = SupplierUtils.memoize(new ConstantSupplier(new FlagSetImpl()));

    public ConfigSupplier() {
    }

    @Override
    public final Object get() {
        return (FlagSet) this.delegate.get();
    }
}
