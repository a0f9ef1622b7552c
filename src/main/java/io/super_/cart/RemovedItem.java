/*
 * Wraps a lock-free linked list node as a removal marker, which prints as Removed[node].
 */
package io.super_.cart;

import kotlinx.coroutines.internal.LockFreeLinkedListNode;

/** Marks an item as removed. */
public final class RemovedItem {

    public final LockFreeLinkedListNode item;

    public RemovedItem(LockFreeLinkedListNode item) {
        this.item = item;
    }

    @Override
    public String toString() {
        return "Removed[" + item + ']';
    }
}
