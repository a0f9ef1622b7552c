/*
 * Groups the choices for finishing an order into one JSON object. It holds an optional
 * client_comment, required integer method and time bounds, a Long price, string code and courier,
 * and a nested CheckoutAddressRemote under delivery_address.
 */
package ru.sysavik.cosmetic.feature.checkout.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class CheckoutFinishOrderRequestRemote(
    @Json(name = "client_comment") val comment: String?,
    @Json(name = "delivery_method") val deliveryMethod: Int,
    @Json(name = "delivery_price") val deliveryPrice: Long,
    @Json(name = "min_delivery_time") val minDeliveryTime: Int,
    @Json(name = "max_delivery_time") val maxDeliveryTime: Int,
    @Json(name = "delivery_code") val deliveryCode: String,
    @Json(name = "courier") val courier: String,
    @Json(name = "delivery_address") val deliveryAddress: CheckoutAddressRemote,
)
