package io.super_.cart

import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import ru.sysavik.cosmetic.R

/** Size stage of the discount badge: its background, text appearance and paddings in dp. */
enum class DiscountStage(
    @DrawableRes val backgroundRes: Int,
    @StyleRes val textAppearanceRes: Int,
    val verticalPaddingDp: Int,
    val horizontalPaddingDp: Int
) {
    SMALL(R.drawable.bg_discount_badge_small, R.style.TextAppearance_Cosmetic_DiscountBadge_Small, 2, 4),
    LARGE(R.drawable.bg_discount_badge_large, R.style.TextAppearance_Cosmetic_DiscountBadge_Large, 4, 8)
}
