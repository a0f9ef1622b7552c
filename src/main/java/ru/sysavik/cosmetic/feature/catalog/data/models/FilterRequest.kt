/*
 * Request body for catalog filtering; all four fields are optional, default to null, and the
 * search text is sent under the name key.
 */
package ru.sysavik.cosmetic.feature.catalog.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterRequest(
    @Json(name = "category_id")
    val categoryId: Int? = null,
    @Json(name = "carousel")
    val carousel: String? = null,
    @Json(name = "brand_id")
    val brandId: Int? = null,
    @Json(name = "name")
    val searchQuery: String? = null
)
