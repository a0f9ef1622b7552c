package io.super_.cart

interface ResponseFetcher {
    /**
     * Fetches one page of products found by searchString.
     */
    suspend fun fetchResponse(
        searchString: String,
        pagination: Pagination,
    ): Page<Product>
}
