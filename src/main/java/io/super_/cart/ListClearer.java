/*
 * Glide pool resetter that empties a pooled List before reuse; the object passed in must be a
 * List.
 */
package io.super_.cart;

import com.bumptech.glide.util.pool.FactoryPools;

import java.util.List;

public final class ListClearer implements FactoryPools.Resetter {

    @Override
    public final void reset(Object o) {
        ((List) o).clear();
    }
}
