package ru.sysavik.cosmetic.feature.cart.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * id and offerId are separate keys. Prices and discounts are whole Long numbers, while quantity
 * and amountFree are Double and may be fractional. main_image may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class CartProductRemote(
    /** Идентификатор конкретно этого продукта в корзине. */
    @Json(name = "id") val id: Long,
    @Json(name = "offer_id") val offerId: Long,
    /** Наименование продукта. */
    @Json(name = "name") val name: String,
    /** Количество. */
    @Json(name = "quantity") val quantity: Double,
    @Json(name = "amount_free") val amountFree: Double,
    /** Цена за единицу продукта. */
    @Json(name = "price_per_one") val pricePerOne: Long,
    @Json(name = "price") val price: Long,
    /** Цена за единицу без скидки. */
    @Json(name = "cost_per_one") val oldPricePerOne: Long,
    /** Суммарная стоимость без скидки. */
    @Json(name = "cost") val oldPrice: Long,
    /** Размер скидки. */
    @Json(name = "discount") val discount: Long,
    /** Размер скидки в пересчете на одну единицу товара. */
    @Json(name = "discount_per_one") val discountPerOne: Long,
    /** Основное изображение продукта. */
    @Json(name = "main_image") val mainImage: String?
)
