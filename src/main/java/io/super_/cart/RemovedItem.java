package io.super_.cart;

/** Marks an item as removed. */
public final class RemovedItem {

    public final w91 item;

    public RemovedItem(w91 item) {
        this.item = item;
    }

    @Override
    public String toString() {
        // For example, a null item prints "Removed[null]".
        return "Removed[" + item + ']';
    }
}
