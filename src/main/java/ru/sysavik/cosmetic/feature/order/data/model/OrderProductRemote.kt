package ru.sysavik.cosmetic.feature.order.data.model

import io.super_.cart.f41
import io.super_.cart.y31

/**
 * The JSON key "cost" fills oldPrice. mainImage is the only property with a default, null.
 */
@f41(generateAdapter = true)
data class OrderProductRemote(
    @y31(name = "id")
    val id: Long,
    @y31(name = "offer_id")
    val offerId: Long,
    @y31(name = "name")
    val name: String,
    @y31(name = "quantity")
    val quantity: Double,
    @y31(name = "cost")
    val oldPrice: Long,
    @y31(name = "price")
    val price: Long,
    @y31(name = "main_image")
    val mainImage: String? = null
)
