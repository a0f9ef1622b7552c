/*
 * Loading states for the orders list. Idle is one shared instance compared by identity.
 * OnOrdersLoadingSucceed carries the loaded items and compares by their content.
 */
package io.super_.cart;

import java.util.List;

public abstract class OrdersLoadingState implements Event {

    public static final class Idle extends OrdersLoadingState {
        public static final Idle INSTANCE;
        static {
            Idle idle = new Idle();
            INSTANCE = idle;
        }
    }

    public static final class OnOrdersLoadingSucceed extends OrdersLoadingState {

        public final List<Object> items;

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof OnOrdersLoadingSucceed)) {
                return false;
            } else {
                OnOrdersLoadingSucceed param = (OnOrdersLoadingSucceed) other;
                // Equality depends only on the two items lists, compared through the helper rather
                // than by identity.
                if (!ImageLoader.equalsNullSafe(this.items, param.items)) {
                    return false;
                }

                return true;
            }
        }

        @Override
        public final int hashCode() {
            // Delegates to List.hashCode, so equal lists give equal hashes; items must be non-null
            // here.
            return items.hashCode();
        }

        @Override
        public final String toString() {
            return "OnOrdersLoadingSucceed(items=" + items + ")";
        }

        public OnOrdersLoadingSucceed(List<Object> items) {
            super();
            this.items = items;
        }
    }
}
