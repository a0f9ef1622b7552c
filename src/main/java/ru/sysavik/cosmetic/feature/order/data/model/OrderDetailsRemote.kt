/*
 * Moshi model of one order's details, with each property bound to a JSON key. Properties with
 * defaults (payment_url, promo_code, both delivery time bounds, client_comment, items) may be
 * absent from the JSON, and the rest are required. The key cost feeds oldPrice, while price feeds
 * price.
 */
package ru.sysavik.cosmetic.feature.order.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

/**
 * When a defaulted key is missing, the generated adapter reaches these defaults through Kotlin's
 * synthetic defaults constructor.
 */
@JsonClass(generateAdapter = true)
data class OrderDetailsRemote(
    @Json(name = "id")
    val id: Int,
    @Json(name = "order_number")
    val orderNumber: String,
    @Json(name = "status")
    val status: Int,
    @Json(name = "date_of_creation")
    val dateOfCreation: Instant,
    @Json(name = "payment_method")
    val paymentMethod: Int,
    @Json(name = "payment_status")
    val paymentStatus: Int,
    @Json(name = "payment_url")
    val paymentUrl: String? = null,
    @Json(name = "cost")
    val oldPrice: Long,
    @Json(name = "discount")
    val discount: Long,
    @Json(name = "promo_code")
    val promoCode: String? = null,
    @Json(name = "delivery_price")
    val deliveryPrice: Long,
    @Json(name = "price")
    val price: Long,
    @Json(name = "min_delivery_time")
    val minDeliveryTime: Int? = null,
    @Json(name = "max_delivery_time")
    val maxDeliveryTime: Int? = null,
    @Json(name = "delivery_address")
    val deliveryAddress: OrderDeliveryAddressRemote,
    @Json(name = "client_comment")
    val clientComment: String? = null,
    @Json(name = "items")
    val items: List<OrderProductRemote> = emptyList(),
)
