package io.super_.cart

import android.view.View
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

/** The pagination item's button: loads the page that failed again through [loadMore]. */
class LoadMoreClickListener(
    private val holder: AdapterDelegateViewBindingViewHolder<PaginationItem, PaginationItemBinding>,
    private val loadMore: () -> Unit,
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (holder.item is PaginationItem.ErrorItem) loadMore()
    }
}

/**
 * Binds the pagination item: the loader while the next page loads, which asks [loadMore] for it as
 * it comes into view; the button after a page failed.
 */
class LoadMoreRecycleCallback(
    private val holder: AdapterDelegateViewBindingViewHolder<PaginationItem, PaginationItemBinding>,
    private val loadMore: () -> Unit,
) : (List<Any>) -> Unit {
    override fun invoke(payloads: List<Any>) {
        val loading = holder.item is PaginationItem.LoadingItem
        if (loading) ViewVisibility.show(holder.binding.cpiLoader) else ViewVisibility.hide(holder.binding.cpiLoader)
        if (loading) ViewVisibility.hide(holder.binding.btnLoadMore) else ViewVisibility.show(holder.binding.btnLoadMore)
        if (loading) loadMore()
    }
}
