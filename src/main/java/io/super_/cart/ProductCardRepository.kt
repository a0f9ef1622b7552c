package io.super_.cart

/** Loads the full product card from the backend. */
interface ProductCardRepository {

    /** The card of the product with [serverId], with its brand and images. */
    suspend fun getProductCard(serverId: ServerId): ProductCard
}
