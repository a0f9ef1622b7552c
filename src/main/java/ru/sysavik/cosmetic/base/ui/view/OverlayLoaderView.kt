/*
 * A clickable frame that fills itself with the overlay theme color and hosts an inner LoaderView.
 * Whether the inner loader is shown is read from XML once, at construction. updateVisibility shows
 * or hides the whole overlay and reapplies that flag to the inner loader.
 */
package ru.sysavik.cosmetic.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.appcompat.widget.ThemeUtils
import androidx.viewbinding.ViewBindings
import io.super_.cart.OverlayLoaderBinding
import ru.sysavik.cosmetic.R

class OverlayLoaderView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {
    val binding: OverlayLoaderBinding
    val loaderVisible: Boolean

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.view_overlay_loader, this)

        val viewLoaderInternal = ViewBindings.findChildViewById(this, R.id.viewLoaderInternal) as LoaderView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.viewLoaderInternal)
            )
        binding = OverlayLoaderBinding(this, viewLoaderInternal)

        val typedAttrs = context.obtainStyledAttributes(attrs, R.styleable.OverlayLoaderView)
        // Index 0 defaults to false; because loaderVisible is a val, later calls cannot change it.
        loaderVisible = typedAttrs.getBoolean(0, false)

        typedAttrs.recycle()

        isClickable = true
        isFocusable = true
        setBackgroundColor(ThemeUtils.getThemeAttrColor(context, R.attr.ds_colorOverlayLoading))
    }

    companion object {
        @JvmStatic
        fun OverlayLoaderView.updateVisibility(show: Boolean) {
            val loaderVisible = loaderVisible

            isVisible = show
            binding.viewLoaderInternal.isVisible = loaderVisible
        }
    }
}
