/*
 * An image view that shows the drag handle drawable centered without scaling, tinted from the
 * ds_colorIconBackground theme attribute.
 */
package ru.sysavik.cosmetic.base.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import io.super_.cart.bindTint
import ru.sysavik.cosmetic.R

/**
 * BottomSheet drag handle view
 */
class BottomSheetDragHandleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs, 0) {

    init {
        scaleType = ScaleType.CENTER
        setImageResource(R.drawable.bg_drag_handle_view)

        bindTint(R.attr.ds_colorIconBackground)
    }
}
