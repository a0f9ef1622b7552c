package ru.sysavik.cosmetic.feature.order.data.model

import io.super_.cart.f41
import io.super_.cart.y31
import java.time.Instant

/**
 * Every property is required and none has a default, so the adapter always calls the plain
 * constructor.
 */
@f41(generateAdapter = true)
data class OrderRemote(
    @y31(name = "id")
    val id: Int,
    @y31(name = "order_number")
    val orderNumber: String,
    @y31(name = "status")
    val status: Int,
    @y31(name = "price")
    val price: Long,
    @y31(name = "date_of_creation")
    val dateOfCreation: Instant
)
