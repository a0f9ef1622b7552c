package ru.sysavik.cosmetic.feature.productcard.data.model

import io.super_.cart.f41
import io.super_.cart.y31

/**
 * Each image entry carries only a url, which must be present and non-null.
 */
@f41(generateAdapter = true)
data class ImagesRemote(
    @y31(name = "url")
    val url: String
)
