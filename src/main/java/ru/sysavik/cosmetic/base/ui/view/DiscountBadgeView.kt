/*
 * Shows a discount badge whose background, text style and padding come from a discount stage
 * chosen in XML, and shows or hides itself from the discount passed in.
 */
package ru.sysavik.cosmetic.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import io.super_.cart.Discount
import io.super_.cart.DiscountStage
import io.super_.cart.ViewDiscountBadgeBinding
import io.super_.cart.ViewExtensions
import io.super_.cart.ViewVisibility
import ru.sysavik.cosmetic.R

/**
 * View для отображения бейджа скидки на товар с учетом стадии скидки из атрибутов.
 */
class DiscountBadgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    private val binding =
        ViewDiscountBadgeBinding
            .inflate(LayoutInflater.from(context), this)

    init {
        // The stage index defaults to 0 when the attribute is absent; the array is recycled before
        // the index is used.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DiscountBadgeView)
        val discountStageIndex = typedArray.getInt(R.styleable.DiscountBadgeView_discountStage, 0)
        typedArray.recycle()
        // неизвестное значение атрибута - первая стадия
        val actualDiscountStage = DiscountStage.values().find { stage -> stage.ordinal == discountStageIndex }
            ?: DiscountStage.values().first()
        // Every style value comes from the chosen stage; the dp paddings are converted to pixels,
        // with the vertical one applied to top and bottom and the horizontal one to both sides.
        with(binding.tvDiscount) {
            setBackgroundResource(actualDiscountStage.backgroundRes)
            setTextAppearance(actualDiscountStage.textAppearanceRes)
            setTextColor(ViewExtensions.resolveThemeColor(this, R.attr.ds_colorTextInvert))
            val paddingVerticalPx = ViewExtensions.dpToPx(
                this, actualDiscountStage.verticalPaddingDp
            )
            val paddingHorizontalPx = ViewExtensions.dpToPx(
                this, actualDiscountStage.horizontalPaddingDp
            )
            setPadding(paddingHorizontalPx, paddingVerticalPx, paddingHorizontalPx, paddingVerticalPx)
        }
    }

    /**
     * A null discount hides the badge and leaves the old text in place; a non-null one shows it
     * and formats discount.value into the product_discount string.
     */
    fun setDiscount(discount: Discount?) = with(binding) {
        if (discount != null) ViewVisibility.show(root) else ViewVisibility.hide(root)
        if (discount != null) {
            tvDiscount.text = ViewExtensions.getFormattedString(root, R.string.product_discount, discount.value)
        }
    }
}
