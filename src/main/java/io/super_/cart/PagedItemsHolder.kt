package io.super_.cart

/**
 * Pages a product list: tells the next page to request and joins each loaded page to the items
 * shown, which [shownItems] reads; a loading item ends the list while more pages remain.
 */
class PagedItemsHolder(private val shownItems: () -> List<ListItem>) {

    /** The pagination of the last loaded page; null before the first. */
    var page: Pagination? = null

    /** The page to request next: the first one, or the one after the last loaded. */
    fun current(): Pagination = page?.let { Pagination(it.offset + it.limit, it.limit, it.total) } ?: Pagination()

    /** The shown products followed by those of [loaded], and a loading item when more remain. */
    fun append(loaded: Page<Product>): List<ListItem> {
        page = loaded.pagination
        val items = products() + loaded.items
        val total = loaded.pagination.total
        val hasMore = total != null && loaded.pagination.offset + loaded.pagination.limit < total
        return if (hasMore) items + PaginationItem.LoadingItem() else items
    }

    /** The shown products, with an error item in place of the next page that failed to load. */
    fun items(): List<ListItem> = products() + PaginationItem.ErrorItem()

    private fun products(): List<ListItem> = shownItems().filterNot { it is PaginationItem }
}
