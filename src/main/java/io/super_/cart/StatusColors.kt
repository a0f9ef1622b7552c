package io.super_.cart

import androidx.annotation.AttrRes
import ru.sysavik.cosmetic.R

/**
 * Theme colours of the order status badge by style index: 2 delivered, 3 waiting for payment,
 * 4 cancelled, anything else the neutral style.
 */
object StatusColors {

    @AttrRes
    @JvmStatic
    fun backgroundAttr(styleIndex: Int): Int = when (styleIndex) {
        2 -> R.attr.ds_colorBadgeSuccessBackground
        3 -> R.attr.ds_colorBadgeWarningBackground
        4 -> R.attr.ds_colorBadgeErrorBackground
        else -> R.attr.ds_colorBadgeNeutralBackground
    }

    @AttrRes
    @JvmStatic
    fun textAttr(styleIndex: Int): Int = when (styleIndex) {
        2 -> R.attr.ds_colorBadgeSuccessText
        3 -> R.attr.ds_colorBadgeWarningText
        4 -> R.attr.ds_colorBadgeErrorText
        else -> R.attr.ds_colorBadgeNeutralText
    }
}
