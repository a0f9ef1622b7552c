/*
 * Declares two suspend Retrofit endpoints for the catalog: a POST product search that takes a
 * request body, and a GET brand list, each returning a list wrapper of remote models.
 */
package io.super_.cart

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import ru.sysavik.cosmetic.base.data.model.DataListRemote
import ru.sysavik.cosmetic.feature.catalog.data.models.ProductRemote
import ru.sysavik.cosmetic.feature.catalog.data.models.ProductsRequest
import ru.sysavik.cosmetic.feature.mainscreen.data.model.BrandRemote

interface CatalogApi {

    /**
     * The configured converter serializes the ProductsRequest as the request body.
     */
    @POST("v1/catalog/products:search")
    suspend fun searchProducts(@Body body: ProductsRequest): DataListRemote<ProductRemote>

    @GET("v1/catalog/brands")
    suspend fun loadBrands(): DataListRemote<BrandRemote>
}
