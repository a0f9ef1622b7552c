/*
 * Memoises a Provider's result with double-checked locking: the first get() runs the initializer
 * once under the instance lock and then drops it, and later calls read the volatile value without
 * locking.
 */
package io.super_.cart;

import com.google.firebase.inject.Provider;

public final class LazyValue<T> implements Provider<T> {
    public volatile Object value = UNINITIALIZED;
    public volatile Provider<T> initializer;
    /**
     * A private sentinel rather than null marks the empty state, so a null result from the
     * initializer is still cached and never recomputed.
     */
    public static final Object UNINITIALIZED = new Object();

    public LazyValue(Provider<T> initializer) {
        this.initializer = initializer;
    }

    @Override
    public final T get() {
        Object obj = this.value;
        if (obj == UNINITIALIZED) {
            synchronized (this) {
                // Re-read under the lock so a thread that lost the race returns the winner's value
                // instead of running the initializer again.
                obj = this.value;
                if (obj == UNINITIALIZED) {
                    this.value = this.initializer.get();
                    obj = this.value;
                    this.initializer = null;
                }
            }
        }
        return (T) obj;
    }
}
