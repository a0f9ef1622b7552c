package io.super_.cart

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding
import ru.sysavik.cosmetic.databinding.ItemProductBinding

/** Inflates a product tile. */
object ProductTileBindingInflater : (LayoutInflater, ViewGroup) -> ItemProductBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup) =
        ItemProductBinding.inflate(inflater, parent, false)
}

/**
 * The product tile of the product lists (main screen carousels, catalogue, search): picture, name,
 * price with the old price and the discount, and the add-to-cart button or, once some of it is in
 * the cart, the - amount + counter; a product with nothing free to buy says so instead. Taps go to
 * [onProductEvent]; taps that change the cart also go to [onAnalyticsEvent], with the [label] of
 * the block the list belongs to.
 */
fun productTileDelegate(
    onProductEvent: (ProductEvent) -> Unit,
    onAnalyticsEvent: (AnalyticsEvents.ProductClicked) -> Unit,
    label: () -> String? = { null },
): AdapterDelegate<List<ListItem>> = adapterDelegateViewBinding<Product, ListItem, ItemProductBinding>(ProductTileBindingInflater) {

    fun trackClick() = onAnalyticsEvent(AnalyticsEvents.ProductClicked(item, bindingAdapterPosition, label()))

    binding.root.setOnDebouncedClickListener { onProductEvent(ProductEvent.OnProductSelected(item.id)) }
    binding.btnAddToCart.setOnDebouncedClickListener {
        onProductEvent(ProductEvent.OnAddProductToCartClicked(item))
        trackClick()
    }
    binding.btnCounterPlus.setOnDebouncedClickListener {
        onProductEvent(ProductEvent.OnIncrementProductAmountClicked(item))
        trackClick()
    }
    binding.btnCounterMinus.setOnDebouncedClickListener {
        onProductEvent(ProductEvent.OnDecrementProductAmountClicked(item))
        trackClick()
    }

    bind {
        val product = item
        binding.tvProductName.text = product.name
        binding.tvPrice.text = product.price.formatted
        binding.vDiscountBadge.setDiscount(product.discount)
        val discount = product.discount
        if (discount != null) {
            binding.tvOldPrice.text = discount.price.formatted
            binding.tvOldPrice.paintFlags = binding.tvOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            ViewVisibility.show(binding.tvOldPrice)
        } else {
            ViewVisibility.hide(binding.tvOldPrice)
        }
        Glide.with(binding.ivProductImage).load(product.image).into(binding.ivProductImage.binding.ivImage)

        // Out of stock: only the notice. In stock: the button until some is in the cart, then the
        // counter, whose + stops at the free amount.
        val available = product.isAmountFreePositive
        val inCart = product.cartAmount.isPositive()
        if (available) ViewVisibility.hide(binding.tvNotAvailable) else ViewVisibility.show(binding.tvNotAvailable)
        if (available && !inCart) ViewVisibility.show(binding.clAddToCart) else ViewVisibility.hide(binding.clAddToCart)
        if (available && inCart) ViewVisibility.show(binding.clCounter) else ViewVisibility.hide(binding.clCounter)
        binding.tvAmount.text = product.cartAmount.displayText.resolve(context)
        val offer = product.cartLine.params
        binding.btnCounterPlus.isEnabled = offer.amount.plus(offer.promoAmount).value <= offer.bonusAmount.value
        binding.btnCounterMinus.isEnabled = offer.amount.isPositive()
    }
}
