/*
 * JSON model of a catalog category; children nest recursively and default to an empty list when
 * the key is absent.
 */
package ru.sysavik.cosmetic.feature.catalog.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CatalogCategoryRemote(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String,
    @Json(name = "children")
    val childCategories: List<CatalogCategoryRemote> = emptyList()
)
