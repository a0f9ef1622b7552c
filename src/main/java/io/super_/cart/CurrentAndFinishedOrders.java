/*
 * Value holder pairing a list of current orders with a list of finished orders, with equality,
 * hashing and text built from both lists.
 */
package io.super_.cart;

import java.util.List;

public final class CurrentAndFinishedOrders {
    public final List<Order> currentOrders;
    public final List<Order> finishedOrders;

    public CurrentAndFinishedOrders(List<Order> currentOrders, List<Order> finishedOrders) {
        this.currentOrders = currentOrders;
        this.finishedOrders = finishedOrders;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CurrentAndFinishedOrders)) {
            return false;
        }
        CurrentAndFinishedOrders o = (CurrentAndFinishedOrders) other;
        // Equal when both lists match pairwise, compared null-safely.
        return ImageLoader.equalsNullSafe(this.currentOrders, o.currentOrders) && ImageLoader.equalsNullSafe(this.finishedOrders, o.finishedOrders);
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as 31 * current + finished, so hashes 2 and 5 give 67. Unlike
        // equals, this dereferences both lists, so neither may be null here.
        int hashCode = this.currentOrders.hashCode() * 31;
        return this.finishedOrders.hashCode() + hashCode;
    }

    @Override
    public final String toString() {
        List<Order> list = this.currentOrders;
        List<Order> list2 = this.finishedOrders;
        return "CurrentAndFinishedOrders(currentOrders=" + list + ", finishedOrders=" + list2 + ")";
    }
}
