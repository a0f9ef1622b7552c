package io.super_.cart;

import java.util.Objects;

public final class LazyProvider implements ValueSupplier<Object> {

    public volatile Object value;

    public final ValueSupplier delegate;

    /**
     * Double-checked locking over a volatile field, so delegate runs once. A null result throws,
     * and the next call retries.
     */
    @Override
    public final Object get() {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    Object result = delegate.get();
                    Objects.requireNonNull(result, "Argument must not be null");
                    value = result;
                }
            }
        }
        return value;
    }

    public LazyProvider(ValueSupplier futureImpl) {
        this.delegate = futureImpl;
    }
}
