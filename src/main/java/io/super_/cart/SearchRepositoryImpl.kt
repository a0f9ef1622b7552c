package io.super_.cart

import ru.sysavik.cosmetic.feature.catalog.data.models.FilterRequest
import ru.sysavik.cosmetic.feature.catalog.data.models.ProductsRequest

class SearchRepositoryImpl(
    private val api: CatalogApi2,
    private val productMapper: ProductMapper,
    private val paginationMapper: PaginationMapper,
) : ResponseFetcher {

    private val dispatcher: RequestDispatcher = RequestDispatcher(1)

    override suspend fun searchProducts(
        query: String,
        pagination: Pagination,
    ): Page<Product> {
        val remotePagination = paginationMapper { toRemote(pagination) }
        val request = ProductsRequest(
            filters = FilterRequest(
                query = query
            ),
            pagination = remotePagination
        )
        // Every search of this repository goes through the same dispatcher instance.
        val remote = dispatcher.execute {
            api.searchProducts(request)
        }
        return Page(
            items = productMapper { remote.list.map { toDomain(it) } },
            pagination = paginationMapper { toDomain(pagination = remote.meta.type) }
        )
    }
}
