/*
 * Immutable value holding a payment card type, a payment status and a URL, with equals, hashCode
 * and toString built from all three.
 */
package io.super_.cart;

public final class OrderPayment {

    public final PaymentCardType method;
    public final PaymentStatus status;
    public final String url;

    @Override
    public final String toString() {
        return "OrderPayment(method=" + this.method + ", status=" + this.status + ", url=" + this.url + ")";
    }

    public OrderPayment(PaymentCardType method, PaymentStatus status, String url) {
        super();
        this.method = method;
        this.status = status;
        this.url = url;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof OrderPayment)) {
            return false;
        } else {
            OrderPayment param = (OrderPayment) other;
            // method and status are compared by reference with !=, while url is compared by
            // content through the helper.
            if (this.method != param.method) {
                return false;
            } else if (this.status != param.status) {
                return false;
            } else if (!ImageLoader.equalsNullSafe(this.url, param.url)) {
                return false;
            }

            return true;
        }
    }

    @Override
    public final int hashCode() {
        // For example, a method hash of 1, a status hash of 2 and a null url give (1 * 31 + 2) *
        // 31 + 0 = 1023. method and status are dereferenced here, so both must be non-null.
        int code = this.method.hashCode();
        code = code * 31 + this.status.hashCode();
        return code * 31 + (this.url == null ? 0 : this.url.hashCode());
    }
}
