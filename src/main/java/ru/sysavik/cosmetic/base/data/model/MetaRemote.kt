/*
 * Moshi model for a meta object that holds a required pagination object under the key pagination.
 */
package ru.sysavik.cosmetic.base.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetaRemote(
    @Json(name = "pagination")
    val pagination: PaginationRemote
)
