/*
 * Custom ConstraintLayout button that shows a cart total and toggles between a loading spinner and
 * price content. The first init inflates the layout into this view and binds its children,
 * throwing if one is missing. The second init sets the background and, only in the layout editor,
 * shows Loading. After that, setState alone drives the spinner, content visibility, the enabled,
 * clickable and focusable flags, and the price texts.
 */
package ru.sysavik.cosmetic.feature.cart.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import android.graphics.Paint
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.progressindicator.CircularProgressIndicatorSpec
import com.google.android.material.progressindicator.IndeterminateDrawable
import io.super_.cart.AccessibilityHelper
import io.super_.cart.Cart
import io.super_.cart.ProgressDrawableProvider
import io.super_.cart.ViewVisibility
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.databinding.ViewTotalCartBinding

class CartTotalButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    /**
     * Set exactly once in the first init; it holds the content group and both price texts, which
     * are the views setState changes.
     */
    private val binding: ViewTotalCartBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_total_cart, this)

        // Every view of the layout is required; the first missing one is reported by its resource name
        var missingId = R.id.barrierPrice
        // Stays null unless every lookup in the chain succeeds; missingId moves forward before
        // each check, so if tvSummaryPrice is absent the exception names that view.
        var boundViews: ViewTotalCartBinding? = null
        // barrierPrice and tvTotalMessage are only checked for presence and are not kept in the
        // binding.
        if (ViewBindings.findChildViewById<Barrier>(this, R.id.barrierPrice) != null) {
            missingId = R.id.groupContent
            val groupContent = ViewBindings.findChildViewById<Group>(this, R.id.groupContent)
            if (groupContent != null) {
                missingId = R.id.tvSummaryOldPrice
                val tvSummaryOldPrice = ViewBindings.findChildViewById<TextView>(this, R.id.tvSummaryOldPrice)
                if (tvSummaryOldPrice != null) {
                    missingId = R.id.tvSummaryPrice
                    val tvSummaryPrice = ViewBindings.findChildViewById<TextView>(this, R.id.tvSummaryPrice)
                    if (tvSummaryPrice != null) {
                        missingId = R.id.tvTotalMessage
                        if (ViewBindings.findChildViewById<TextView>(this, R.id.tvTotalMessage) != null) {
                            boundViews = ViewTotalCartBinding(
                                this,
                                groupContent,
                                tvSummaryOldPrice,
                                tvSummaryPrice
                            )
                        }
                    }
                }
            }
        }
        binding = boundViews ?: throw NullPointerException(
            "Missing required view with ID: " + resources.getResourceName(missingId)
        )
    }

    private val progressDrawable: IndeterminateDrawable<CircularProgressIndicatorSpec> by lazy(ProgressDrawableProvider(context, this))
    private val accessibilityHelper = AccessibilityHelper(this)

    /**
     * Runs after the first init and the two property initializers above, so binding is already
     * assigned when the editor preview calls setState.
     */
    init {
        background = ContextCompat.getDrawable(context, R.drawable.bg_button_primary_states)

        if (isInEditMode) {
            setState(State.Loading)
        }
    }

    /**
     * Children are measured against the original specs, then the result is replaced: width is the
     * spec's size in any mode and height is always cart_total_button_height, so an exact 1080 px
     * width gives 1080 by that height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            context.resources.getDimensionPixelSize(R.dimen.cart_total_button_height)
        )
    }

    fun setState(state: State) {
        val loading = state is State.Loading

        if (loading) {
            foreground = progressDrawable
            progressDrawable.start()
        } else {
            foreground = null
            progressDrawable.stop()
        }

        if (!loading) {
            ViewVisibility.show(binding.groupContent)
        } else {
            ViewVisibility.hide(binding.groupContent)
        }

        // Loading keeps the view enabled but, through isInteractive, neither clickable nor
        // focusable; Content with an unavailable cart is disabled and not clickable.
        isEnabled = when (state) {
            is State.Content -> state.cart.available
            is State.Loading -> true
        }
        isClickable = state.isInteractive()
        isFocusable = state.isInteractive()

        // Texts change only for Content with a non-null summary; otherwise they keep their last
        // values.
        val totalCart = (state as? State.Content)?.cart?.summary

        if (totalCart != null) {
            with(binding) {
                val discount = totalCart.discount
                if (discount != null) {
                    ViewVisibility.show(tvSummaryOldPrice)
                } else {
                    ViewVisibility.hide(tvSummaryOldPrice)
                }
                if (discount != null) {
                    tvSummaryOldPrice.text = context.getString(R.string.price, discount.price.formatted)
                    // The strike-through flag is OR-ed in, so repeated calls leave it set; it is
                    // not cleared when the discount goes away, the view is just hidden.
                    tvSummaryOldPrice.paintFlags = tvSummaryOldPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }

                tvSummaryPrice.text = context.getString(R.string.price, totalCart.price.formatted)
            }
        }

    }

    sealed class State {

        object Loading : State()

        data class Content(
            val cart: Cart,
        ) : State()

        fun isInteractive(): Boolean {
            return when (this) {
                is Content -> cart.available
                is Loading -> false
            }
        }
    }
}
