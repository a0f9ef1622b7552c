/*
 * Holds a checkout address as a JSON object, binding each property to a snake_case name. The
 * non-null properties are address_string, source, country_code, postal_code, region and
 * region_fias, and they must be present when parsing. Every other property may be absent or null.
 */
package ru.sysavik.cosmetic.feature.checkout.data.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Any change to a property's name, order or nullability here also needs the matching change in
 * CheckoutAddressRemoteJsonAdapter, which repeats the same names and null rules.
 */
@JsonClass(generateAdapter = true)
internal class CheckoutAddressRemote(
    @Json(name = "address_string") val address: String,
    @Json(name = "source") val source: String,
    @Json(name = "country") val country: String?,
    @Json(name = "country_code") val countryCode: String,
    @Json(name = "postal_code") val postalCode: String,
    @Json(name = "region") val region: String,
    @Json(name = "region_fias") val regionFias: String,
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
    @Json(name = "flat") val flat: String?,
    @Json(name = "entrance") val entrance: String?,
    @Json(name = "floor") val floor: String?,
    @Json(name = "intercom") val intercom: String?,
)
