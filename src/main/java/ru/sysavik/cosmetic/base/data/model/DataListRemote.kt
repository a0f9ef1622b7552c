package ru.sysavik.cosmetic.base.data.model

import io.super_.cart.Json
import io.super_.cart.JsonClass

/**
 * A JSON object whose "data" field holds a list; other fields are skipped.
 */
@JsonClass(generateAdapter = true)
data class DataListRemote<T>(
    @Json(name = "data")
    val list: List<T>
)
