/*
 * Batch of cart changes sent as items, with the sync timestamp kept as plain text.
 */
package ru.sysavik.cosmetic.feature.cart.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CartProductChangesRemote(
    @Json(name = "sync_timestamp") val syncTimestamp: String,
    @Json(name = "items") val changes: List<CartProductChangeRemote>
)
