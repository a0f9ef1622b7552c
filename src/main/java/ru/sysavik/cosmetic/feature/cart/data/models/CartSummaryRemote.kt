package ru.sysavik.cosmetic.feature.cart.data.models

import io.super_.cart.Json
import io.super_.cart.JsonClass

/**
 * Money fields are Long, while quantity is Double, so fractional quantities parse. Only promoCode
 * may be null or absent.
 */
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
