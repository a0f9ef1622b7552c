package io.super_.cart

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.sysavik.cosmetic.databinding.ItemShowcaseBlockBinding

/** Inflates the main screen's product carousel block. */
object ShowcaseBindingInflater : (LayoutInflater, ViewGroup) -> ItemShowcaseBlockBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup) =
        ItemShowcaseBlockBinding.inflate(inflater, parent, false)
}

/**
 * Shows a products block: its title over a horizontal list of product tiles. Tile taps go to
 * [onProductEvent], cart taps also to [onAnalyticsEvent] labelled with the block's analytics name.
 */
class ShowcaseDelegateInitializer(
    private val onProductEvent: (ProductEvent) -> Unit,
    private val onAnalyticsEvent: (AnalyticsEvents.ProductClicked) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<HomeBlock.ProductsBlock, ItemShowcaseBlockBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<HomeBlock.ProductsBlock, ItemShowcaseBlockBinding>) {
        val products = AsyncListDifferDelegationAdapter(
            ItemDiffCallback(),
            productTileDelegate(onProductEvent, onAnalyticsEvent) { holder.item.analyticsBlockName },
        )
        with(holder.binding.rvProducts) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = products
        }
        holder.bind {
            holder.binding.tvTitle.text = holder.item.title.resolve(holder.context)
            products.items = holder.item.items.toList()
        }
    }
}
