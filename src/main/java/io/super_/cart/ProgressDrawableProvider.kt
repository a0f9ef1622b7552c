package io.super_.cart

import android.content.Context
import android.view.View
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable

/**
 * Builds the spinning circle a button shows over itself while it loads; the drawable redraws
 * through [view], which it is the foreground of.
 */
class ProgressDrawableProvider(
    private val context: Context,
    private val view: View,
) : () -> IndeterminateDrawable<CircularProgressIndicatorSpec> {

    override fun invoke(): IndeterminateDrawable<CircularProgressIndicatorSpec> {
        val spec = CircularProgressIndicatorSpec(context, null)
        spec.indicatorColors = intArrayOf(context.getColor(ru.sysavik.cosmetic.R.color.cart_button_text))
        return IndeterminateDrawable.createCircularDrawable(context, spec).apply { callback = view }
    }
}
