package ru.sysavik.cosmetic.feature.productcard.data.model

import io.super_.cart.f41
import io.super_.cart.y31

/**
 * Only name is required, and every other property may be missing or null. The key expirya fills
 * shelfLife, and marketing_description fills description.
 */
@f41(generateAdapter = true)
data class PropertiesRemote(
        @y31(name = "name") val name: String,
        @y31(name = "vendor_code") val vendorCode: String?,
        @y31(name = "marketing_description") val description: String?,
        @y31(name = "kind") val kind: String?,
        @y31(name = "manufacturers_name") val manufacturersName: String?,
        @y31(name = "country") val country: String?,
        @y31(name = "weight") val weight: Double?,
        @y31(name = "capacity") val capacity: Double?,
        @y31(name = "expirya") val shelfLife: Int?,
        @y31(name = "storage_conditions") val storageConditions: String?,
        @y31(name = "sex") val sex: String?,
        @y31(name = "age_group") val ageGroup: String?,
        @y31(name = "color") val color: String?,
)
