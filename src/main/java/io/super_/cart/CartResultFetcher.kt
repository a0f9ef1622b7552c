/*
 * Returns the root model's cart initializer result, which may be null.
 */
package io.super_.cart

class CartResultFetcher(
    private val rootModel: RootViewModel,
) {
    suspend fun fetch(): CartResultArgs? {
        return rootModel.cartInitializer.initialize()
    }
}
