/*
 * Pairs a required integer order_id with an optional payment_url in one JSON object.
 */
package ru.sysavik.cosmetic.feature.checkout.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal class CheckoutFinishOrderRemote(
    @Json(name = "order_id") val orderId: Int,
    @Json(name = "payment_url") val paymentUrl: String?,
)
