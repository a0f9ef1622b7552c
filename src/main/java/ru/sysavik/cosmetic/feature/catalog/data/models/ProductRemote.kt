/*
 * Server model of a catalog product; keys map id to serverId, main_image to image, cost to
 * oldPrice and amount_free to amountFree. Only image is nullable and no field has a default.
 */
package ru.sysavik.cosmetic.feature.catalog.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import ru.sysavik.cosmetic.feature.productcard.data.model.PropertiesRemote

@JsonClass(generateAdapter = true)
data class ProductRemote(
    @Json(name = "id")
    val serverId: Long,
    @Json(name = "offer_id")
    val offerId: Long,
    @Json(name = "main_image")
    val image: String?,
    @Json(name = "price")
    val price: Long,
    @Json(name = "cost")
    val oldPrice: Long,
    @Json(name = "amount_free")
    val amountFree: Double,
    @Json(name = "properties")
    val properties: PropertiesRemote,
)
