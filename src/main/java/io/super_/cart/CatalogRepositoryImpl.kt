/*
 * Serves category and product data for the catalog. The category tree is fetched once through the
 * API, mapped, and kept in a shared cache; later calls reuse it. Reads and writes of the cache are
 * synchronized on the cache object. Product pages come from a single search endpoint, and the
 * category or brand id is placed in a different slot of the filter.
 */
package io.super_.cart

import ru.sysavik.cosmetic.feature.catalog.data.models.FilterRequest
import ru.sysavik.cosmetic.feature.catalog.data.models.ProductsRequest

internal class CatalogRepositoryImpl(
    private val api: CatalogApi2,
    private val mapper: CatalogCategoryMapper,
    private val productMapper: ProductMapper,
    private val paginationMapper: PaginationMapper,
    private val catalogTreeCache: CatalogTreeCache
) : CatalogRepository {

    private val networkCallHandler = ApiExceptionMapper()

    override suspend fun getChildCategories(param: Int): List<Category> {
        val tree = getOrLoadCatalogTree()
        val current = findCategoryById(tree, param)
        // An unknown id yields an empty list rather than null.
        return current?.children ?: emptyList()
    }

    override suspend fun loadAllItems(): List<Category> {
        return getOrLoadCatalogTree()
    }

    /**
     * Subcategories and the category name are filled in only when the offset is 0 and the tree is
     * already cached; this method never loads the tree itself.
     */
    override suspend fun getProductsCatalog(param: Int, args: Pagination): ProductList {
        val requestPage = paginationMapper { args.toRemote() }
        val pagedProducts = executeNetworkCall(networkCallHandler) {
            api.searchProducts(
                ProductsRequest(
                    FilterRequest(param, null, null, null),
                    requestPage,
                    null
                )
            )
        }
        val pagedProductsDomain = productMapper {
            pagedProducts.list.map { it.toProduct() }
        }
        // Subcategories are only resolved for the first page, from the already cached tree
        val cachedTree = synchronized(catalogTreeCache) { catalogTreeCache.tree }
            .takeIf { args.offset == 0 }
        // If the cache is still empty, the first page also gets null subcategories and a null
        // name.
        val requestCategory = cachedTree?.let { findCategoryById(it, param) }
        val subCategories = requestCategory?.children
        val requestPagination = paginationMapper { pagedProducts.meta.pagination.toPagination() }
        val paging = Page(pagedProductsDomain, requestPagination)
        return ProductList(subCategories, paging, requestCategory?.name)
    }

    override suspend fun getBrandProducts(param: Int, args: Pagination): ProductList {
        val requestPage = paginationMapper { args.toRemote() }
        val pagedProducts = executeNetworkCall(networkCallHandler) {
            api.searchProducts(
                ProductsRequest(
                    FilterRequest(null, null, param, null),
                    requestPage,
                    null
                )
            )
        }
        val pagedProductsDomain = productMapper {
            pagedProducts.list.map { it.toProduct() }
        }
        val requestPagination = paginationMapper { pagedProducts.meta.pagination.toPagination() }
        val paging = Page(pagedProductsDomain, requestPagination)
        // Brand results never carry subcategories or a title.
        return ProductList(null, paging, null)
    }

    // Breadth-first search through the category tree, level by level
    fun findCategoryById(categories: List<Category>, id: Int): Category? {
        // The list is copied so the caller's list is not modified. The first match at the
        // shallowest level wins: with roots [1 → child 2], searching 2 misses on pass one and
        // finds it on pass two.
        val targetIn = categories.toMutableList()
        while (targetIn.isNotEmpty()) {
            val res = targetIn.firstOrNull { it.id == id }
            if (res != null) return res
            val newTarget = ArrayList<Category>()
            targetIn.forEach { newTarget.addAll(it.children) }
            targetIn.clear()
            targetIn.addAll(newTarget)
        }
        return null
    }

    suspend fun getOrLoadCatalogTree(): List<Category> {
        val cached = synchronized(catalogTreeCache) { catalogTreeCache.tree }
        if (cached != null) return cached
        // The lock is not held during the request, so concurrent first calls may each load and
        // store the tree.
        val remote = executeNetworkCall(networkCallHandler) { api.getCategories(null) }
        val tree = mapper { remote.list.map { toCategory(it) } }
        synchronized(catalogTreeCache) { catalogTreeCache.tree = tree }
        return tree
    }
}
