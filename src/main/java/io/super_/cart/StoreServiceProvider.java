/*
 * Creates a new StoreService on each get. Three store providers are fixed singletons chosen in the
 * constructor, and the auxiliary store comes from the injected provider on each call. The token
 * provider is handed over unresolved.
 */
package io.super_.cart;

public final class StoreServiceProvider implements InstanceProvider {
    public final InstanceProvider<LocalStore> primaryStore;

    public final InstanceProvider<LocalStore> secondaryStore;

    public final InstanceProvider<KeyStorage> keyStore;

    public final InstanceProvider<AuxiliaryStore> auxiliaryStore;

    public final InstanceProvider<String> tokenSource;

    public StoreServiceProvider(InstanceProvider auxiliaryStore, InstanceProvider tokenSource) {
        this.primaryStore = PrimaryStoreFactory.InstanceHolder.INSTANCE;
        this.secondaryStore = SecondaryStoreFactory.InstanceHolder.INSTANCE;
        this.keyStore = KeyStorageFactory.InstanceHolder.INSTANCE;
        this.auxiliaryStore = auxiliaryStore;
        this.tokenSource = tokenSource;
    }

    @Override
    public final Object get() {
        // Four providers are resolved now; tokenSource is passed as the provider itself.
        return new StoreService(this.primaryStore.get(), this.secondaryStore.get(), this.keyStore.get(), this.auxiliaryStore.get(), this.tokenSource);
    }
}
