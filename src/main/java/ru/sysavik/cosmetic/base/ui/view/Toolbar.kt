/*
 * Inflates a toolbar layout with a title, a back icon and an action icon, checks that all three
 * child views exist, and applies XML attributes to them once in init. configureBase sets the
 * title, the icon visibility, the action icon and the padding. It reads viewBinding, so the
 * binding has to be assigned before it runs.
 */
package ru.sysavik.cosmetic.base.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import io.super_.cart.ViewExtensions
import io.super_.cart.ViewToolbarBinding
import io.super_.cart.ViewVisibility
import ru.sysavik.cosmetic.R

/**
 * Кастомная реализация тулбара приложения.
 */
class Toolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    val viewBinding: ViewToolbarBinding
    /**
     * This is initialised before init because it is declared above it. It is the fallback action
     * padding when the XML gives no actionIconPadding.
     */
    val defaultPadding = context.resources.getDimensionPixelSize(R.dimen.clickable_icon_padding)

    init {
        // The inflated children are attached directly to this layout, so the lookups below search
        // this view itself.
        inflate(context, R.layout.view_toolbar, this)
        // Each required child is looked up by ID. A missing child throws NullPointerException with
        // the resource name, so a layout without it fails at construction.
        val ivAction = ViewBindings.findChildViewById(this, R.id.ivAction) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ivAction))
        val ivBack = ViewBindings.findChildViewById(this, R.id.ivBack) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ivBack))
        val tvTitle = ViewBindings.findChildViewById(this, R.id.tvTitle) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvTitle))
        viewBinding = ViewToolbarBinding(this, ivAction, ivBack, tvTitle)
        // R.styleable.Toolbar merges AppCompat's Toolbar attributes with the app's, so the indices
        // are read by name.
        with(context.obtainStyledAttributes(attrs, R.styleable.Toolbar)) {
            // With no XML attributes, the title is null, the back icon is shown, and the action
            // icon is hidden with the default padding.
            configureBase(
                title = getString(R.styleable.Toolbar_title),
                showNavigationIcon = getBoolean(R.styleable.Toolbar_isBackIconVisible, true),
                actionIconDrawable = getDrawable(R.styleable.Toolbar_actionIcon),
                actionIconPadding = getDimensionPixelSize(R.styleable.Toolbar_actionIconPadding, defaultPadding)
            )
            // This returns the TypedArray to the system, so nothing may read from it after this
            // call.
            recycle()
        }
    }

    /**
     * Конфигурация внешнего вида [Toolbar].
     *
     * @param title Текст заголовка.
     * @param showNavigationIcon Флаг видимости кнопки навигации.
     * @param actionIconDrawable Иконка действия.
     * @param actionIconPadding Внутренние отступы действия.
     */
    private fun configureBase(
        title: String?,
        showNavigationIcon: Boolean,
        actionIconDrawable: Drawable?,
        actionIconPadding: Int
    ) {
        setBackgroundColor(ViewExtensions.resolveThemeColor(this, R.attr.ds_colorBackgroundPrimary))
        viewBinding.tvTitle.text = title

        if (showNavigationIcon) {
            ViewVisibility.show(viewBinding.ivBack)
        } else {
            ViewVisibility.hide(viewBinding.ivBack)
        }

        // The action icon is visible only when a drawable was supplied. Passing a null drawable
        // below also clears any previous image.
        if (actionIconDrawable != null) {
            ViewVisibility.show(viewBinding.ivAction)
        } else {
            ViewVisibility.hide(viewBinding.ivAction)
        }

        viewBinding.ivAction.setImageDrawable(actionIconDrawable)
        viewBinding.ivAction.setPadding(
            actionIconPadding,
            actionIconPadding,
            actionIconPadding,
            actionIconPadding
        )
    }
}
