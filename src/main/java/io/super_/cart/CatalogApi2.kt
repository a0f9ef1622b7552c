/*
 * Declares suspending Retrofit calls for the catalog: fetching categories under an optional
 * parent, and searching products page by page from a posted request body.
 */
package io.super_.cart

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import ru.sysavik.cosmetic.base.data.model.DataListRemote
import ru.sysavik.cosmetic.base.data.model.PagingDataRemote
import ru.sysavik.cosmetic.feature.catalog.data.models.CatalogCategoryRemote
import ru.sysavik.cosmetic.feature.catalog.data.models.ProductRemote
import ru.sysavik.cosmetic.feature.catalog.data.models.ProductsRequest

internal interface CatalogApi2 {
    /**
     * A null id leaves out the parent_id query parameter, since Retrofit omits null query values.
     */
    @GET("v1/catalog/categories")
    suspend fun getCategories(
        @Query("parent_id") id: Int?
    ): DataListRemote<CatalogCategoryRemote>

    @POST("v1/catalog/products:search")
    suspend fun searchProducts(
        @Body searchBody: ProductsRequest
    ): PagingDataRemote<ProductRemote>
}
