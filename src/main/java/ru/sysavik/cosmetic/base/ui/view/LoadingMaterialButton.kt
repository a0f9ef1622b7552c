/*
 * A Material button that swaps its label for a spinning drawable while loading. setLoading(true)
 * saves the label, clears it, blocks clicks and starts the drawable as the foreground.
 * setLoading(false) and detaching from the window both go through restoreText, which puts the
 * label back and stops the drawable. A styleable flag picks the secondary or primary colors once,
 * at construction, and the height is always forced to one fixed size.
 */
package ru.sysavik.cosmetic.base.ui.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.annotation.AttrRes
import com.google.android.material.button.MaterialButton
import io.super_.cart.AndroidUtils
import io.super_.cart.LoadingDrawable
import io.super_.cart.LoadingDrawableInitializer
import io.super_.cart.ProgressCallback
import io.super_.cart.ViewExtensions
import ru.sysavik.cosmetic.R

class LoadingMaterialButton(
    context: Context,
    attrs: AttributeSet?
) : MaterialButton(context, attrs, R.attr.loadingButtonStyle) {
    /**
     * Property initializers run before init in declaration order, so this lazy exists when
     * setButtonStyle first reads progressDrawable, and that read creates the drawable during
     * construction.
     */
    val progressLazy = lazy(LoadingDrawableInitializer(context))
    private val progressDrawable: LoadingDrawable get() = progressLazy.value
    val progressCallback: Drawable.Callback = ProgressCallback(this)

    /**
     * The label to put back after loading. It is captured at construction and again on
     * setLoading(true) when loading is not already running.
     */
    var savedText: String = text.toString()

    init {
        val sa = context.obtainStyledAttributes(attrs, R.styleable.LoadingMaterialButton)
        // Index 0 of the styleable defaults to 0, which selects the primary colors below.
        val style = sa.getInt(0, 0)

        sa.recycle()

        setButtonStyle(style)
    }

    private fun setButtonStyle(style: Int) {
        val bg: ColorStateList
        val textColor: ColorStateList
        @AttrRes val iconColor: Int

        // Only the value 1 selects the secondary colors; 0 and any other value fall through to
        // primary.
        if (style == 1) {
            bg = ViewExtensions.resolveColorStateList(this, R.color.ds_background_states_material_button_secondary)
            textColor = ViewExtensions.resolveColorStateList(this, R.color.ds_text_states_material_button_secondary)
            iconColor = R.attr.ds_colorIconPrimary
        } else {
            bg = ViewExtensions.resolveColorStateList(this, R.color.ds_background_states_material_button_primary)
            textColor = ViewExtensions.resolveThemeColorStateList(this, R.attr.ds_colorTextInvert)
            iconColor = R.attr.ds_colorIconInvert
        }

        backgroundTintList = bg
        setTextColor(textColor)

        // Tint the progress indicator with the icon color.
        val ring = progressDrawable.ring
        // A single-color array, so index 0 is the only valid color index.
        ring.colors = intArrayOf(ViewExtensions.resolveThemeColor(this, iconColor))
        ring.setColorIndex(0)
        progressDrawable.ring.setColorIndex(0)
        progressDrawable.invalidateSelf()
    }

    fun restoreText() {
        // While loading the text is "", so the saved label comes back; a non-empty text set during
        // loading is kept instead.
        text = text.takeIf { it != "" } ?: savedText

        isClickable = true
        isFocusable = true

        if (progressDrawable.isRunning) progressDrawable.stop()
    }

    fun setLoading(loading: Boolean) {
        if (loading) {
            // The guard stops a second setLoading(true) from saving the already cleared "" as the
            // label.
            if (!progressDrawable.isRunning) savedText = text.toString()
            text = ""
            isClickable = false
            isFocusable = false
            // The callback is set before start so that the drawable's redraw requests go through
            // progressCallback.
            progressDrawable.callback = progressCallback
            foreground = progressDrawable
            progressDrawable.start()
        } else {
            restoreText()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        restoreText()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Width is passed through unchanged; the height spec is replaced with an EXACTLY spec of
        // the button_size_l pixel size.
        super.onMeasure(
            widthMeasureSpec,
            MeasureSpec.makeMeasureSpec(AndroidUtils.getPixelSize(context, R.dimen.button_size_l), MeasureSpec.EXACTLY)
        )
    }

}
