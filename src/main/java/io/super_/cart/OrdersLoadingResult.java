/*
 * Events for the orders loading flow. The started and failed outcomes carry no data, so each is
 * one shared INSTANCE created in its static initializer. Because neither overrides equals, they
 * compare by identity.
 */
package io.super_.cart;

public abstract class OrdersLoadingResult implements Event {

    public static final class OnOrdersLoadingStarted extends OrdersLoadingResult {

        public static final OnOrdersLoadingStarted INSTANCE;
        static {
            OnOrdersLoadingStarted onOrdersLoadingStarted = new OnOrdersLoadingStarted();
            INSTANCE = onOrdersLoadingStarted;
        }
    }

    public static final class OnOrdersLoadingFailed extends OrdersLoadingResult {

        public static final OnOrdersLoadingFailed INSTANCE;
        static {
            OnOrdersLoadingFailed onOrdersLoadingFailed = new OnOrdersLoadingFailed();
            INSTANCE = onOrdersLoadingFailed;
        }
    }
}
