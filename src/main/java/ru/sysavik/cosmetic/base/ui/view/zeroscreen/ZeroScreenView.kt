/*
 * A placeholder screen with an image, a title, an optional subtitle, a hidden scrollable tech-info
 * text, an optional action button and an optional back icon. init inflates the layout, checks
 * every required child and applies the XML flag for the back icon. It also attaches debounced
 * click handlers built with this view. bindState fills the content from a ZeroScreenViewState and
 * skips the work when an equal state is bound again.
 */
package ru.sysavik.cosmetic.base.ui.view.zeroscreen

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import io.super_.cart.ViewExtensions
import io.super_.cart.ViewVisibility
import io.super_.cart.ViewZeroScreenBinding
import io.super_.cart.ZeroScreenBackHandler
import io.super_.cart.ZeroScreenButtonClickAction
import io.super_.cart.ZeroScreenViewState
import ru.sysavik.cosmetic.R

/**
 * Кастомная реализация заглушки приложения.
 */
class ZeroScreenView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(
    context, attrs, 0
) {
    /**
     * Обработчик нажатия на кнопку заглушки.
     */
    var onButtonClickListener: (() -> Unit)? = null

    /**
     * Задать обработчик нажатия на кнопку заглушки.
     */
    @JvmName("setOnButtonClickAction")
    fun setOnButtonClickListener(listener: () -> Unit) {
        // On the JVM this function is named setOnButtonClickAction. The property setter already
        // uses the name setOnButtonClickListener with the same parameter type, so the two would
        // clash.
        onButtonClickListener = listener
    }

    /**
     * Обработчик нажатия на кнопку 'назад'.
     */
    var onBackButtonClickListener: (() -> Unit)? = null

    /**
     * This starts as null, so the first bindState call never matches it and always binds.
     */
    private var state: ZeroScreenViewState? = null

    private val binding: ViewZeroScreenBinding

    init {
        // The layout is inflated without attaching and then added. Its root becomes a single child
        // of this ConstraintLayout, and that child, not this view, is the binding root below.
        val view = LayoutInflater.from(context).inflate(R.layout.view_zero_screen, this, false)
        addView(view)

        val barrierButtons = ViewBindings.findChildViewById(view, R.id.barrierButtons) as Barrier?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.barrierButtons))
        val btnAction = ViewBindings.findChildViewById(view, R.id.btnAction) as MaterialButton?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.btnAction))
        val ivBackButton = ViewBindings.findChildViewById(view, R.id.ivBackButton) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivBackButton))
        val ivError = ViewBindings.findChildViewById(view, R.id.ivError) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.ivError))
        val tvErrorSubtitle = ViewBindings.findChildViewById(view, R.id.tvErrorSubtitle) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvErrorSubtitle))
        val tvErrorTechInfo = ViewBindings.findChildViewById(view, R.id.tvErrorTechInfo) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvErrorTechInfo))
        val tvErrorTitle = ViewBindings.findChildViewById(view, R.id.tvErrorTitle) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvErrorTitle))

        binding = ViewZeroScreenBinding(
            view as ConstraintLayout,
            barrierButtons,
            btnAction,
            ivBackButton,
            ivError,
            tvErrorSubtitle,
            tvErrorTechInfo,
            tvErrorTitle
        )

        val array = context.theme.obtainStyledAttributes(attrs, R.styleable.ZeroScreenView, 0, 0)
        // The flag is read by raw index 1 with default false, so the back icon stays hidden unless
        // the XML enables it. The index is tied to the attribute order of
        // R.styleable.ZeroScreenView.
        val showBackButton = array.getBoolean(1, false)
        if (showBackButton) ViewVisibility.show(ivBackButton) else ViewVisibility.hide(ivBackButton)
        array.recycle()

        // This lets the tech-info text scroll when it is longer than the view's bounds.
        tvErrorTechInfo.movementMethod = ScrollingMovementMethod()

        ViewExtensions.setOnDebouncedClickListener(btnAction, ZeroScreenButtonClickAction(this))
        ViewExtensions.setOnDebouncedClickListener(ivBackButton, ZeroScreenBackHandler(this))
    }

    /**
     * Заполнить состояние.
     *
     * @param state State.
     */
    fun bindState(state: ZeroScreenViewState) {
        // The check uses ZeroScreenViewState's equals. An equal state returns before any view is
        // touched.
        if (state == this.state) return
        this.state = state

        binding.ivError.setImageResource(state.imageRes)
        binding.tvErrorTitle.text = state.title.resolve(context)
        // A null subtitle gives empty text, and the view is then hidden just below.
        binding.tvErrorSubtitle.text = state.subtitle?.resolve(context).orEmpty()

        with(binding.tvErrorSubtitle) {
            if (state.subtitle != null) ViewVisibility.show(this) else ViewVisibility.hide(this)
        }

        // Every bind hides the tech info, and nothing in this class shows it.
        ViewVisibility.hide(binding.tvErrorTechInfo)

        with(binding.btnAction) {
            if (state.hasButtonAction) ViewVisibility.show(this) else ViewVisibility.hide(this)
        }

        // A null buttonAction or title sets null text, which a TextView displays as empty.
        binding.btnAction.text = state.buttonAction?.title?.resolve(context)
    }
}
