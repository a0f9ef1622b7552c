package io.super_.cart

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.databinding.ItemCartInStockHeaderBinding
import ru.sysavik.cosmetic.databinding.ItemCartNoPromocodeBinding
import ru.sysavik.cosmetic.databinding.ItemCartOutOfStockProductsHeaderBinding
import ru.sysavik.cosmetic.databinding.ItemCartProductBinding

/** Inflates a cart line. */
object CartItemBindingFactory : (LayoutInflater, ViewGroup) -> ItemCartProductBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup) = ItemCartProductBinding.inflate(inflater, parent, false)
}

/**
 * Binds a cart line: image, name, price (and the old one when discounted), amount; + goes to
 * [onAddClick] while more is free, - to [onRemoveClick].
 */
class CartItemInitializer(
    private val onAddClick: (CartViewModel.ProductEvent) -> Unit,
    private val onRemoveClick: (CartViewModel.ProductEvent) -> Unit,
) : (AdapterDelegateViewBindingViewHolder<CartListItem.ProductItem, ItemCartProductBinding>) -> Unit {

    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<CartListItem.ProductItem, ItemCartProductBinding>) {
        val binding = holder.binding
        binding.btnCounterPlus.setOnDebouncedClickListener {
            onAddClick(CartViewModel.ProductEvent.AddClick(holder.item.cartProduct))
        }
        binding.btnCounterMinus.setOnDebouncedClickListener {
            onRemoveClick(CartViewModel.ProductEvent.RemoveClick(holder.item.cartProduct))
        }
        holder.bind {
            val product = holder.item.cartProduct
            val context = binding.root.context
            Glide.with(binding.ivImage).load(product.image).into(binding.ivImage)
            binding.tvName.text = product.name
            binding.tvPrice.text = context.getString(R.string.price, product.price.formatted)
            val discount = product.discount
            if (discount != null) {
                ViewVisibility.show(binding.tvOldPrice)
                binding.tvOldPrice.text = context.getString(R.string.price, product.oldPrice.formatted)
                binding.tvOldPrice.paintFlags = binding.tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            } else {
                ViewVisibility.hide(binding.tvOldPrice)
            }
            binding.tvAmount.text = product.cartAmount.displayText.resolve(context)
            binding.btnCounterMinus.isEnabled = product.cartAmount.isPositive()
            binding.btnCounterPlus.isEnabled =
                product.cartAmount.value.add(product.fraction.value) <= product.amountFree.value
        }
    }
}

/** Inflates the header of the in-stock lines. */
object ParentBindingFactory : (LayoutInflater, ViewGroup) -> ItemCartInStockHeaderBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup) = ItemCartInStockHeaderBinding.inflate(inflater, parent, false)
}

/** Tells the in-stock header among the cart list's items. */
class ParentMatcher : (ListItem, List<ListItem>, Int) -> Boolean {
    override fun invoke(item: ListItem, items: List<ListItem>, position: Int) = item is CartListItem.InStockHeader
}

/** Tells the out-of-stock header among the cart list's items. */
class OutOfStockHeaderMatcher : (ListItem, List<ListItem>, Int) -> Boolean {
    override fun invoke(item: ListItem, items: List<ListItem>, position: Int) = item is CartListItem.OutOfStockHeader
}

/** The out-of-stock header's button hands the clearing to [onClear]. */
class OutOfStockHeaderInitializer(
    private val onClear: () -> Unit,
) : (AdapterDelegateViewBindingViewHolder<CartListItem.OutOfStockHeader, ItemCartOutOfStockProductsHeaderBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<CartListItem.OutOfStockHeader, ItemCartOutOfStockProductsHeaderBinding>) {
        holder.binding.btnClearOutOfStockProducts.setOnDebouncedClickListener { onClear() }
    }
}

/** Inflates the row that offers to enter a promocode. */
object ZeroScreenBindingFactory : (LayoutInflater, ViewGroup) -> ItemCartNoPromocodeBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup) = ItemCartNoPromocodeBinding.inflate(inflater, parent, false)
}

/** A tap on the enter-a-promocode row goes to [onClick]. */
class ZeroScreenInitializer(
    private val onClick: () -> Unit,
) : (AdapterDelegateViewBindingViewHolder<CartListItem.PromocodeItem.NoPromocodeItem, ItemCartNoPromocodeBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<CartListItem.PromocodeItem.NoPromocodeItem, ItemCartNoPromocodeBinding>) {
        holder.itemView.setOnDebouncedClickListener { onClick() }
    }
}

/** Tells the applied promocode's row among the cart list's items. */
class PromoCodeMatcher : (ListItem, List<ListItem>, Int) -> Boolean {
    override fun invoke(item: ListItem, items: List<ListItem>, position: Int) =
        item is CartListItem.PromocodeItem.AppliedPromocodeItem
}

/**
 * Shows the applied promocode (the binding's title is tvPromocode); its delete icon (the binding's
 * image, ivDeletePromocode) goes to [onRemove].
 */
class PromoCodeInitializer(
    private val onRemove: () -> Unit,
) : (AdapterDelegateViewBindingViewHolder<CartListItem.PromocodeItem.AppliedPromocodeItem, CartItemBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<CartListItem.PromocodeItem.AppliedPromocodeItem, CartItemBinding>) {
        holder.binding.image.setOnDebouncedClickListener { onRemove() }
        holder.bind { holder.binding.title.text = holder.item.appliedPromocode.value }
    }
}
