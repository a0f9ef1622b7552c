package io.super_.cart

import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.DrawableRes

/** The drawable [drawableRes] for this view's context; see [ViewExtensions.resolveDrawable]. */
fun View.resolveDrawable(@DrawableRes drawableRes: Int): Drawable =
    ViewExtensions.resolveDrawable(this, drawableRes)
