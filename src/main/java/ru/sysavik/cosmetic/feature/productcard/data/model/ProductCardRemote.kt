package ru.sysavik.cosmetic.feature.productcard.data.model

import io.super_.cart.f41
import io.super_.cart.y31
import ru.sysavik.cosmetic.feature.mainscreen.data.model.BrandRemote

/**
 * JSON keys differ from property names: id fills serverId, cost fills oldPrice and main_image
 * fills image. Only image, brand and images may be absent or null.
 */
@f41(generateAdapter = true)
data class ProductCardRemote(
        @y31(name = "id") val serverId: Long,
        @y31(name = "offer_id") val offerId: Long,
        @y31(name = "main_image") val image: String?,
        @y31(name = "price") val price: Long,
        @y31(name = "cost") val oldPrice: Long,
        @y31(name = "amount_free") val amountFree: Double,
        @y31(name = "properties") val properties: PropertiesRemote,
        @y31(name = "brand") val brand: BrandRemote?,
        @y31(name = "images") val images: List<ImagesRemote>?,
)
