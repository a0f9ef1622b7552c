package io.super_.cart

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.sysavik.cosmetic.databinding.ItemCategoryBinding

/** Inflates a category row of the catalogue lists. */
object CategoryCreator : (LayoutInflater, ViewGroup) -> ItemCategoryBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ItemCategoryBinding =
        ItemCategoryBinding.inflate(inflater, parent, false)
}

/** The category row shows every [Category] of the list. */
class CategoryIsForViewType : (Category, List<Category>, Int) -> Boolean {
    override fun invoke(item: Category, items: List<Category>, position: Int): Boolean = item is Category
}

/** Binds a category row: its name, and a tap hands the category to [onClick]. */
class CategoryBinder(
    private val onClick: (Category) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<Category, ItemCategoryBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<Category, ItemCategoryBinding>) {
        holder.itemView.setOnDebouncedClickListener { onClick(holder.item) }
        holder.bind { holder.binding.tvName.text = holder.item.name }
    }
}
