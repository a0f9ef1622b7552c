/*
 * Abstract pq2 base that implements j() as a no-op for its subclasses.
 */
package io.super_.cart;

@Deprecated
public abstract class ResourceTarget<Z> implements pq2<Z> {

    @Override
    public final void j() {

    }
}
