/*
 * Holds one address suggestion read from JSON. Every field is a nullable string, so a key that is
 * absent or set to null leaves that property null instead of failing the parse.
 */
package ru.sysavik.cosmetic.feature.address.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi serves this class through AddressSuggestRemoteJsonAdapter, which uses the same JSON key
 * names as the annotations here.
 */
@JsonClass(generateAdapter = true)
internal class AddressSuggestRemote(
  @Json(name = "address_string") val address: String?,
  @Json(name = "country") val country: String?,
  @Json(name = "postal_code") val postalCode: String?,
  @Json(name = "region") val region: String?,
  @Json(name = "region_fias") val regionFias: String?,
  @Json(name = "area") val area: String?,
  @Json(name = "area_fias") val areaFias: String?,
  @Json(name = "city") val city: String?,
  @Json(name = "city_with_type") val cityWithType: String?,
  @Json(name = "city_fias") val cityFias: String?,
  @Json(name = "settlement") val settlement: String?,
  @Json(name = "settlement_fias") val settlementFias: String?,
  @Json(name = "street") val street: String?,
  @Json(name = "house") val house: String?,
  @Json(name = "block") val block: String?,
  @Json(name = "flat") val flat: String?
)
