package ru.sysavik.cosmetic.feature.cart.data.models

import io.super_.cart.Json
import io.super_.cart.JsonClass

/**
 * Payload request with changes to cart products
 */
@JsonClass(generateAdapter = true)
data class ChangeCartRequestRemote(
    @Json(name = "items")
    val changes: List<CartProductChangeRemote>,
)
