/*
 * Memoizes a wrapped GlideSupplier's first non-null result with double-checked locking on a
 * volatile field.
 */
package io.super_.cart;

import com.bumptech.glide.util.GlideSuppliers.GlideSupplier;

import java.util.Objects;

public final class LazyProvider implements GlideSupplier<Object> {

    public volatile Object value;

    public final GlideSupplier delegate;

    @Override
    public final Object get() {
        if (value == null) {
            synchronized (this) {
                if (value == null) {
                    Object result = delegate.get();
                    // A null result throws here and is not stored, so the next get calls the
                    // delegate again.
                    Objects.requireNonNull(result, "Argument must not be null");
                    value = result;
                }
            }
        }
        return value;
    }

    public LazyProvider(GlideSupplier futureImpl) {
        this.delegate = futureImpl;
    }
}
