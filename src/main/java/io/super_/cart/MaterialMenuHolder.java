/*
 * Implements MaterialCallbacks.Callback by only holding the delegate passed to its constructor,
 * with no behaviour of its own.
 */
package io.super_.cart;

public final class MaterialMenuHolder implements MaterialCallbacks.Callback {

    public final com.google.android.material.internal.a delegate;

    public MaterialMenuHolder(com.google.android.material.internal.a delegate) {
        this.delegate = delegate;
    }
}
