/*
 * Holds one order summary parsed from JSON; every property is required and non-null, with
 * date_of_creation read as an Instant.
 */
package ru.sysavik.cosmetic.feature.order.data.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import java.time.Instant

@JsonClass(generateAdapter = true)
data class OrderRemote(
    @Json(name = "id")
    val id: Int,
    @Json(name = "order_number")
    val orderNumber: String,
    @Json(name = "status")
    val status: Int,
    @Json(name = "price")
    val price: Long,
    @Json(name = "date_of_creation")
    val dateOfCreation: Instant
)
