package io.super_.cart;

import androidx.core.util.Supplier;

public final class ProviderHolder implements Supplier {

    public final Supplier delegate;
    public static final ProviderHolder INSTANCE;

    public ProviderHolder() {
        ConsentSupportFlag consentSupportFlag = new ConsentSupportFlag();
        InstanceSupplier instanceSupplier = new InstanceSupplier(consentSupportFlag);
        Supplier supplier = SupplierUtils.wrap(instanceSupplier);
        this.delegate = supplier;
    }

    static {
        ProviderHolder providerHolder = new ProviderHolder();
        INSTANCE = providerHolder;
    }

    @Override
    public final Object get() {
        return (ConsentFlags) this.delegate.get();
    }
}
