/*
 * Value type for one order, holding id, number, status, price and creation instant. Equality and
 * hashing cover all five fields. orderNumber and dateOfCreation must be non-null; status and price
 * may be null.
 */
package io.super_.cart;

import java.time.Instant;


public final class Order {

    public final int orderId;

    public final String orderNumber;

    public final OrderStatus orderStatus;

    public final Price price;

    public final Instant dateOfCreation;

    public Order(int orderId, String orderNumber, OrderStatus orderStatus, Price price, Instant dateOfCreation) {
        // Only these two are checked, so a null status or price is accepted and counts as 0 in
        // hashCode.
        ImageLoader.checkParamNotNull(orderNumber, "orderNumber");
        ImageLoader.checkParamNotNull(dateOfCreation, "dateOfCreation");
        this.orderId = orderId;
        this.orderNumber = orderNumber;
        this.orderStatus = orderStatus;
        this.price = price;
        this.dateOfCreation = dateOfCreation;
    }

    @Override
    public final int hashCode() {
        // Fields are combined in declaration order with multiplier 31. For example, orderId 1 with
        // every other part hashing to 0 gives 31^4 = 923521.
        int result = Integer.hashCode(this.orderId) * 31;
        result = (this.orderNumber.hashCode() + result) * 31;
        result = ((this.orderStatus == null ? 0 : this.orderStatus.hashCode()) + result) * 31;
        result = ((this.price == null ? 0 : this.price.hashCode()) + result) * 31;
        return this.dateOfCreation.hashCode() + result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Order)) {
            return false;
        }
        Order order = (Order) obj;
        if (this.orderId != order.orderId) {
            return false;
        }
        if (!ImageLoader.equalsNullSafe(this.orderNumber, order.orderNumber)) {
            return false;
        }
        // Status is compared by identity, not with equals.
        if (this.orderStatus != order.orderStatus) {
            return false;
        }
        if (!ImageLoader.equalsNullSafe(this.price, order.price)) {
            return false;
        }
        if (!ImageLoader.equalsNullSafe(this.dateOfCreation, order.dateOfCreation)) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        int id = this.orderId;
        String number = this.orderNumber;
        OrderStatus orderStatus = this.orderStatus;
        Price price = this.price;
        Instant instant = this.dateOfCreation;
        // Prints orderId under the label id, as in Order(id=7, orderNumber=A1, ...).
        return "Order(id=" + id + ", orderNumber=" + number + ", orderStatus=" + orderStatus + ", price=" + price + ", dateOfCreation=" + instant + ")";
    }
}
