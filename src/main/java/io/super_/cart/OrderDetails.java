/*
 * An immutable value holder for one order: its number, status, creation instant, prices, payment,
 * delivery and product list. equals, hashCode and toString all cover the same eight fields, so two
 * instances built from equal parts compare equal and hash alike.
 */
package io.super_.cart;

import java.time.Instant;


import java.util.List;
import java.util.Objects;

public final class OrderDetails {
    public final int id;
    public final String orderNumber;
    public final OrderStatus orderStatus;
    public final Instant dateOfCreation;
    public final OrderPrices prices;
    public final OrderPayment payment;
    public final OrderDelivery delivery;
    public final List<OrderProduct> products;
    
    public OrderDetails(final int id, final String orderNumber, final OrderStatus orderStatus, final Instant dateOfCreation, final OrderPrices prices, final OrderPayment payment, final OrderDelivery delivery, final List<OrderProduct> products) {
        // Only orderNumber and dateOfCreation go through ImageLoader.checkParamNotNull. Status,
        // prices, payment, delivery and products are stored as given, and hashCode copes with null
        // in them.
        ImageLoader.checkParamNotNull(orderNumber, "orderNumber");
        ImageLoader.checkParamNotNull(dateOfCreation, "dateOfCreation");
        this.id = id;
        this.orderNumber = orderNumber;
        this.orderStatus = orderStatus;
        this.dateOfCreation = dateOfCreation;
        this.prices = prices;
        this.payment = payment;
        this.delivery = delivery;
        // The list is stored by reference, not copied, so later changes made by the caller show up
        // in equals, hashCode and toString.
        this.products = products;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OrderDetails)) {
            return false;
        }
        final OrderDetails orderDetails = (OrderDetails)o;
        // orderStatus is compared by reference with ==, and every other object field goes through
        // ImageLoader.equalsNullSafe.
        return this.id == orderDetails.id && ImageLoader.equalsNullSafe(this.orderNumber, orderDetails.orderNumber) && this.orderStatus == orderDetails.orderStatus && ImageLoader.equalsNullSafe(this.dateOfCreation, orderDetails.dateOfCreation) && ImageLoader.equalsNullSafe(this.prices, orderDetails.prices) && ImageLoader.equalsNullSafe(this.payment, orderDetails.payment) && ImageLoader.equalsNullSafe(this.delivery, orderDetails.delivery) && ImageLoader.equalsNullSafe(this.products, orderDetails.products);
    }
    
    @Override
    public final int hashCode() {
        // This is a 31-multiplier fold in field order that wraps on int overflow. orderNumber and
        // dateOfCreation are hashed directly, so a null there would throw. The nullable fields use
        // Objects.hashCode, which gives 0 for null. Example: id 1 gives 31, and an orderNumber of
        // "A" (hash 65) then gives (65 + 31) * 31 = 2976.
        final int hashCode = Integer.hashCode(this.id) * 31;
        final int withNumber = (this.orderNumber.hashCode() + hashCode) * 31;
        final int withStatus = (Objects.hashCode(this.orderStatus) + withNumber) * 31;
        final int withDate = (this.dateOfCreation.hashCode() + withStatus) * 31;
        final int withPrices = (Objects.hashCode(this.prices) + withDate) * 31;
        final int withPayment = (Objects.hashCode(this.payment) + withPrices) * 31;
        final int withDelivery = (Objects.hashCode(this.delivery) + withPayment) * 31;
        return Objects.hashCode(this.products) + withDelivery;
    }
    
    @Override
    public final String toString() {
        final int id = this.id;
        final String orderNumber = this.orderNumber;
        final OrderStatus orderStatus = this.orderStatus;
        final Instant dateOfCreation = this.dateOfCreation;
        final OrderPrices prices = this.prices;
        final OrderPayment payment = this.payment;
        final OrderDelivery delivery = this.delivery;
        final List<OrderProduct> products = this.products;
        final StringBuilder sb = new StringBuilder();
        // The output looks like OrderDetails(id=7, orderNumber=..., ...), with each field printed
        // through its own toString and null printed as "null".
        sb.append("OrderDetails(id=");
        sb.append(id);
        sb.append(", orderNumber=");
        sb.append(orderNumber);
        sb.append(", orderStatus=");
        sb.append(orderStatus);
        sb.append(", dateOfCreation=");
        sb.append(dateOfCreation);
        sb.append(", prices=");
        sb.append(prices);
        sb.append(", payment=");
        sb.append(payment);
        sb.append(", delivery=");
        sb.append(delivery);
        sb.append(", products=");
        sb.append(products);
        sb.append(")");
        return sb.toString();
    }
}
