package io.super_.cart;

import com.google.android.gms.common.util.CollectionUtils;
import java.time.Instant;

import j$.time.Instant;

import java.util.ArrayList;

import ru.sysavik.cosmetic.feature.order.data.model.OrderDetailsRemote;
import ru.sysavik.cosmetic.feature.order.data.model.OrderProductRemote;
import ru.sysavik.cosmetic.feature.order.domain.InvalidOrderStatusException;

/**
 * Maps a remote order to the domain OrderDetails. Unknown codes are handled per field: an unknown
 * order status fails, while payment type and payment status fall back to Undefined.
 */
public final class OrderDetailsMapper extends LambdaBase implements OneArgFunction {
    public final OrderDetailsRemote details;

    @Override
    public final Object invoke(Object obj) {
        ValidationScope validationScope = (ValidationScope) obj;
        ImageLoader.checkParamNotNull(validationScope, "$this$withValidation");
        OrderDetailsRemote orderDetailsRemote = details;
        int id = orderDetailsRemote.id;
        String str = orderDetailsRemote.orderNumber;
        int intValue = orderDetailsRemote.status;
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
            if (orderStatus.code == intValue) {
                break;
            }
            i++;
        }
        // An order status with no matching code aborts the whole mapping.
        if (orderStatus == null) {
            throw new InvalidOrderStatusException();
        }
        Instant instant = details.dateOfCreation;
        Price oldPrice = new Price(orderDetailsRemote.oldPrice);
        long j = orderDetailsRemote.discount;
        // A zero discount means none and maps to null.
        Price discount = j != 0L ? new Price(j) : null;
        String str2 = orderDetailsRemote.promoCode;
        // A null or empty promo code maps to null.
        PromoCode promoCode = (str2 != null && str2.length() > 0) ? new PromoCode(str2) : null;
        Price deliveryPrice = new Price(orderDetailsRemote.deliveryPrice);
        Price price = new Price(orderDetailsRemote.price);
        OrderPrices orderPrices = new OrderPrices(oldPrice, discount, promoCode, deliveryPrice, price);
        PaymentCardType.Companion cardTypeCompanion = PaymentCardType.Companion;
        int i4 = orderDetailsRemote.paymentMethod;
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
            // Card types with a null code never match a remote value. The same holds for payment
            // statuses below.
            if (cardCode != null && cardCode.intValue() == i4) {
                break;
            }
            i5++;
        }
        if (paymentCardType == null) {
            paymentCardType = PaymentCardType.Undefined;
        }
        PaymentStatus.Companion statusCompanion = PaymentStatus.Companion;
        int i6 = orderDetailsRemote.paymentStatus;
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
        OrderPayment orderPayment = new OrderPayment(paymentCardType, resolvedStatus, orderDetailsRemote.paymentUrl);
        String str3 = orderDetailsRemote.deliveryAddress.address;
        Integer num2 = orderDetailsRemote.minDeliveryTime;
        DeliveryTimeRange deliveryTimeRange = null;
        if (num2 != null) {
            num2.intValue();
            Integer num3 = orderDetailsRemote.maxDeliveryTime;
            if (num3 != null) {
                num3.intValue();
                // A range is built only when both bounds are present, min is non-negative and max
                // is at least min. For example, min 30 with max 20 gives no range.
                if (orderDetailsRemote.minDeliveryTime.intValue() >= 0 && orderDetailsRemote.maxDeliveryTime.intValue() >= orderDetailsRemote.minDeliveryTime.intValue()) {
                    int minTime = orderDetailsRemote.minDeliveryTime;
                    int maxTime = orderDetailsRemote.maxDeliveryTime;
                    deliveryTimeRange = new DeliveryTimeRange(minTime, maxTime);
                }
            }
        }
        OrderDelivery orderDelivery = new OrderDelivery(str3, deliveryTimeRange, orderDetailsRemote.clientComment);
        Iterable items = details.items;
        ArrayList<OrderProduct> arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(items, 10));
        for (OrderProductRemote orderProductRemote : (Iterable<OrderProductRemote>) items) {
            ProductId productId = new ProductId(new ItemId(orderProductRemote.id), new OfferId(orderProductRemote.offerId));
            String str4 = orderProductRemote.name;
            Amount quantity = new Amount(orderProductRemote.quantity);
            Price productPrice = new Price(orderProductRemote.price);
            long j2 = orderProductRemote.price;
            long j3 = orderProductRemote.oldPrice;
            // Discount percentage relative to the old price, at least 1% of the price kept
            int t = j3 == 0L ? 0 : 100 - Math.max(FormatSupport.roundToInt((j2 * 100.0d) / j3), 1);
            // Example: price 750 with old price 1000 gives a ratio of 75, so t is 25. The floor of
            // 1 caps t at 99. A price equal to or above the old price makes t zero or negative, so
            // no Discount is attached.
            Discount productDiscount = (j3 != 0L && j2 < j3 && t > 0) ? new Discount(new Price(j3), t) : null;
            arrayList.add(new OrderProduct(productId, str4, quantity, productPrice, productDiscount, orderProductRemote.mainImage));
        }
        return new OrderDetails(id, str, orderStatus, instant, orderPrices, orderPayment, orderDelivery, arrayList);
    }

    public OrderDetailsMapper(OrderDetailsRemote details) {
        super(1);
        this.details = details;
    }
}
