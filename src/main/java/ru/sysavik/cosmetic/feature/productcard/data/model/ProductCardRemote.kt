/*
 * Describes one product card read from JSON: two ids, whole-number price and cost, a Double free
 * amount, required properties, and an optional main image, brand and image list, with JSON keys
 * mapped to property names.
 */
package ru.sysavik.cosmetic.feature.productcard.data.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Json
import ru.sysavik.cosmetic.feature.mainscreen.data.model.BrandRemote

@JsonClass(generateAdapter = true)
data class ProductCardRemote(
        @Json(name = "id") val serverId: Long,
        @Json(name = "offer_id") val offerId: Long,
        @Json(name = "main_image") val image: String?,
        @Json(name = "price") val price: Long,
        @Json(name = "cost") val oldPrice: Long,
        @Json(name = "amount_free") val amountFree: Double,
        @Json(name = "properties") val properties: PropertiesRemote,
        @Json(name = "brand") val brand: BrandRemote?,
        @Json(name = "images") val images: List<ImagesRemote>?,
)
