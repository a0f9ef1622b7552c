package io.super_.cart

import ru.sysavik.cosmetic.base.data.model.DataListRemote
import ru.sysavik.cosmetic.base.data.model.PagingDataRemote
import ru.sysavik.cosmetic.feature.catalog.data.models.CatalogCategoryRemote
import ru.sysavik.cosmetic.feature.catalog.data.models.ProductRemote
import ru.sysavik.cosmetic.feature.catalog.data.models.ProductsRequest

internal interface CatalogApi2 {
    /**
     * id may be null. It is sent under the name parent_id.
     */
    @js0("v1/catalog/categories")
    suspend fun getCategories(
        @a72("parent_id") id: Int?
    ): DataListRemote<CatalogCategoryRemote>

    /**
     * Search parameters travel in the request body, and results come back as paged data.
     */
    @xu1("v1/catalog/products:search")
    suspend fun searchProducts(
        @vl searchBody: ProductsRequest
    ): PagingDataRemote<ProductRemote>
}
