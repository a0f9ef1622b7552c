/*
 * Value object for a promo code that rejects an empty string and compares by its text.
 */
package io.super_.cart;

import kotlin.jvm.internal.Intrinsics;

public final class PromoCode {
    public final String value;

    @Override
    public final String toString() {
        return Utils.concat3("Promocode(value=", value, ")");
    }

    public PromoCode(String value) {
        this.value = value;
        // The check runs after assignment, but the exception stops the object from being returned.
        // A null value throws NullPointerException at length().
        if (value.length() == 0) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PromoCode)) {
            return false;
        }
        PromoCode promoCode = (PromoCode) other;
        // Equality and hashCode both use only value, keeping them consistent for hashed
        // collections.
        return Intrinsics.areEqual(value, promoCode.value);
    }

    @Override
    public final int hashCode() {
        return value.hashCode();
    }
}
