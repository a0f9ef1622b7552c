/*
 * Converts one remote order payload into the domain OrderDetails, run as a one-argument Kotlin
 * lambda whose receiver is only null-checked. The numeric codes for order status, payment method
 * and payment status are each matched by a linear scan over their enum's values. An unknown order
 * status aborts with InvalidOrderStatusException, while unknown payment codes fall back to
 * Undefined. Money amounts are wrapped in Price, optional parts become null when empty, and each
 * line item gets a discount percentage derived from its old price.
 */
package io.super_.cart;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.time.Instant;


import java.util.ArrayList;

import ru.sysavik.cosmetic.feature.order.data.model.OrderDetailsRemote;
import ru.sysavik.cosmetic.feature.order.data.model.OrderProductRemote;
import ru.sysavik.cosmetic.feature.order.domain.InvalidOrderStatusException;

public final class OrderDetailsMapper extends Lambda<OrderDetails> implements Function1<OrderMapper, OrderDetails> {
    public final OrderDetailsRemote details;

    @Override
    public final OrderDetails invoke(OrderMapper validationScope) {
        ImageLoader.checkParamNotNull(validationScope, "$this$withValidation");
        OrderDetailsRemote orderDetailsRemote = details;
        int id = orderDetailsRemote.getId();
        String str = orderDetailsRemote.getOrderNumber();
        int intValue = orderDetailsRemote.getStatus();
        OrderStatus[] values = OrderStatus.values();
        int length = values.length;
        int i = 0;
        OrderStatus orderStatus;
        while (true) {
            if (i >= length) {
                orderStatus = null;
                break;
            }
            orderStatus = values[i];
            // The first enum constant whose code equals the remote status wins; no match leaves
            // orderStatus null.
            if (orderStatus.code == intValue) {
                break;
            }
            i++;
        }
        if (orderStatus == null) {
            throw new InvalidOrderStatusException();
        }
        Instant instant = details.getDateOfCreation();
        Price oldPrice = new Price(orderDetailsRemote.getOldPrice());
        long j = orderDetailsRemote.getDiscount();
        // A zero discount is treated as no discount.
        Price discount = j != 0L ? new Price(j) : null;
        String str2 = orderDetailsRemote.getPromoCode();
        // Both a null and an empty promo code mean that none was applied.
        PromoCode promoCode = (str2 != null && str2.length() > 0) ? new PromoCode(str2) : null;
        Price deliveryPrice = new Price(orderDetailsRemote.getDeliveryPrice());
        Price price = new Price(orderDetailsRemote.getPrice());
        OrderPrices orderPrices = new OrderPrices(oldPrice, discount, promoCode, deliveryPrice, price);
        int i4 = orderDetailsRemote.getPaymentMethod();
        PaymentCardType[] cardTypes = PaymentCardType.values();
        int length1 = cardTypes.length;
        int i5 = 0;
        PaymentCardType paymentCardType;
        while (true) {
            if (i5 >= length1) {
                paymentCardType = null;
                break;
            }
            paymentCardType = cardTypes[i5];
            Integer cardCode = paymentCardType.code;
            // Constants with a null code are skipped by the match.
            if (cardCode != null && cardCode.intValue() == i4) {
                break;
            }
            i5++;
        }
        if (paymentCardType == null) {
            paymentCardType = PaymentCardType.Undefined;
        }
        int i6 = orderDetailsRemote.getPaymentStatus();
        PaymentStatus[] values2 = PaymentStatus.values();
        int length2 = values2.length;
        int i7 = 0;
        PaymentStatus paymentStatus;
        while (true) {
            if (i7 >= length2) {
                paymentStatus = null;
                break;
            }
            paymentStatus = values2[i7];
            Integer num = paymentStatus.code;
            if (num != null && num.intValue() == i6) {
                break;
            }
            i7++;
        }
        PaymentStatus resolvedStatus = paymentStatus == null ? PaymentStatus.Undefined : paymentStatus;
        // The payment URL is passed through without checks.
        OrderPayment orderPayment = new OrderPayment(paymentCardType, resolvedStatus, orderDetailsRemote.getPaymentUrl());
        String str3 = orderDetailsRemote.getDeliveryAddress().getAddressString();
        Integer num2 = orderDetailsRemote.getMinDeliveryTime();
        DeliveryTimeRange deliveryTimeRange = null;
        if (num2 != null) {
            num2.intValue();
            Integer num3 = orderDetailsRemote.getMaxDeliveryTime();
            if (num3 != null) {
                num3.intValue();
                // A range is built only when both bounds exist, the minimum is non-negative and
                // the maximum is not below it; for example, min 30 with max 20 gives a null range.
                if (orderDetailsRemote.getMinDeliveryTime().intValue() >= 0 && orderDetailsRemote.getMaxDeliveryTime().intValue() >= orderDetailsRemote.getMinDeliveryTime().intValue()) {
                    int minTime = orderDetailsRemote.getMinDeliveryTime();
                    int maxTime = orderDetailsRemote.getMaxDeliveryTime();
                    deliveryTimeRange = new DeliveryTimeRange(minTime, maxTime);
                }
            }
        }
        OrderDelivery orderDelivery = new OrderDelivery(str3, deliveryTimeRange, orderDetailsRemote.getClientComment());
        Iterable items = details.getItems();
        ArrayList<OrderProduct> arrayList = new ArrayList<>();
        for (OrderProductRemote orderProductRemote : (Iterable<OrderProductRemote>) items) {
            ProductId productId = new ProductId(new ServerId(orderProductRemote.getId()), new OfferId(orderProductRemote.getOfferId()));
            String str4 = orderProductRemote.getName();
            Amount quantity = new Amount(orderProductRemote.getQuantity());
            Price productPrice = new Price(orderProductRemote.getPrice());
            long j2 = orderProductRemote.getPrice();
            long j3 = orderProductRemote.getOldPrice();
            // Discount percentage relative to the old price, at least 1% of the price kept
            int t = j3 == 0L ? 0 : 100 - Math.max((int) Math.round((j2 * 100.0d) / j3), 1);
            // There is no discount when the old price is zero or not above the price, or when
            // rounding leaves 0%; for example, 999 against 1000 rounds to 100, so t is 0.
            Discount productDiscount = (j3 != 0L && j2 < j3 && t > 0) ? new Discount(new Price(j3), t) : null;
            arrayList.add(new OrderProduct(productId, str4, quantity, productPrice, productDiscount, orderProductRemote.getMainImage()));
        }
        // Products keep the order of the remote item list.
        return new OrderDetails(id, str, orderStatus, instant, orderPrices, orderPayment, orderDelivery, arrayList);
    }

    public OrderDetailsMapper(OrderDetailsRemote details) {
        super(1);
        this.details = details;
    }
}
