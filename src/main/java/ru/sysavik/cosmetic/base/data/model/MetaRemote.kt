package ru.sysavik.cosmetic.base.data.model

import io.super_.cart.Json
import io.super_.cart.JsonClass

/**
 * Only "pagination" is read; it is required and non-null.
 */
@JsonClass(generateAdapter = true)
data class MetaRemote(
    @Json(name = "pagination")
    val pagination: PaginationRemote
)
