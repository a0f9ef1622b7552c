package io.super_.cart

import android.view.LayoutInflater
import android.view.ViewGroup
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.sysavik.cosmetic.base.ui.view.SummaryOrderListItemView.SummaryRow
import ru.sysavik.cosmetic.databinding.ItemSummaryRowBinding

/** Inflates a row of an order summary. */
object SummaryRowBinder : (LayoutInflater, ViewGroup) -> ItemSummaryRowBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup) =
        ItemSummaryRowBinding.inflate(inflater, parent, false)
}

/** Every item of an order summary's list is a row. */
class SummaryRowFactory : (SummaryRow, List<SummaryRow>, Int) -> Boolean {
    override fun invoke(item: SummaryRow, items: List<SummaryRow>, position: Int) = true
}

/** Shows a row's title and value. */
object SummaryRowInflater : (AdapterDelegateViewBindingViewHolder<SummaryRow, ItemSummaryRowBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<SummaryRow, ItemSummaryRowBinding>) {
        holder.bind {
            holder.binding.tvTitle.text = holder.item.title.resolve(holder.context)
            holder.binding.tvValue.text = holder.item.value.resolve(holder.context)
        }
    }
}
