/*
 * A list row that shows an icon, a title, a description, a warning and a selection mark.
 * Construction inflates the layout, checks that six child views exist and builds the binding from
 * five of them. It then reads initial values from XML attributes and applies them. bind later
 * replaces the texts and the icon from a SimpleViewState but never changes the selection mark.
 */
package ru.sysavik.cosmetic.base.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import io.super_.cart.AndroidUtils
import io.super_.cart.AppUtils
import android.view.View
import androidx.viewbinding.ViewBindings
import io.super_.cart.UiText
import io.super_.cart.ViewVisibility
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.databinding.SimpleOrderListItemBinding

class SimpleOrderListItemView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    val binding: SimpleOrderListItemBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.view_simple_order_list_item, this)

        val ivIcon = ViewBindings.findChildViewById<View>(this, R.id.ivIcon) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ivIcon))
        val ivSelect = ViewBindings.findChildViewById<View>(this, R.id.ivSelect) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ivSelect))
        val tvDescription = ViewBindings.findChildViewById<View>(this, R.id.tvDescription) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(R.id.tvDescription)
            )
        val tvTitle = ViewBindings.findChildViewById<View>(this, R.id.tvTitle) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvTitle))
        val tvWarning = ViewBindings.findChildViewById<View>(this, R.id.tvWarning) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvWarning))
        // The divider is only checked for presence; it is not stored in the binding.
        if ((ViewBindings.findChildViewById<View>(this, R.id.vDivider) as DividerView?) == null) {
            throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.vDivider))
        }

        // The binding takes the views found above, so it is built only after all of those checks
        // pass.
        binding = SimpleOrderListItemBinding(this, ivIcon, ivSelect, tvDescription, tvTitle, tvWarning)

        val typedAttrs = context.obtainStyledAttributes(attrs, R.styleable.SimpleOrderListItemView)
        // A missing string attribute gives null.
        val title = typedAttrs.getString(R.styleable.SimpleOrderListItemView_simpleItemTitle)
        val icon = typedAttrs.getDrawable(R.styleable.SimpleOrderListItemView_simpleItemIcon)
        val description = typedAttrs.getString(R.styleable.SimpleOrderListItemView_simpleItemDescription)
        val warning = typedAttrs.getString(R.styleable.SimpleOrderListItemView_simpleItemWarning)

        val selected = typedAttrs.getBoolean(R.styleable.SimpleOrderListItemView_simpleItemSelected, false)

        typedAttrs.recycle()

        // Title, description and warning each go to setTextOrHide as read, including null when the
        // attribute is missing.
        AppUtils.setTextOrHide(tvTitle, title)
        ivIcon.setImageDrawable(icon)
        AppUtils.setTextOrHide(tvDescription, description)
        AppUtils.setTextOrHide(tvWarning, warning)
        // Only XML sets the selection mark; bind does not touch it, so the initial state stays.
        if (selected) ViewVisibility.show(ivSelect) else ViewVisibility.hide(ivSelect)

        // setPadding sets all four sides, so any left, right or bottom padding from XML is reset
        // to 0 and only 16dp remains at the top.
        setPadding(0, AndroidUtils.dpToPx(context, 16), 0, 0)
    }

    fun bind(viewState: SimpleViewState) {
        // The safe call passes null to setTextOrHide when a UiText field is null.
        AppUtils.setTextOrHide(binding.tvTitle, viewState.title?.resolve(context))
        AppUtils.setTextOrHide(binding.tvDescription, viewState.description?.resolve(context))
        AppUtils.setTextOrHide(binding.tvWarning, viewState.warning?.resolve(context))
        // The icon is always replaced, so when iconRes is not given the XML icon gives way to the
        // ic_address default.
        binding.ivIcon.setImageResource(viewState.iconRes)
    }

    /**
     * Every field has a default, so SimpleViewState() gives null texts and the ic_address icon.
     */
    class SimpleViewState(
        val title: UiText? = null,
        val description: UiText? = null,
        val warning: UiText? = null,
        @DrawableRes val iconRes: Int = R.drawable.ic_address
    )
}
