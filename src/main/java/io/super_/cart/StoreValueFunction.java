/*
 * Defers a value lookup into a no-argument function: at invoke time it reads the owner's current
 * value store, requires it to be non-null, and fetches the value for the key provider's key under
 * the mode in the settings' config.
 */
package io.super_.cart;

/**
 * This class represent store value function.
 */
@SuppressWarnings({"NullableProblems", "deprecation", "TryFinallyCanBeTryWithResources", "SameParameterValue"})
public final class StoreValueFunction extends LambdaBase implements NoArgFunction {

    public final StoreOwner store;
    public final KeyProvider keyProvider;
    public final StoreSettings settings;

    public StoreValueFunction(StoreOwner store, KeyProvider keyProvider, StoreSettings settings) {
        super(0);
        this.store = store;
        this.keyProvider = keyProvider;
        this.settings = settings;
    }

    @Override
    public final Object invoke() {
        ValueStore storeValue = this.store.valueStore;
        KotlinChecks.checkNotNull(storeValue);
        return storeValue.getValue(this.keyProvider.getKey(), this.settings.config.mode);
    }
}
