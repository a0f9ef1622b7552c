/*
 * Suspend-style source of catalog data: each method takes a Continuation for its typed result and
 * returns Object, so callers wait for categories or an updated ProductList.
 */
package io.super_.cart;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface AsyncDataSource {
    public Object saveItem(final int index, final Pagination page, final Continuation<? super ProductList> continuation);

    public Object loadItems(final int index, final Continuation<? super List<CatalogCategory>> continuation);

    public Object removeItem(final int index, final Pagination page, final Continuation<? super ProductList> continuation);

    public Object loadAllItems(final Continuation<? super List<CatalogCategory>> continuation);
}
