/*
 * Builds the brands block for a delegate-based list. The inflater makes its binding and the
 * matcher picks it by type. The initializer gives each holder a horizontal inner list of brands
 * and, on each bind, puts in that block's brands.
 */
package io.super_.cart

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.ListDelegationAdapter
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.sysavik.cosmetic.databinding.ItemBrandBinding
import ru.sysavik.cosmetic.databinding.ItemBrandsBlockBinding

/** Inflates the main screen's brands block. */
object BrandBindingInflater : (LayoutInflater, ViewGroup) -> ItemBrandsBlockBinding {
    /**
     * attachToParent stays false because the list attaches the item view itself.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup) =
        ItemBrandsBlockBinding.inflate(inflater, parent, false)
}

/** Tells the brands block among the main screen's blocks. */
class BrandItemMatcher : (ListItem, List<ListItem>, Int) -> Boolean {
    /**
     * The match rests on the item's type alone; the other arguments are not used.
     */
    override fun invoke(item: ListItem, items: List<ListItem>, position: Int) = item is HomeBlock.BrandsBlock
}

/** Shows the block's brands, logo and name, in a horizontal list; a tap hands the brand to [onClick]. */
class BrandDelegateInitializer(
    private val onClick: (Brand) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<HomeBlock.BrandsBlock, ItemBrandsBlockBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<HomeBlock.BrandsBlock, ItemBrandsBlockBinding>) {
        // The inner adapter belongs to the holder and is reused when the holder shows another
        // brands block.
        val brands = ListDelegationAdapter<List<Brand>>(
            adapterDelegateViewBinding<Brand, Brand, ItemBrandBinding>(
                { inflater, parent -> ItemBrandBinding.inflate(inflater, parent, false) },
            ) {
                // The listener reads item at tap time, so a reused view reports the brand bound
                // now.
                binding.root.setOnDebouncedClickListener { onClick(item) }
                bind {
                    binding.tvBrandName.text = item.name
                    // Name and logo are both set in bind, so a recycled view never keeps the
                    // previous brand's text or picture.
                    Glide.with(binding.ivBrand).load(item.imageUrl).into(binding.ivBrand)
                }
            }
        )
        with(holder.binding.rvBrands) {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = brands
        }
        holder.bind {
            // Swapping in the whole list needs notifyDataSetChanged, because nothing diffs the old
            // brands against the new ones.
            brands.items = holder.item.items
            brands.notifyDataSetChanged()
        }
    }
}
