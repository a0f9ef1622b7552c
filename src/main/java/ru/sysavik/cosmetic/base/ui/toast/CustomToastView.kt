/*
 * A ConstraintLayout that inflates the toast layout into itself and implements the snackbar's
 * ContentViewCallback with empty animations, so any animation comes from elsewhere.
 */
package ru.sysavik.cosmetic.base.ui.toast

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.ContentViewCallback
import io.super_.cart.CustomToastBinding
import ru.sysavik.cosmetic.R

internal class CustomToastView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs, 0),
    ContentViewCallback {

    /**
     * Inflated with attachToParent set, so the layout's views become children of this view.
     */
    val viewBinding: CustomToastBinding = CustomToastBinding
        .inflate(LayoutInflater.from(context), this, true)

    init {
        // Children may draw into this view's padding area.
        clipToPadding = false
    }

    /**
     * The view has nothing to do on the ContentViewCallback events.
     */
    override fun animateContentOut(delay: Int, duration: Int) {
        //no-op
    }

    override fun animateContentIn(delay: Int, duration: Int) {
        //no-op
    }
}
