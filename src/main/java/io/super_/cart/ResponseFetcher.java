package io.super_.cart;

import kotlin.coroutines.Continuation;

public interface ResponseFetcher {
    /**
     * Fetches one page of products ordered by sortKey, and the continuation receives the page.
     */
    Object fetchResponse(
            String sortKey,
            Pagination pagination,
            Continuation<? super Page<Product>> continuation
    );
}
