/*
 * Pagination data read from JSON. offset and limit are required ints. When their keys are absent,
 * type defaults to offset and total defaults to null.
 */
package ru.sysavik.cosmetic.base.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaginationRemote(
    @Json(name = "type")
    val type: String = "offset",
    @Json(name = "offset")
    val offset: Int,
    @Json(name = "limit")
    val limit: Int,
    @Json(name = "total")
    val total: Int? = null
)
