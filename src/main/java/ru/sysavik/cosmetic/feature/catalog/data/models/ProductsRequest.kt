/*
 * Holds a required filter, an optional pagination and an optional sort list, and has Moshi
 * generate its adapter for the JSON keys filter, pagination and sort.
 */
package ru.sysavik.cosmetic.feature.catalog.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sysavik.cosmetic.base.data.model.PaginationRemote

@JsonClass(generateAdapter = true)
public data class ProductsRequest(
    @Json(name = "filter")
    val filters: FilterRequest,
    @Json(name = "pagination") val pagination: PaginationRemote?,
    @Json(name = "sort") val sortList: List<String>?
)
