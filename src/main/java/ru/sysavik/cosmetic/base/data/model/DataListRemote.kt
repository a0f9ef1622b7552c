/*
 * Moshi model for a response whose list sits under the JSON key data.
 */
package ru.sysavik.cosmetic.base.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataListRemote<T>(
    @Json(name = "data")
    val list: List<T>
)
