package ru.sysavik.cosmetic.feature.cart.data.models

import io.super_.cart.Json
import io.super_.cart.JsonClass
import io.super_.cart.dj2

/** Payload request to apply promocode to cart.
 *
 * @property promocode Promocode code.
 */
@dj2
@JsonClass(generateAdapter = true)
data class PromocodeApplyingRequestRemote(
    @Json(name = "promo_code")
    val promocode: String?,
)
