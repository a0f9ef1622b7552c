/*
 * Wraps the TextInputLayout and EditText from ViewInputFieldBinding as one field configured from
 * XML. The init block reads the attributes once into fields and sets up hint animation and the
 * clear-text end icon at once, while onAttachedToWindow pushes the remaining settings onto the
 * EditText and picks its padding and where the hint goes, each time the view is attached. Text
 * changes and editor actions go through InputFieldTextWatcher and InputFieldEditorActionListener,
 * both given this view. Error and helper texts switch the field's background and clear icon
 * between normal and error variants.
 */
package ru.sysavik.cosmetic.base.ui.view

import android.content.Context
import android.text.InputFilter
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout
import com.google.android.material.textfield.TextInputLayout
import io.super_.cart.AndroidUtils
import io.super_.cart.InputFieldEditorActionListener
import io.super_.cart.InputFieldTextWatcher
import io.super_.cart.UiText
import io.super_.cart.dpToPx
import io.super_.cart.resolveDrawable
import ru.sysavik.cosmetic.R
import ru.sysavik.cosmetic.databinding.ViewInputFieldBinding

/**
 * Кастомное поле ввода данных.
 * Позволяет определять верстку, которая состоит из более простых вью.
 */
class InputFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs, 0) {

    var textChangedListener: ((String) -> Unit)? = null
    var editorActionListener: ((actionId: Int) -> Boolean)? = null

    /**
     * Error state from the previous setErrorText call; it lets the normal clear icon be restored
     * only when an error goes away.
     */
    private var lastErrorState = false

    /** One watcher for the field, so attaching the view again does not add a second one. */
    private val textWatcher = InputFieldTextWatcher(this)

    val binding = ViewInputFieldBinding
        .inflate(LayoutInflater.from(context), this)

    /**
     * 16 dp on both sides; vertical padding is 24 dp top and 8 dp bottom with the floating hint,
     * and 16 dp each without it.
     */
    private val paddingStart = context.dpToPx(16)
    private val paddingEnd = context.dpToPx(16)
    private val paddingTopHint = context.dpToPx(24)
    private val paddingBottomHint = context.dpToPx(8)
    private val paddingTopNoHint = context.dpToPx(16)
    private val paddingBottomNoHint = context.dpToPx(16)
    private val imeOptions: Int
    private val inputType: Int
    private val hint: String?
    private val maxLines: Int
    private val lines: Int
    private val filters: Array<InputFilter>
    private val clearIconEnabled: Boolean

    init {
        with(context.obtainStyledAttributes(attrs, R.styleable.InputFieldView)) {
            imeOptions = getInt(R.styleable.InputFieldView_inputFieldImeOptions, EditorInfo.IME_ACTION_UNSPECIFIED)
            inputType = getInt(R.styleable.InputFieldView_inputFieldInputType, InputType.TYPE_CLASS_TEXT)
            hint = getString(R.styleable.InputFieldView_inputFieldHint)
            maxLines = getInt(R.styleable.InputFieldView_inputFieldMaxLines, 1)
            lines = getInt(R.styleable.InputFieldView_inputFieldLines, 1)
            // Without the attribute the limit is Int.MAX_VALUE, so length is in effect unlimited.
            val maxLength = getInt(R.styleable.InputFieldView_inputFieldMaxLength, Int.MAX_VALUE)
            filters = arrayOf(InputFilter.LengthFilter(maxLength))
            binding.tilInput.isHintAnimationEnabled = getBoolean(R.styleable.InputFieldView_inputFieldHintAnimated, true)
            clearIconEnabled = getBoolean(R.styleable.InputFieldView_inputFieldClearIconEnabled, false)
            // The clear-text end icon is shown only when the attribute enables it; otherwise the
            // field has no end icon.
            binding.tilInput.apply {
                endIconMode =
                    if (clearIconEnabled) TextInputLayout.END_ICON_CLEAR_TEXT else TextInputLayout.END_ICON_NONE
                endIconDrawable =
                    if (clearIconEnabled) resolveDrawable(R.drawable.ic_close_small) else null
            }
            // Recycled only after every attribute above has been read.
            recycle()
        }
    }

    /**
     * Runs on every attach, so these settings are applied again and overwrite any set directly on
     * etInput in between.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.etInput.apply {
            imeOptions = this@InputFieldView.imeOptions
            inputType = this@InputFieldView.inputType
            maxLines = this@InputFieldView.maxLines
            setLines(this@InputFieldView.lines)
            filters = this@InputFieldView.filters
            removeTextChangedListener(textWatcher)
            addTextChangedListener(textWatcher)
            // A new listener replaces the previous one on each attach, so only one is active.
            setOnEditorActionListener(InputFieldEditorActionListener(this@InputFieldView))
            val start = this@InputFieldView.paddingStart
            val end = this@InputFieldView.paddingEnd
            val top =
                if (binding.tilInput.isHintEnabled) this@InputFieldView.paddingTopHint else this@InputFieldView.paddingTopNoHint
            val bottom =
                if (binding.tilInput.isHintEnabled) this@InputFieldView.paddingBottomHint else this@InputFieldView.paddingBottomNoHint
            setPadding(start, top, end, bottom)
        }

        binding.tilInput.apply {
            // With the floating hint enabled the hint goes on the TextInputLayout; otherwise it
            // becomes the EditText's own placeholder.
            if (isHintEnabled) {
                this.hint = this@InputFieldView.hint
            } else {
                binding.etInput.hint = this@InputFieldView.hint
            }
        }
    }

    /**
     * Установиить текст ошибки
     */
    fun setErrorText(text: String?) {
        binding.tilInput.apply {
            error = text
            // A null text both clears the message and turns the error state off, and that state
            // drives the background and icon below.
            isErrorEnabled = text != null
            editText?.background = resolveDrawable(
                if (isErrorEnabled) R.drawable.selector_bg_edit_text_filled_box_error
                else R.drawable.selector_bg_edit_text_filled_box_default
            )
            // Example: setErrorText("x") sets the invalid icon and lastErrorState true; a later
            // setErrorText(null) sees true != false and restores the normal icon; another null
            // then leaves the icon alone.
            if (clearIconEnabled && isErrorEnabled) {
                endIconDrawable = resolveDrawable(R.drawable.ic_close_small_invalid)
            } else if (clearIconEnabled && lastErrorState != isErrorEnabled) {
                endIconDrawable = resolveDrawable(R.drawable.ic_close_small)
            }
            lastErrorState = isErrorEnabled
        }
    }

    /**
     * Показать/скрыть клавиатуру
     */
    fun hideKeyboard() {
        AndroidUtils.getInputMethodManager(context).hideSoftInputFromWindow(binding.etInput.windowToken, 0)
    }

    /**
     * Установиить текст ошибки
     */
    fun setErrorText(textValue: UiText?) {
        // Resolved against this view's context; null clears the error.
        val text = textValue?.resolve(context)
        setErrorText(text)
    }

    /**
     * Установить текст помощи
     */
    fun setHelperText(textValue: UiText?) {
        binding.tilInput.apply {
            val textResolved = textValue?.resolve(context)
            this.helperText = textResolved
            // Helper text is enabled only for a non-null value, so null hides it.
            isHelperTextEnabled = textValue != null
        }
    }

    override fun setOnClickListener(l: OnClickListener?) {
        // Clicks are registered on the EditText, not on this container.
        binding.etInput.setOnClickListener(l)
    }

    /**
     * Определяет, можно ли взаимодействовать с [InputFieldView]
     */
    override fun setEnabled(enabled: Boolean) {
        // The state is passed to both the layout and the EditText, so both take the enabled or
        // disabled state.
        super.setEnabled(enabled)
        binding.tilInput.isEnabled = enabled
        binding.etInput.isEnabled = enabled
    }

    /**
     * Reading always gives a non-null string; setting replaces the whole text.
     */
    var text: String
        get() = binding.etInput.text.toString()
        set(value) = binding.etInput.setText(value)

    /**
     * Устанавливает текст, если он отличается от текущего.
     */
    fun setTextIfChanged(text: String?) {
        // Comparing first skips setText for an equal value, so the text watcher is not called and
        // the cursor stays put.
        if (binding.etInput.text.toString() != text) {
            binding.etInput.setText(text)
            // After a real change the cursor moves to the end of the new text, or to 0 if it is
            // empty.
            binding.etInput.run { setSelection(this.text?.length ?: 0) }
        }
    }
}
