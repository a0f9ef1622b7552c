/*
 * Carries one delivery tariff from JSON: two strings, two Long amounts and two Int day counts. All
 * are non-null, so the key for each one must be present with a non-null value.
 */
package ru.sysavik.cosmetic.feature.address.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TariffRemote(
  @Json(name = "delivery_code") val deliveryCode: String,
  @Json(name = "courier") val courier: String,
  @Json(name = "delivery_price") val deliveryPrice: Long,
  @Json(name = "price") val totalPrice: Long,
  @Json(name = "min_delivery_time") val minDeliveryDays: Int,
  @Json(name = "max_delivery_time") val maxDeliveryDays: Int
)
