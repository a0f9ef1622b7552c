/*
 * Holds the cart totals read from JSON; promoCode alone may be null or absent, every other field
 * is required, and quantity is fractional.
 */
package ru.sysavik.cosmetic.feature.cart.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartSummaryRemote(
    @Json(name = "price")
    val price: Long,
    @Json(name = "cost")
    val cost: Long,
    @Json(name = "discount")
    val discount: Long,
    @Json(name = "quantity")
    val quantity: Double,
    @Json(name = "promo_code")
    val promoCode: String?,
    @Json(name = "min_price")
    val minPrice: Long,
)
