/*
 * Computes a value on the first getValue call by running the initializer, caches it, and returns
 * the cached value afterwards; UNINITIALIZED_VALUE marks the state before the computation.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;

import java.io.Serializable;

/**
 * Helper class that holds and caches the reference to calculated value.
 *
 * @param <T> the type of the resultant value.
 */
public final class LazyValue2<T> implements Lazy<T>, Serializable {

    public Function0<? extends T> initializer;
    public Object value;

    public LazyValue2(Function0<? extends T> function0) {
        this.initializer = function0;
        this.value = UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public T getValue() {
        // A null result still counts as computed, because only the sentinel triggers the
        // initializer.
        if (value == UNINITIALIZED_VALUE.INSTANCE) {
            Function0<? extends T> function0 = initializer;
            Intrinsics.checkNotNull(function0);
            value = function0.invoke();
            // Dropping the initializer releases it once the value is cached.
            initializer = null;
        }
        return (T) value;
    }

    @Override
    public boolean isInitialized() {
        return value != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public String toString() {
        // toString never triggers the computation.
        return value != UNINITIALIZED_VALUE.INSTANCE ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
