/*
 * Wire model of one cart line change: an offer identifier and a fractional quantity.
 */
package ru.sysavik.cosmetic.feature.cart.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartProductChangeRemote(
    @Json(name = "offer_id") val offerId: Long,
    @Json(name = "quantity") val quantity: Double
)
