/*
 * Runs a product search. It converts the requested pagination to its remote form and sends a
 * ProductsRequest whose only filter is the search query, with no sort. It then maps the response
 * into a Page of products.
 */
package io.super_.cart

import ru.sysavik.cosmetic.feature.catalog.data.models.FilterRequest
import ru.sysavik.cosmetic.feature.catalog.data.models.ProductsRequest

internal class SearchRepositoryImpl(
    private val api: CatalogApi2,
    private val productMapper: ProductMapper,
    private val paginationMapper: PaginationMapper,
) : ResponseFetcher {

    private val dispatcher = ApiExceptionMapper()

    override suspend fun fetchResponse(
        searchString: String,
        pagination: Pagination,
    ): Page<Product> {
        val remotePagination = paginationMapper { pagination.toRemote() }
        val request = ProductsRequest(
            filters = FilterRequest(
                searchQuery = searchString
            ),
            pagination = remotePagination,
            sortList = null
        )
        val remote = executeNetworkCall(dispatcher) {
            api.searchProducts(request)
        }
        // The returned page carries the pagination from the response meta, not the requested one,
        // so callers see the page data the server reports.
        return Page(
            productMapper { remote.list.map { it.toProduct() } },
            paginationMapper { remote.meta.pagination.toPagination() }
        )
    }
}
