package ru.sysavik.cosmetic.base.ext

import com.google.android.gms.common.data.DataHolder
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter

import androidx.recyclerview.widget.RecyclerView
import io.super_.cart.DataHolder
import io.super_.cart.EmptyViewHolder
import io.super_.cart.ItemHolder
import io.super_.cart.LifecycleCallbacks
import io.super_.cart.LifecycleProvider
import io.super_.cart.ListDelegationAdapter
import io.super_.cart.ListItem
import io.super_.cart.findLifecycleProvider

/**
 * Decorations are added one by one in argument order; calling with no arguments adds nothing.
 */
fun RecyclerView.addItemDecorations(vararg decorations: RecyclerView.ItemDecoration) {
    decorations.forEach { addItemDecoration(it) }
}

/**
 * С помощью этого метода можно получить данные из [RecyclerView.ViewHolder] вручную.
 */
fun RecyclerView.ViewHolder.extractHolderData(): Any? = when(this) {
    is DataHolder<*> -> this.data
    is ItemHolder<*> -> null
    is EmptyViewHolder -> null
    else -> null
}

/**
 * Установить в rv адаптер.
 * ВАЖНО! При изменении lifecycleowner, rv нужно дополнительно сбрасывать адаптер
 * Так же после уничтожения lifecycleowner, адаптер с rv будет сбрасываться
 */
fun RecyclerView.bindAdapterToLifecycle(recyclerViewAdapter: RecyclerView.Adapter<*>) {
    adapter = recyclerViewAdapter
    // If no lifecycle provider is found, the adapter is still set but is never cleared
    // automatically.
    findLifecycleProvider()?.lifecycle?.addObserver(
        object : LifecycleCallbacks {
            override fun onDestroy(owner: LifecycleProvider) {
                // Drops the adapter so the view stops holding it once the owner is destroyed.
                this@bindAdapterToLifecycle.adapter = null
                owner.lifecycle.removeObserver(this)
            }
        }
    )
}

/**
 * Передаёт элементы в адаптер; пустой список снимает адаптер с rv, непустой устанавливает его, если адаптера нет
 */
fun <T : ListItem> RecyclerView.setItemsSafely(items: List<T>, itemsAdapter: ListDelegationAdapter<T>){
    // Items are submitted even when the list is empty, so the adapter's list is cleared before it
    // is detached.
    itemsAdapter.submitList(items)
    if(items.isNotEmpty()) {
        // An adapter that is already set is kept, even if it differs from itemsAdapter.
        if (adapter == null) {
            adapter = itemsAdapter
        }
    } else {
        adapter = null
    }
}
