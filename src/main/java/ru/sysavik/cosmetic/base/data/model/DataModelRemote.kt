/*
 * Moshi model for a response whose single value sits under the JSON key data.
 */
package ru.sysavik.cosmetic.base.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DataModelRemote<T>(
    @Json(name = "data")
    val model: T
)
