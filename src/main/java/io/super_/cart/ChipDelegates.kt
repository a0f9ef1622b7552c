package io.super_.cart

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

/** The subcategory chip shows every [Category] of the chips list. */
class ChipBinder : (Category, List<Category>, Int) -> Boolean {
    override fun invoke(item: Category, items: List<Category>, position: Int): Boolean = item is Category
}

/** Subcategory chips are the same chip when their ids match, and unchanged when equal. */
class ChipsDiffCallback : DiffUtil.ItemCallback<Category>() {
    override fun areItemsTheSame(oldItem: Category, newItem: Category): Boolean = oldItem.id == newItem.id

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: Category, newItem: Category): Boolean = oldItem == newItem
}
