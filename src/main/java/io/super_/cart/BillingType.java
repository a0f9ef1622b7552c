package io.super_.cart;

/** Kind of a purchase: a one-time in-app product or a subscription. */
public enum BillingType {
    INAPP,
    SUBS,
    UNKNOWN
}
