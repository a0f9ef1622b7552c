/*
 * Holds a product's descriptive properties read from JSON. Only name is required and every other
 * field is nullable. The annotations map JSON keys to property names, such as
 * "marketing_description" to description and "expirya" to shelfLife.
 */
package ru.sysavik.cosmetic.feature.productcard.data.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json

@JsonClass(generateAdapter = true)
data class PropertiesRemote(
        @Json(name = "name") val name: String,
        @Json(name = "vendor_code") val vendorCode: String?,
        @Json(name = "marketing_description") val description: String?,
        @Json(name = "kind") val kind: String?,
        @Json(name = "manufacturers_name") val manufacturersName: String?,
        @Json(name = "country") val country: String?,
        @Json(name = "weight") val weight: Double?,
        @Json(name = "capacity") val capacity: Double?,
        @Json(name = "expirya") val shelfLife: Int?,
        @Json(name = "storage_conditions") val storageConditions: String?,
        @Json(name = "sex") val sex: String?,
        @Json(name = "age_group") val ageGroup: String?,
        @Json(name = "color") val color: String?,
)
