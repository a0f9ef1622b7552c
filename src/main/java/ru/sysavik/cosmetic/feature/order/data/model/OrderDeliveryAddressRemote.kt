/*
 * Moshi model for an order's delivery address, read from the JSON key address_string, which must
 * be present and non-null.
 */
package ru.sysavik.cosmetic.feature.order.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrderDeliveryAddressRemote(
    @Json(name = "address_string")
    val addressString: String,
)
