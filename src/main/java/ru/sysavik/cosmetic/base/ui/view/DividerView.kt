package ru.sysavik.cosmetic.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import ru.sysavik.cosmetic.R

/**
 * View-разделитель
 */
class DividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs, R.attr.dividerViewStyle)
