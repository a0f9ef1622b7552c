/*
 * Holds one order product line parsed from JSON, each property bound to a wire key; key cost fills
 * oldPrice, and only mainImage may be absent or null.
 */
package ru.sysavik.cosmetic.feature.order.data.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class OrderProductRemote(
    @Json(name = "id")
    val id: Long,
    @Json(name = "offer_id")
    val offerId: Long,
    @Json(name = "name")
    val name: String,
    @Json(name = "quantity")
    val quantity: Double,
    @Json(name = "cost")
    val oldPrice: Long,
    @Json(name = "price")
    val price: Long,
    @Json(name = "main_image")
    val mainImage: String? = null
)
