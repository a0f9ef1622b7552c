package io.super_.cart

import androidx.lifecycle.Observer
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.feature.productcard.ui.ProductCardFragment

/**
 * Renders the product card's state: the loader while loading, the zero screen on an error, else the
 * gallery (its page marks only for two or more images), name, discount and properties of the product.
 */
class ViewStateObserver(private val fragment: ProductCardFragment) : Observer<ProductViewState> {

    override fun onChanged(value: ProductViewState) {
        render(value)
    }

    private fun render(value: ProductViewState) = with(fragment.viewBinding) {
        if (value.isLoadingState) ViewVisibility.show(viewLoader) else ViewVisibility.hide(viewLoader)
        val zeroScreenState = value.zeroScreenViewState
        if (value.isErrorState && zeroScreenState != null) {
            vZeroScreen.bindState(zeroScreenState)
            ViewVisibility.show(vZeroScreen)
        } else {
            ViewVisibility.hide(vZeroScreen)
        }
        val product = value.product
        if (product == null || value.isLoadingState || value.isErrorState) {
            ViewVisibility.hide(layoutContent.root)
            ViewVisibility.hide(btnTotal)
            return@with
        }
        ViewVisibility.show(layoutContent.root)
        ViewVisibility.show(btnTotal)
        layoutContent.tvProductName.text = product.name
        layoutContent.vDiscountBadge.setDiscount(product.discount)
        fragment.recyclerViewAdapter.items = product.properties.images
        fragment.recyclerViewAdapter.notifyDataSetChanged()
        if (value.hasMultipleImages) ViewVisibility.show(layoutContent.tlImages) else ViewVisibility.hide(layoutContent.tlImages)
        fragment.propertiesAdapter.items = value.properties
        value.productSummary?.let { summary ->
            // A product with nothing free to buy says so on the button instead of offering it.
            val available = summary.product.isAmountFreePositive
            val text = btnTotal.context.getString(
                if (available) R.string.product_tile_add_to_cart else R.string.product_tile_not_available
            )
            btnTotal.bindState(TotalButtonState(summary.product, summary.hasOldPrice, text, 0))
        }
    }
}
