package io.super_.cart

import kotlin.math.max
import kotlin.math.roundToInt
import ru.sysavik.cosmetic.base.data.model.DataModelRemote
import ru.sysavik.cosmetic.feature.productcard.data.model.ProductCardRemote

/**
 * Implementation of [ProductCardRepository].
 *
 * Fetches the product card from the API and maps the remote model to a domain [ProductCard].
 */
internal class ProductCardRepositoryImpl(
    private val api: ProductCardApi,
    private val mapper: BrandWrapper,
) : ProductCardRepository {

    private val callExecutor = ApiExceptionMapper()

    override suspend fun getProductCard(serverId: ServerId): ProductCard {
        // Only brand and images are requested, sent as one comma-separated parameter in that
        // order.
        val fields = listOf(ProductField.Brand, ProductField.Images)
            .joinToString(",") { it.value }
        val result: DataModelRemote<ProductCardRemote> = executeNetworkCall(callExecutor) {
            api.getProductCard(serverId.value, fields)
        }
        return mapper {
            val card = result.model
            val id = ProductId(ServerId(card.serverId), OfferId(card.offerId))
            val price = card.price
            val oldPrice = card.oldPrice
            // Rounded percent off; never reaches 100
            val discountPercent = if (oldPrice == 0L) {
                0
            } else {
                // For example, price 750 and oldPrice 1000 give 75, so 25 percent off. The floor
                // of 1 makes price 1 against 1000 (0.1 rounds to 0) give 99. A price above
                // oldPrice gives a negative value here.
                100 - max((price * 100.0 / oldPrice).roundToInt(), 1)
            }
            // A zero or negative percent yields no discount, so price 999 against 1000 (99.9
            // rounds to 100) shows none even though it is cheaper.
            val discount = if (oldPrice != 0L && price < oldPrice && discountPercent > 0) {
                Discount(Price(oldPrice), discountPercent)
            } else {
                null
            }
            val remoteImages = card.images
            // Falls back to the main image when the card has no image list
            val images = if (remoteImages.isNullOrEmpty()) {
                listOf(ProductImage(card.image))
            } else {
                remoteImages.map { ProductImage(it.url) }
            }
            // The brand is optional in the card
            val brand = card.brand?.let { cardBrand ->
                brandMapper {
                    Brand(cardBrand.id, cardBrand.name, cardBrand.imageUrl)
                }
            }
            val properties = card.properties
            ProductCard(
                id,
                properties.name,
                Price(price),
                discount,
                card.image,
                Amount.ZERO,
                // The card is sold by the piece: one piece per step of the counter
                Amount(1.0),
                Amount(card.amountFree),
                ProductProperties(
                    images,
                    brand,
                    properties.vendorCode,
                    properties.description,
                    properties.kind,
                    properties.manufacturersName,
                    properties.country,
                    properties.weight,
                    properties.capacity,
                    properties.shelfLife,
                    properties.storageConditions,
                    properties.sex,
                    properties.ageGroup,
                    properties.color,
                ),
            )
        }
    }

}
