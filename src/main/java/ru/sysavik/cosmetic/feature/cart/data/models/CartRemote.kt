package ru.sysavik.cosmetic.feature.cart.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.Instant

/**
 * Moshi has no built-in Instant adapter, so one must be registered to read sync_timestamp.
 */
@JsonClass(generateAdapter = true)
data class CartRemote(
    /** Время синхронизации корзины. */
    @Json(name = "sync_timestamp") val syncTimestamp: Instant,
    /** Все продукты в корзине. */
    @Json(name = "items") val products: List<CartProductRemote>,
    /** Итоги по корзине. */
    @Json(name = "summary") val summary: CartSummaryRemote
)
