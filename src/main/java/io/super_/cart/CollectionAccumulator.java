/*
 * Collection type adapter that builds each result in a new ArrayList. The element adapter is
 * passed through, and the second superclass argument is null.
 */
package io.super_.cart;

import java.util.ArrayList;
import java.util.Collection;

public final class CollectionAccumulator extends CollectionTypeAdapter<Collection<Object>, Object> {
    public CollectionAccumulator(ElementTypeAdapter elementAdapter) {
        super(elementAdapter, null);
    }

    @Override
    public final Collection<Object> newCollection() {
        return new ArrayList();
    }
}
