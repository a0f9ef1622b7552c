package io.super_.cart

import android.content.res.Resources
import android.view.View
import androidx.annotation.AttrRes

/** This many dp in pixels, at the screen's density. */
fun Float.toDensityPx(): Float = this * Resources.getSystem().displayMetrics.density

/** The theme colour [attr] as this view's theme resolves it. */
fun View.getColor2(@AttrRes attr: Int): Int = ViewExtensions.resolveThemeColor(this, attr)

/** Consumes long presses, so no selection or context menu starts. */
object NoOpLongClickListener : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean = true
}
