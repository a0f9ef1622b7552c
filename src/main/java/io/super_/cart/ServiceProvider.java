/*
 * Singleton supplier whose get casts the value of a Memoizer-wrapped ServiceFactory to
 * ServiceInstance.
 */
package io.super_.cart;

public final class ServiceProvider implements ValueSupplier {

    public static final ServiceProvider INSTANCE = new ServiceProvider();

    public final ValueSupplier delegate;

    public ServiceProvider() {
        delegate = Memoizer.memoize(new ProviderWrapper(new ServiceFactory()));
    }

    @Override
    public final ServiceInstance get() {
        return (ServiceInstance) delegate.get();
    }
}
