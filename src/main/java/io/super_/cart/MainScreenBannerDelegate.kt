package io.super_.cart

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.sysavik.cosmetic.databinding.ItemBannerBinding
import ru.sysavik.cosmetic.databinding.ItemBannersBlockBinding

/** Inflates the main screen's banners block. */
object BannerBindingInflater : (LayoutInflater, ViewGroup) -> ItemBannersBlockBinding {
    /**
     * attachToParent stays false because the list adds the item view itself when it lays it out.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup) =
        ItemBannersBlockBinding.inflate(inflater, parent, false)
}

/** Tells the banners block among the main screen's blocks. */
class BannerItemMatcher : (ListItem, List<ListItem>, Int) -> Boolean {
    /**
     * Only the item's type decides; the list and the position are ignored.
     */
    override fun invoke(item: ListItem, items: List<ListItem>, position: Int) = item is HomeBlock.BannersBlock
}

/** Shows the block's banners in a horizontal list; a tap hands the banner to [onClick]. */
class BannerDelegateInitializer(
    private val onClick: (Banner) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<HomeBlock.BannersBlock, ItemBannersBlockBinding>) -> Unit {

    /**
     * Builds the banners block as a horizontal list: an inner adapter and layout manager per
     * holder, and a bind step that puts in the current block's banners.
     */
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<HomeBlock.BannersBlock, ItemBannersBlockBinding>) {
        // Each holder keeps its own inner adapter, so when the holder is recycled only the banners
        // change.
        val banners = ListDelegationAdapter<List<Banner>>(
            adapterDelegateViewBinding<Banner, Banner, ItemBannerBinding>(
                { inflater, parent -> BannerViewHolderFactory.INSTANCE.invoke(inflater, parent) as ItemBannerBinding },
            ) {
                // item is read when the tap happens, so the banner reported is the one bound at
                // that moment.
                binding.root.setOnDebouncedClickListener { onClick(item) }
                bind { Glide.with(binding.ivBanner).load(item.imageUrl).into(binding.ivBanner) }
            }
        )
        with(holder.binding.rvBanners) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = banners
        }
        holder.bind {
            // The list is replaced whole, without diffing, so notifyDataSetChanged redraws every
            // banner.
            banners.items = holder.item.items
            banners.notifyDataSetChanged()
        }
    }
}
