package io.super_.cart

/**
 * The products of a paged screen: the page to ask for next, and the list items of the pages loaded so
 * far, read through [currentItems]; a loading item ends the list while more pages remain.
 */
class ProductsStore(private val currentItems: () -> List<ListItem>) {

    /** The pagination of the last loaded page; null before the first page. */
    var lastPage: Pagination? = null

    /** The page after the last loaded one, or the first page. */
    fun pagination(): Pagination =
        lastPage?.let { Pagination(it.offset + it.limit, it.limit, it.total) } ?: Pagination()

    /** The loaded products followed by [page]'s, and a loading item when the server has more. */
    fun map(page: Page<Product>): List<ListItem> {
        lastPage = page.pagination
        val pagination = page.pagination
        val hasMore = pagination.total?.let { pagination.offset + pagination.limit < it }
            ?: (page.items.size >= pagination.limit)
        val tail = if (hasMore) listOf(PaginationItem.LoadingItem()) else emptyList()
        return loadedProducts() + page.items + tail
    }

    /** The loaded products and the error item whose button loads the next page again. */
    fun empty(): List<ListItem> = loadedProducts() + PaginationItem.ErrorItem()

    private fun loadedProducts(): List<ListItem> = currentItems().filterNot { it is PaginationItem }
}
