package ru.sysavik.cosmetic.feature.cart.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Payload request with changes to cart products
 */
@JsonClass(generateAdapter = true)
data class ChangeCartRequestRemote(
    @Json(name = "items")
    val changes: List<CartProductChangeRemote>,
)
