/*
 * Immutable value of an order's delivery: a required address plus an optional estimate and
 * comment, with field-by-field equality, hashing and text form.
 */
package io.super_.cart;

/**
 * @param fullAddress   полный адрес доставки
 * @param estimate      информация о доставке
 * @param clientComment комментарий к заказу
 */
public final class OrderDelivery {
    public final String fullAddress;
    public final DeliveryTimeRange estimate;
    public final String clientComment;

    @Override
    public final String toString() {
        return new StringBuilder().append("OrderDelivery(fullAddress=").append(this.fullAddress).append(", estimate=").append(this.estimate)
                .append(", clientComment=").append(this.clientComment).append(")").toString();
    }

    public OrderDelivery(String fullAddress, DeliveryTimeRange estimate, String clientComment) {
        // Only the address is checked; estimate and comment may be null, and equals and hashCode
        // allow for that.
        ImageLoader.checkParamNotNull(fullAddress, "fullAddress");
        this.fullAddress = fullAddress;
        this.estimate = estimate;
        this.clientComment = clientComment;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OrderDelivery)) {
            return false;
        }
        OrderDelivery orderDelivery = (OrderDelivery) o;
        // Fields are compared in the same order as hashCode combines them, so equal objects always
        // hash alike.
        if (!ImageLoader.equalsNullSafe(this.fullAddress, orderDelivery.fullAddress)) {
            return false;
        }
        if (!ImageLoader.equalsNullSafe(this.estimate, orderDelivery.estimate)) {
            return false;
        }
        if (!ImageLoader.equalsNullSafe(this.clientComment, orderDelivery.clientComment)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The address is dereferenced without a null check, relying on the constructor's check.
        int i = this.fullAddress.hashCode();
        DeliveryTimeRange deliveryEstimate = this.estimate;
        int hashCode = deliveryEstimate == null ? 0 : deliveryEstimate.hashCode();
        // Example: address hash 2, null estimate, comment hash 5 gives ((2*31)+0)*31+5 = 1927; a
        // null field counts as 0.
        int i3 = ((i * 31) + hashCode) * 31;
        String str = this.clientComment;
        return i3 + (str != null ? str.hashCode() : 0);
    }
}
