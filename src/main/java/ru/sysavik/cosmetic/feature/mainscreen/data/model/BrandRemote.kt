/*
 * Holds one brand read from JSON: its numeric id, its name and an optional image URL.
 */
package ru.sysavik.cosmetic.feature.mainscreen.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BrandRemote(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "image_url") val imageUrl: String?
)
