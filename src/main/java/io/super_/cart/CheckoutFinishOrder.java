/*
 * Immutable value that pairs an order id with a payment URL that may be null. It is compared,
 * hashed and printed using both fields.
 */
package io.super_.cart;

public final class CheckoutFinishOrder {
    public final int orderId;
    public final String paymentUrl;

    public CheckoutFinishOrder(int orderId, String paymentUrl) {
        this.orderId = orderId;
        this.paymentUrl = paymentUrl;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckoutFinishOrder)) {
            return false;
        }
        CheckoutFinishOrder checkoutFinishOrder = (CheckoutFinishOrder) obj;
        // The URL comparison is null-safe, so two null URLs count as equal.
        if (this.orderId != checkoutFinishOrder.orderId || !ImageLoader.equalsNullSafe(this.paymentUrl, checkoutFinishOrder.paymentUrl)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Example: orderId 5 with a null URL gives 5 * 31 + 0 = 155, since a null URL adds 0.
        int hashCode = Integer.hashCode(this.orderId) * 31;
        String str = this.paymentUrl;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    public final String toString() {
        return "CheckoutFinishOrder(orderId=" + this.orderId + ", paymentUrl=" + this.paymentUrl + ')';
    }
}
