/*
 * Calls the delegate supplier once and returns that first value on every later get. Double-checked
 * locking on a volatile flag makes concurrent first calls compute only once. Both fields are
 * transient, so a deserialized copy calls the delegate again.
 */
package io.super_.cart;

import androidx.core.util.Supplier;

import java.io.Serializable;

import javax.annotation.CheckForNull;

public final class MemoizingSupplier implements Supplier, Serializable {
    public final Supplier delegate;
    /**
     * Volatile so a thread that reads true also sees the value that was written before the flag.
     */
    public transient volatile boolean initialized;
    @CheckForNull
    public transient Object value;

    @Override
    public final Object get() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    Object obj = this.delegate.get();
                    // The value is written before the flag, so readers that skip the lock never
                    // see the flag set without the value; a null result is cached too.
                    this.value = obj;
                    this.initialized = true;
                    return obj;
                }
            }
        }
        return this.value;
    }

    @Override
    public final String toString() {
        Object obj;
        StringBuilder builder = StringBuilderFactory.newBuilder("Suppliers.memoize(");
        // Before the first get this prints the delegate; after it, the value, as in
        // Suppliers.memoize(<supplier that returned 5>).
        if (this.initialized) {
            StringBuilder inner = StringBuilderFactory.newBuilder("<supplier that returned ");
            inner.append(this.value);
            inner.append(">");
            obj = inner.toString();
        } else {
            obj = this.delegate;
        }
        return builder.append(obj).append(")").toString();
    }

    public MemoizingSupplier(Supplier delegate) {
        this.delegate = delegate;
    }
}
