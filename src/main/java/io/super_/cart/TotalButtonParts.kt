package io.super_.cart

import android.view.View
import androidx.annotation.DrawableRes
import ru.sysavik.cosmetic.base.ui.view.totalbutton.TotalButton

/** What the total button shows: the product, whether its old price is shown, and the add button's text and icon. */
data class TotalButtonState(
    val product: ProductCard,
    val hasOldPrice: Boolean,
    val buttonText: CharSequence,
    @DrawableRes val buttonIconRes: Int,
)

/** Gives the total button's content its clicks back once its state animation ends. */
class ContentClickableRestorer(private val button: TotalButton) : () -> Unit {
    override fun invoke() = TotalButton.enableContent(button)
}

/** Runs [action] when a visibility animation ends. */
class AnimationEndCallback(private val action: () -> Unit) : () -> Unit {
    override fun invoke() = action()
}

/** The add button: the bound product goes into the cart; the tap is also reported to analytics. */
class AddToCartClickListener(private val button: TotalButton) : (View) -> Unit {
    override fun invoke(view: View) = button.emit(ProductEvent.OnAddProductToCartClicked(button.product))
}

/** The counter's -: one step less of the bound product. */
class MinusClickListener(private val button: TotalButton) : (View) -> Unit {
    override fun invoke(view: View) = button.emit(ProductEvent.OnDecrementProductAmountClicked(button.product))
}

/** The counter's +: one step more of the bound product. */
class PlusClickListener(private val button: TotalButton) : (View) -> Unit {
    override fun invoke(view: View) = button.emit(ProductEvent.OnIncrementProductAmountClicked(button.product))
}
