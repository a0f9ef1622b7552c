package ru.sysavik.cosmetic.feature.cart.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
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
