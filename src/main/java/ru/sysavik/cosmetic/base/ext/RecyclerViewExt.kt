package ru.sysavik.cosmetic.base.ext

import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import io.super_.cart.EmptyViewHolder
import io.super_.cart.ListItem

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
    // The tree's ItemHolder is this same library holder, so its branch is this one.
    is AdapterDelegateViewBindingViewHolder<*, *> -> this.item
    is EmptyViewHolder<*> -> null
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
    findViewTreeLifecycleOwner()?.lifecycle?.addObserver(
        object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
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
fun <T : ListItem> RecyclerView.setItemsSafely(items: List<T>, itemsAdapter: ListDelegationAdapter<List<T>>){
    // Items are submitted even when the list is empty, so the adapter's list is cleared before it
    // is detached.
    itemsAdapter.items = items
    itemsAdapter.notifyDataSetChanged()
    if(items.isNotEmpty()) {
        // An adapter that is already set is kept, even if it differs from itemsAdapter.
        if (adapter == null) {
            adapter = itemsAdapter
        }
    } else {
        adapter = null
    }
}
