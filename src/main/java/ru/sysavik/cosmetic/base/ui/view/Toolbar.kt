package ru.sysavik.cosmetic.base.ui.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import io.super_.cart.AndroidUtils
import io.super_.cart.ViewBindingUtils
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
     * This is declared before init because init reads it as the fallback padding.
     */
    val defaultPadding = AndroidUtils.getPixelSize(context, R.dimen.clickable_icon_padding)

    init {
        inflate(context, R.layout.view_toolbar, this)
        // A layout without one of these views fails here at construction, not later on first use.
        val ivAction = ViewBindingUtils.findChildViewById(this, R.id.ivAction) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ivAction))
        val ivBack = ViewBindingUtils.findChildViewById(this, R.id.ivBack) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.ivBack))
        val tvTitle = ViewBindingUtils.findChildViewById(this, R.id.tvTitle) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.tvTitle))
        viewBinding = ViewToolbarBinding(this, ivAction, ivBack, tvTitle)
        // The literal indices are positions in R.styleable.Toolbar and must stay in step with its
        // attribute order.
        with(context.obtainStyledAttributes(attrs, R.styleable.Toolbar)) {
            configureBase(
                title = getString(24),
                showNavigationIcon = getBoolean(13, true),
                actionIconDrawable = getDrawable(2),
                actionIconPadding = getDimensionPixelSize(3, defaultPadding)
            )
            // The TypedArray must not be read after recycle, so all reads happen in configureBase
            // above.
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

        if (actionIconDrawable != null) {
            ViewVisibility.show(viewBinding.ivAction)
        } else {
            ViewVisibility.hide(viewBinding.ivAction)
        }

        // The drawable is set even when it is null, which clears an icon from an earlier
        // configuration.
        viewBinding.ivAction.setImageDrawable(actionIconDrawable)
        viewBinding.ivAction.setPadding(
            actionIconPadding,
            actionIconPadding,
            actionIconPadding,
            actionIconPadding
        )
    }
}
