/*
 * Holds a Context, a primary and a fallback KeyValueStore, all fixed once at construction.
 */
package io.super_.cart;

import android.content.Context;

public final class StoreHolder {
    public final Context context;
    public final KeyValueStore fallbackStore;
    public final KeyValueStore primaryStore;

    public StoreHolder(Context context, KeyValueStore primaryStore, KeyValueStore fallbackStore) {
        this.context = context;
        this.primaryStore = primaryStore;
        this.fallbackStore = fallbackStore;
    }
}
