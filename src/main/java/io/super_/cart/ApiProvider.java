/*
 * Singleton supplier whose get casts the value of a Memoizer-wrapped ApiFactory to
 * ActionStateHolder; release calls clear on whatever get returns.
 */
package io.super_.cart;

public final class ApiProvider implements ValueSupplier {

    public static final ApiProvider INSTANCE = new ApiProvider();

    public final ValueSupplier delegate;

    public ApiProvider() {
        delegate = Memoizer.memoize(new ProviderWrapper(new ApiFactory()));
    }

    @Override
    public final ActionStateHolder get() {
        return (ActionStateHolder) delegate.get();
    }

    public static void release() {
        INSTANCE.get().clear();
    }
}
