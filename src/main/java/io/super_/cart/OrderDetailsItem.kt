package io.super_.cart

import ru.sysavik.cosmetic.R

/** A row of the order details list; the first, the order's status and date, is [StatusAndDateItem]. */
sealed class OrderDetailsItem : ListItem {

    data class Product(val product: OrderProduct) : OrderDetailsItem() {
        override val itemId: String get() = "product:${product.productId.serverId.value}"
    }

    /** A titled text: the delivery address, the comment, the support phone. */
    data class Text(val title: UiText, val text: UiText, val key: String) : OrderDetailsItem() {
        override val itemId: String get() = key
    }

    /** A line of the order's sums. */
    data class PriceRow(val title: UiText, val value: UiText) : OrderDetailsItem() {
        override val itemId: String get() = "price:$title"
    }
}

/** The rows of the order details screen: status, products, delivery, sums, and the support line. */
fun OrderDetails.toItems(supportPhone: String): List<ListItem> = buildList {
    add(StatusAndDateItem(orderStatus, dateOfCreation))
    products.forEach { add(OrderDetailsItem.Product(it)) }
    add(OrderDetailsItem.Text(UiText.Resource(R.string.order_details_address), UiText.Plain(delivery.fullAddress), "address"))
    delivery.estimate?.let {
        add(OrderDetailsItem.Text(
            UiText.Resource(R.string.order_details_delivery_time),
            UiText.Resource(R.string.order_details_delivery_time_value, it.minTime, it.maxTime),
            "delivery_time",
        ))
    }
    delivery.clientComment?.takeIf { it.isNotBlank() }?.let {
        add(OrderDetailsItem.Text(UiText.Resource(R.string.order_details_comment), UiText.Plain(it), "comment"))
    }
    add(OrderDetailsItem.PriceRow(UiText.Resource(R.string.order_details_goods), UiText.Resource(R.string.order_sum, prices.oldPrice.formatted)))
    prices.discount?.let {
        add(OrderDetailsItem.PriceRow(UiText.Resource(R.string.order_details_discount), UiText.Resource(R.string.order_details_discount_value, it.formatted)))
    }
    prices.promoCode?.let {
        add(OrderDetailsItem.PriceRow(UiText.Resource(R.string.order_details_promocode), UiText.Plain(it.value)))
    }
    add(OrderDetailsItem.PriceRow(
        UiText.Resource(R.string.order_details_delivery),
        if (prices.deliveryPrice.free) UiText.Resource(R.string.order_details_delivery_free)
        else UiText.Resource(R.string.order_sum, prices.deliveryPrice.formatted),
    ))
    add(OrderDetailsItem.PriceRow(UiText.Resource(R.string.order_details_total), UiText.Resource(R.string.order_sum, prices.price.formatted)))
    add(OrderDetailsItem.Text(UiText.Resource(R.string.order_details_support), UiText.Plain(supportPhone), SUPPORT_KEY))
}

/** The key of the support line's row; a tap on it calls support. */
const val SUPPORT_KEY = "support"
