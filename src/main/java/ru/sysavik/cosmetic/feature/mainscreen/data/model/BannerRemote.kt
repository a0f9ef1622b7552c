/*
 * Holds one banner read from JSON: the linked category's id and name, plus an image URL.
 */
package ru.sysavik.cosmetic.feature.mainscreen.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class BannerRemote(
    @Json(name = "category_id") val categoryId: Int,
    @Json(name = "category_name") val categoryName: String,
    @Json(name = "image_url") val imageUrl: String
)
