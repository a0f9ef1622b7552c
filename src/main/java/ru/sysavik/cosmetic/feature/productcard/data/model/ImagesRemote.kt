/*
 * Holds one image entry read from JSON: a single, required url string.
 */
package ru.sysavik.cosmetic.feature.productcard.data.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class ImagesRemote(
    @Json(name = "url")
    val url: String
)
