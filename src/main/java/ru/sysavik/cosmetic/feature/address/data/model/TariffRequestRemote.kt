/*
 * Describes the JSON body for a tariff request: a single required "address" object holding the
 * location fields.
 */
package ru.sysavik.cosmetic.feature.address.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class TariffRequestRemote(
  @Json(name = "address") val address: AddressRemote
) {
  /**
   * Only postalCode and regionFias are required. The three other identifiers may be null or absent
   * in JSON.
   */
  @JsonClass(generateAdapter = true)
  class AddressRemote(
    @Json(name = "postal_code") val postalCode: String,
    @Json(name = "region_fias") val regionFias: String,
    @Json(name = "area_fias") val areaFias: String?,
    @Json(name = "city_fias") val cityFias: String?,
    @Json(name = "settlement_fias") val settlementFias: String?
  )
}
