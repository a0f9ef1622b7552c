package io.super_.cart

import android.content.res.ColorStateList
import android.widget.ImageView
import androidx.annotation.AttrRes
import androidx.appcompat.widget.ThemeUtils
import androidx.core.widget.ImageViewCompat

/** Tints the image with the colour that the theme attribute [attr] holds. */
fun ImageView.bindTint(@AttrRes attr: Int) {
    ImageViewCompat.setImageTintList(this, ColorStateList.valueOf(ThemeUtils.getThemeAttrColor(context, attr)))
}
