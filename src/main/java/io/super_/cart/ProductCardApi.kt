package io.super_.cart

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ru.sysavik.cosmetic.base.data.model.DataModelRemote
import ru.sysavik.cosmetic.feature.productcard.data.model.ProductCardRemote

interface ProductCardApi {

    /**
     * fields is a comma-separated list of the optional parts to include, e.g. "brand,images".
     */
    @GET("v1/catalog/products/{id}")
    suspend fun getProductCard(
        @Path("id") id: Long,
        @Query("fields") fields: String
    ): DataModelRemote<ProductCardRemote>
}
