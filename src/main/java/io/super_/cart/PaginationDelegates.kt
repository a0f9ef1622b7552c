package io.super_.cart

import androidx.core.view.isVisible
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

/**
 * Builds the adapter delegate for PaginationItem rows: a loading row asks for the next page through
 * [loadMore] when it comes into view, and an error row's button asks again.
 */
fun createPaginationDelegate(loadMore: () -> Unit): AdapterDelegate<List<ListItem>> =
    adapterDelegateViewBinding<PaginationItem, ListItem, PaginationItemBinding>(PaginationItemInflater.INSTANCE) {
        // Taps go through the debounced listener rather than a plain click listener.
        binding.btnLoadMore.setOnDebouncedClickListener {
            binding.btnLoadMore.isVisible = false
            binding.cpiLoader.isVisible = true
            loadMore()
        }
        onViewAttachedToWindow {
            if (item is PaginationItem.LoadingItem) loadMore()
        }
        bind {
            val isError = item is PaginationItem.ErrorItem
            binding.btnLoadMore.isVisible = isError
            binding.cpiLoader.isVisible = !isError
        }
    }
