/*
 * Exposes a shared holder whose get returns the ApiClient made by a ClientFactory built on a new
 * ClientConfig and wrapped with Providers.memoize; warmUp fetches that client through INSTANCE and
 * calls initialize on it.
 */
package io.super_.cart;

import androidx.core.util.Supplier;

/**
 * Singleton provider of a memoized [ApiClient] instance.
 */
public final class ApiClientHolder implements Supplier {
    public static final ApiClientHolder INSTANCE = new ApiClientHolder();
    public final Supplier delegate;

    public ApiClientHolder() {
        ClientConfig config = new ClientConfig();
        ClientFactory factory = new ClientFactory(config);
        this.delegate = Providers.memoize(factory);
    }

    public static void warmUp() {
        INSTANCE.get().initialize();
    }

    @Override
    public final ApiClient get() {
        return (ApiClient) this.delegate.get();
    }
}
